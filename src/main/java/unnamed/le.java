package unnamed;

import javax.microedition.lcdui.Image;

/**
 * The program's images, from /images.
 */
public class le
{
    public static Image load( String name )
    {
        try
        {
            return Image.createImage( new StringBuffer( "/images/" ).append( name ).append( ".png" ).toString() );
        }
        catch ( java.io.IOException ex )
        {
            throw new RuntimeException( ex.toString() );
        }
    }

    public Image bp()
    {
        return load( "bp" );
    }

    public Image bq()
    {
        return load( "bq" );
    }

    public Image br()
    {
        return load( "br" );
    }

    public Image bt()
    {
        return load( "bt" );
    }

    public Image bs()
    {
        return load( "bs" );
    }

    /**
     * Screen background.
     */
    public Image bn()
    {
        return load( "bn" );
    }

    /**
     * Speaker.
     */
    public Image ay()
    {
        return load( "ay" );
    }

    /**
     * Recording.
     */
    public Image ax()
    {
        return load( "ax" );
    }
}
