package unnamed;

import javax.microedition.lcdui.Image;

public class Images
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
