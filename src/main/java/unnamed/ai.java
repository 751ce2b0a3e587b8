package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Icon sheet of the media marks: icons -14 to -17, 16 px each, side by side.
 */
public class ai
{
    public static Image g_2 = le.load( "media" );

    public static int c( int id )
    {
        return ( -14 - id ) * 16;
    }

    public static int d( int id )
    {
        return 0;
    }

    public static int a( int id )
    {
        return 16;
    }

    public static int b( int id )
    {
        return 16;
    }
}
