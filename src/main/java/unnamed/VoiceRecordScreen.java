package unnamed;

import java.io.ByteArrayOutputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.media.control.RecordControl;

/**
 * Records audio on a RecordThread and hands the bytes to client.t.l on send. The static accessors
 * give that thread access to the private fields.
 */
public class VoiceRecordScreen extends bl implements cp
{
    private Player player;
    private RecordControl recordControl;
    private ByteArrayOutputStream recordBuffer;
    private int maxDurationMs;
    private byte[] audioData;
    private boolean recording = false;

    /**
     * nb is the length limit in milliseconds; zero or less turns off the automatic stop.
     */
    public VoiceRecordScreen( int nb )
    {
        maxDurationMs = nb;
        a( new kx( com.mg.ola.g.b().bn() ) );
        buildUi( false );
    }

    /**
     * false builds the start and close buttons, true the send button shown while recording.
     */
    private void buildUi( boolean recordingHint )
    {
        a.x();
        int verticalGap = 10;
        bv titleItem = new bv( recordingHint ? "\u0110ang ghi \u00e2m..." : "Chat b\u1ed9 \u0111\u00e0m" );
        titleItem.a( ad.b );

        if ( !recordingHint )
        {
            bn startButton = com.mg.ola.h.a( 11, "B\u1eaft \u0111\u1ea7u", 1, this );
            bn closeButton = com.mg.ola.h.a( 11, "\u0110\u00f3ng", 2, this );
            startButton.a_( com.mg.ola.h.f_2 );
            closeButton.a_( com.mg.ola.h.f_2 );
            cl buttons = new cl();
            buttons.b( startButton );
            buttons.b( closeButton );

            // Example: g_2 240 and f_2 20 give usableWidth 200 and labelWidth 180.
            int usableWidth = com.mg.ola.h.g_2 - com.mg.ola.h.f_2 * 2;
            int labelWidth = usableWidth - verticalGap * 2;
            bd btnLayout = new bd( 2, true );
            btnLayout.a( 0, verticalGap, 0, verticalGap );
            btnLayout.a( labelWidth );
            btnLayout.a( buttons );

            Image speakerImage = com.mg.ola.g.b().ay();
            bu icon = new bu( speakerImage, 0, 0, speakerImage.getWidth(), speakerImage.getHeight() );

            a.b( titleItem );
            a.b( icon );
            a.b( buttons );
        }
        else
        {
            bn sendButton = com.mg.ola.h.a( 11, "G\u1eedi", 3, this );
            sendButton.a_( com.mg.ola.h.f_2 );
            Image recordingImage = com.mg.ola.g.b().ax();
            bu icon = new bu( recordingImage, 0, 0, recordingImage.getWidth(), recordingImage.getHeight() );
            a.b( titleItem );
            a.b( icon );
            a.b( sendButton );
        }

        bd mainLayout = new bd( 1, true );
        mainLayout.a( verticalGap, verticalGap, verticalGap, verticalGap );
        mainLayout.a( verticalGap );
        mainLayout.b( 3 );
        mainLayout.a( a );
        a.a_( com.mg.ola.h.g_2 );
        int count = a.O();
        for ( int i = 0; i < count; i++ )
        {
            cl itemAt = a.s( i );
            // Centers each child horizontally: width 240 and child 100 give x 70.
            itemAt.q( ( a.L() - itemAt.L() ) >> 1, itemAt.I() );
        }
        a( a );
    }

    private void startCapture()
    {
        RecordThread rt = new RecordThread( this );
        rt.start();
    }

    boolean stopCapture()
    {
        boolean err = false;
        try
        {
            // Stopped and committed before the buffer is read, so audioData holds the finished
            // recording.
            recordControl.stopRecord();
            recordControl.commit();
            player.stop();
            player.deallocate();
            player.close();
            // Cleared here so the onHide below does not stop the player a second time.
            player = null;
            audioData = recordBuffer.toByteArray();
            mo client = mo.r();
            if ( client.t != null && client.t.l != null )
            {
                System.out.println( "send radio message 1 " );
                // Handed over before onHide, which drops audioData.
                client.t.l.a( audioData );
            }
        }
        catch ( Throwable ex )
        {
            err = true;
        }
        // Runs after a failure as well, so capture is always released; recording false ends the
        // thread's wait loop.
        onHide();
        recording = false;
        // true when any step above threw.
        return err;
    }

    public void onHide()
    {
        if ( player != null )
        {
            try
            {
                player.stop();
                player.deallocate();
                player.close();
            }
            catch ( Throwable ex )
            {
                ex.printStackTrace();
            }
            player = null;
        }
        recording = false;
        audioData = null;
        recordBuffer = null;
        recordControl = null;
        System.gc();
        super.onHide();
    }

    public void onCommand( bn item )
    {
        int actionId = item.c();
        if ( actionId == 1 )
        {
            buildUi( true );
            startCapture();
        }
        else if ( actionId == 3 )
        {
            boolean err = stopCapture();
            if ( err )
            {
                com.mg.ola.h.c( "\u0110i\u1ec7n tho\u1ea1i c\u1ee7a b\u1ea1n kh\u00f4ng h\u1ed7 tr\u1ee3 ch\u1ee9c n\u0103ng ghi \u00e2m b\u1eb1ng Java" )
                        .d_();
            }
        }
        else if ( actionId == 2 )
        {
            onHide();
        }
    }

    static void setPlayer( VoiceRecordScreen p, Player pl )
    {
        p.player = pl;
    }

    static Player getPlayer( VoiceRecordScreen p )
    {
        return p.player;
    }

    static void setRecordControl( VoiceRecordScreen p, RecordControl c )
    {
        p.recordControl = c;
    }

    static void setRecordBuffer( VoiceRecordScreen p, ByteArrayOutputStream b )
    {
        p.recordBuffer = b;
    }

    static RecordControl getRecordControl( VoiceRecordScreen p )
    {
        return p.recordControl;
    }

    static ByteArrayOutputStream getRecordBuffer( VoiceRecordScreen p )
    {
        return p.recordBuffer;
    }

    static int getMaxDuration( VoiceRecordScreen p )
    {
        return p.maxDurationMs;
    }

    static void setRecording( VoiceRecordScreen p, boolean b )
    {
        p.recording = b;
    }

    static boolean isRecording( VoiceRecordScreen p )
    {
        return p.recording;
    }
}
