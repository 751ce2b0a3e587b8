package javax.microedition.media;

import java.io.IOException;

/**
 * Stand-in for the phone's microphone, which this host lacks: capture://audio locators give a
 * player whose RecordControl records the file named by the setting microphone.file. Without that
 * setting the phone has no microphone.
 */
public final class Manager
{
    public static Player createPlayer( String locator ) throws IOException, MediaException
    {
        String file = System.getProperty( "microphone.file" );
        if ( !locator.startsWith( "capture://audio" ) || file == null )
        {
            throw new MediaException( "no microphone for " + locator );
        }
        return new CapturePlayer( file );
    }
}
