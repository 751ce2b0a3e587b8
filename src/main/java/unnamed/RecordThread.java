/*
 * Runs the capture side of a VoiceRecordScreen on its own thread. It creates a capture player,
 * points its RecordControl at a fresh byte buffer stored on the screen, and starts recording. When
 * the screen has a positive length limit, the thread then loops until the screen's recording flag
 * goes false, calling stopCapture once when the limit passes. A setup error or an error result
 * from that stop ends with the screen hidden and a message shown.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.RecordControl;

import com.mg.ola.Shared;
import com.mg.ola.Stage;

class RecordThread extends Thread
{
    final VoiceRecordScreen screen;
    /**
     * Set by a setup exception or by the result of the automatic stopCapture; decides whether the
     * message is shown.
     */
    boolean failed;
    /**
     * Keeps the loop from calling stopCapture more than once.
     */
    boolean limitReached;

    RecordThread( VoiceRecordScreen screen )
    {
        this.screen = screen;
        failed = false;
        limitReached = false;
    }

    public void run()
    {
        try
        {
            try
            {
                // Tries the encoding from setting 13 first and falls back to the default capture
                // locator.
                VoiceRecordScreen.setPlayer( screen,
                        Manager.createPlayer( new StringBuffer( "capture://audio?encoding=" )
                                .append( Shared.setting( ( short )13 ) ).toString() ) );
            }
            catch ( Throwable e )
            {
                VoiceRecordScreen.setPlayer( screen, Manager.createPlayer( "capture://audio" ) );
            }

            // realize comes first because a JSR-135 player gives out controls only once realized;
            // the stream is attached before startRecord.
            VoiceRecordScreen.getPlayer( screen ).realize();
            VoiceRecordScreen.setRecordControl( screen, ( RecordControl )( ( Controllable )VoiceRecordScreen
                    .getPlayer( screen ) ).getControl( "RecordControl" ) );
            VoiceRecordScreen.setRecordBuffer( screen, new ByteArrayOutputStream() );
            VoiceRecordScreen.getRecordControl( screen )
                    .setRecordStream( VoiceRecordScreen.getRecordBuffer( screen ) );

            VoiceRecordScreen.getPlayer( screen ).prefetch();
            VoiceRecordScreen.getRecordControl( screen ).startRecord();
            VoiceRecordScreen.getPlayer( screen ).start();
        }
        catch ( Throwable e )
        {
            failed = true;
        }

        // With no positive limit the loop is skipped and the thread ends; recording then stops
        // only through the screen's send or close.
        if ( VoiceRecordScreen.getMaxDuration( screen ) > 0 && !failed )
        {
            long time = System.currentTimeMillis();
            VoiceRecordScreen.setRecording( screen, true );
            while ( VoiceRecordScreen.isRecording( screen ) )
            {
                long now = System.currentTimeMillis() - time;
                // the timer only runs while the player is started
                if ( VoiceRecordScreen.getPlayer( screen ) != null &&
                        VoiceRecordScreen.getPlayer( screen ).getState() != Player.STARTED )
                {
                    // The start time resets on every pass while the player is not started.
                    time = System.currentTimeMillis();
                }
                // now is measured from the last pass that saw the player not started. With a 30000
                // limit, the stop fires once 30 s have passed with the player started.
                if ( now >= VoiceRecordScreen.getMaxDuration( screen ) && !limitReached )
                {
                    limitReached = true;
                    // stopCapture returns true on error and sets recording false, which ends the
                    // loop.
                    failed = screen.stopCapture();
                }
            }
        }

        if ( failed )
        {
            // onHide releases any player left from a partial setup before the message appears.
            screen.onHide();
            Stage.message( "\u0110i\u1ec7n tho\u1ea1i c\u1ee7a b\u1ea1n kh\u00f4ng h\u1ed7 tr\u1ee3 ch\u1ee9c n\u0103ng ghi \u00e2m b\u1eb1ng Java" )
                    .show();
        }
    }
}
