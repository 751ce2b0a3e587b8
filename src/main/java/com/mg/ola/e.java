package com.mg.ola;

import unnamed.Popup;

public class e
{
    /**
     * Shows a warning over the given rectangle of the screen; any key closes it.
     */
    public static void a( String text, int x, int y, int width, int height )
    {
        Popup warning = new Popup( text, null, null );
        warning.q( x, y );
        warning.a_( width );
        warning.r( height );
        warning.d_();
    }
}
