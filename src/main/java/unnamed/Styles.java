/*
 * Shared styles: plain black medium text and bold dark blue medium titles.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public class Styles
{
    public static final Style TEXT = new Style( Font.STYLE_PLAIN, Font.SIZE_MEDIUM, 0x000000 );
    public static final Style TITLE = new Style( Font.STYLE_BOLD, Font.SIZE_MEDIUM, 0x003366 );
}
