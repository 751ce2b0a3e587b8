package com.mg.ola;

import unnamed.Popup;

public class Warning
{
    /**
     * Shows a warning over the given rectangle of the screen; any key closes it.
     */
    public static void show( String text, int x, int y, int width, int height )
    {
        Popup warning = Stage.message( text );
        warning.moveTo( x, y );
        warning.setWidth( width );
        warning.setHeight( height );
        warning.show();
    }
}
