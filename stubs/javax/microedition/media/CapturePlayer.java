/*
 * Fakes recording: commit copies the whole named file into the record stream when startRecord ran
 * since the last commit.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.microedition.media.control.RecordControl;

/**
 * Stand-in microphone's player (see Manager): between startRecord and commit it has recorded the
 * sound file, which commit writes into the record stream.
 */
class CapturePlayer implements Player, RecordControl
{
    private final String file;
    private int state = UNREALIZED;
    private OutputStream stream;
    private boolean recorded;

    CapturePlayer( String file )
    {
        this.file = file;
    }

    public void realize()
    {
        state = Math.max( state, REALIZED );
    }

    public void prefetch()
    {
        state = Math.max( state, PREFETCHED );
    }

    public void start()
    {
        state = STARTED;
    }

    public void stop()
    {
        state = Math.min( state, PREFETCHED );
    }

    public void deallocate()
    {
        state = Math.min( state, REALIZED );
    }

    public void close()
    {
        state = CLOSED;
    }

    public long setMediaTime( long now )
    {
        return TIME_UNKNOWN;
    }

    public long getMediaTime()
    {
        return TIME_UNKNOWN;
    }

    public int getState()
    {
        return state;
    }

    public long getDuration()
    {
        return TIME_UNKNOWN;
    }

    public String getContentType()
    {
        return "audio/x-wav";
    }

    public void setLoopCount( int count )
    {
    }

    /**
     * Listeners are ignored here, so no player events arrive, unlike JSR-135.
     */
    public void addPlayerListener( PlayerListener listener )
    {
    }

    public void removePlayerListener( PlayerListener listener )
    {
    }

    public Control[] getControls()
    {
        return new Control[] {this};
    }

    public Control getControl( String type )
    {
        return type.endsWith( "RecordControl" ) ? this : null;
    }

    public void setRecordStream( OutputStream stream )
    {
        this.stream = stream;
    }

    public void startRecord()
    {
        recorded = true;
    }

    public void stopRecord()
    {
    }

    public void commit() throws IOException
    {
        if ( recorded )
        {
            stream.write( Files.readAllBytes( Paths.get( file ) ) );
        }
        recorded = false;
    }
}
