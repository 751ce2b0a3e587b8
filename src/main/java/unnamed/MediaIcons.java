package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Icon sheet of the media marks: icons -14 to -17, 16 px each, side by side.
 */
public class MediaIcons
{
    public static Image image = Images.load( "media" );

    public static int x( int id )
    {
        return ( -14 - id ) * 16;
    }

    public static int y( int id )
    {
        return 0;
    }

    public static int width( int id )
    {
        return 16;
    }

    public static int height( int id )
    {
        return 16;
    }
}
