package javax.microedition.media;

import java.io.IOException;

/**
 * Stand-in for the phone's microphone, a device this host lacks: it takes the place of
 * MicroEmulator's Manager. capture://audio locators, with or without parameters, give a player
 * whose RecordControl records the sound file named by the setting microphone.file. Without that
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
