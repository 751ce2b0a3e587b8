/*
 * Shows a start view that turns into a recording view with a send button. Start rebuilds the view
 * and launches a RecordThread, which fills player, recordControl and recordBuffer through the
 * static accessors. stopCapture finishes the recording, copies the buffer into audioData and
 * passes it to the radio room's requests if both exist. onHide releases the player and drops every
 * capture field. Both stopCapture and the close button go through onHide, so each recording needs
 * a fresh start.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.media.control.RecordControl;

import com.mg.ola.Shared;
import com.mg.ola.Stage;

/**
 * Records audio on a RecordThread and hands the bytes to the client's radio room on send. The
 * static accessors give that thread access to the private fields.
 */
public class VoiceRecordScreen extends Screen implements ButtonListener
{
    private Player player;
    private RecordControl recordControl;
    private ByteArrayOutputStream recordBuffer;
    private int maxDurationMs;
    /**
     * Holds the finished recording only between stopCapture's copy and its onHide call, which
     * nulls it.
     */
    private byte[] audioData;
    /**
     * Polled by the RecordThread loop; setting it false ends that loop.
     */
    private boolean recording = false;

    /**
     * maxDurationMs is the length limit in milliseconds; zero or less turns off the automatic stop.
     */
    public VoiceRecordScreen( int maxDurationMs )
    {
        this.maxDurationMs = maxDurationMs;
        setBackground( new Background( Shared.images().background() ) );
        buildUi( false );
    }

    /**
     * false shows the title, speaker picture and start and close buttons with ids 1 and 2; true
     * shows the recording picture and a send button with id 3.
     */
    private void buildUi( boolean recordingHint )
    {
        content.removeAll();
        int gap = 10;
        Label titleItem = new Label( recordingHint ? "\u0110ang ghi \u00e2m..." : "Chat b\u1ed9 \u0111\u00e0m" );
        titleItem.setStyle( Styles.TITLE );

        if ( !recordingHint )
        {
            Button startButton = Stage.button( 11, "B\u1eaft \u0111\u1ea7u", 1, this );
            Button closeButton = Stage.button( 11, "\u0110\u00f3ng", 2, this );
            startButton.setWidth( Stage.buttonWidth );
            closeButton.setWidth( Stage.buttonWidth );
            Widget buttons = new Widget();
            buttons.add( startButton );
            buttons.add( closeButton );

            // Example: screenWidth 240 and buttonWidth 20 give usableWidth 200 and labelWidth 180.
            int usableWidth = Stage.screenWidth - Stage.buttonWidth * 2;
            int labelWidth = usableWidth - gap * 2;
            Layout btnLayout = new Layout( 2, true );
            btnLayout.setMargins( 0, gap, 0, gap );
            // The gap between the two buttons is the width left after both buttons and the two
            // side margins.
            btnLayout.setGap( labelWidth );
            btnLayout.arrange( buttons );

            Image speakerImage = Shared.images().speaker();
            Picture icon = new Picture( speakerImage, 0, 0, speakerImage.getWidth(), speakerImage.getHeight() );

            content.add( titleItem );
            content.add( icon );
            content.add( buttons );
        }
        else
        {
            Button sendButton = Stage.button( 11, "G\u1eedi", 3, this );
            sendButton.setWidth( Stage.buttonWidth );
            Image recordingImage = Shared.images().recording();
            Picture icon = new Picture( recordingImage, 0, 0, recordingImage.getWidth(), recordingImage.getHeight() );
            content.add( titleItem );
            content.add( icon );
            content.add( sendButton );
        }

        Layout mainLayout = new Layout( 1, true );
        mainLayout.setMargins( gap, gap, gap, gap );
        mainLayout.setGap( gap );
        mainLayout.setAlignment( 3 );
        mainLayout.arrange( content );
        content.setWidth( Stage.screenWidth );
        // After the column layout, each child is centered horizontally and keeps its y.
        int count = content.childCount();
        for ( int i = 0; i < count; i++ )
        {
            Widget itemAt = content.childAt( i );
            itemAt.moveTo( ( content.getWidth() - itemAt.getWidth() ) >> 1, itemAt.getY() );
        }
        setContent( content );
    }

    private void startCapture()
    {
        new RecordThread( this ).start();
    }

    /**
     * Returns true if any step throws, and the steps after the failing one are skipped; onHide
     * then releases what is left. It needs capture set up by RecordThread, since with null fields
     * the first call throws and the result is true.
     */
    boolean stopCapture()
    {
        boolean err = false;
        try
        {
            // Recording is stopped and committed before the player stops, so the buffer is
            // complete when toByteArray copies it.
            recordControl.stopRecord();
            recordControl.commit();
            player.stop();
            player.deallocate();
            player.close();
            // Nulled here so onHide does not stop the player a second time.
            player = null;
            audioData = recordBuffer.toByteArray();
            Client client = Client.instance();
            // Without a radio room or its requests, the recording is dropped.
            if ( client.radioRoom != null && client.radioRoom.requests != null )
            {
                System.out.println( "send radio message 1 " );
                client.radioRoom.requests.sendVoice( audioData );
            }
        }
        catch ( Throwable ex )
        {
            err = true;
        }
        onHide();
        recording = false;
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
        // Clearing this also ends the RecordThread loop when the screen is hidden by the close
        // button or by stopCapture.
        recording = false;
        audioData = null;
        recordBuffer = null;
        recordControl = null;
        System.gc();
        super.onHide();
    }

    public void onCommand( Button item )
    {
        int actionId = item.getId();
        if ( actionId == 1 )
        {
            buildUi( true );
            startCapture();
        }
        else if ( actionId == 3 )
        {
            // A failed send shows the same message the thread uses for setup failures.
            boolean err = stopCapture();
            if ( err )
            {
                Stage.message( "\u0110i\u1ec7n tho\u1ea1i c\u1ee7a b\u1ea1n kh\u00f4ng h\u1ed7 tr\u1ee3 ch\u1ee9c n\u0103ng ghi \u00e2m b\u1eb1ng Java" )
                        .show();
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
