/*
 * Loads PNG files from /images/name.png and caches them in a static table by name, so each image
 * is read once per run. The instance methods are shortcuts for fixed names and use the same cache
 * as the static load.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public class Images
{
    /**
     * The table is static, so every Images object and every static caller shares it.
     */
    private static Hashtable loaded = new Hashtable();

    /**
     * Reads each image once; the form asks again on every relayout.
     */
    public static Image load( String name )
    {
        Image image = ( Image )loaded.get( name );
        if ( image == null )
        {
            try
            {
                image = Image.createImage( new StringBuffer( "/images/" ).append( name ).append( ".png" ).toString() );
            }
            catch ( java.io.IOException ex )
            {
                // A missing or unreadable image becomes an unchecked exception; nothing is cached
                // for it, so a later call tries to read it again.
                throw new RuntimeException( ex.toString() );
            }
            loaded.put( name, image );
        }
        return image;
    }

    public Image history()
    {
        return load( "history" );
    }

    public Image favorite()
    {
        return load( "favorite" );
    }

    public Image hot()
    {
        return load( "hot" );
    }

    public Image heart()
    {
        return load( "heart" );
    }

    public Image sad()
    {
        return load( "sad" );
    }

    public Image background()
    {
        return load( "background" );
    }

    public Image speaker()
    {
        return load( "speaker" );
    }

    public Image recording()
    {
        return load( "recording" );
    }
}
