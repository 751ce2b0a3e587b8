/*
 * Gives the style for message text, which is the shared text style.
 */
package com.mg.ola;

import unnamed.Styles;
import unnamed.Style;

public class MessageStyle
{
    public static Style get()
    {
        return Styles.TEXT;
    }
}
