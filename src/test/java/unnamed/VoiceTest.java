/*
 * Tests voice recording from menu entry 6. Before each test, system properties point
 * microphone.file at target/mic.wav, whose bytes must reach /voice, and set voice.limit. The tests
 * cover sending by button, sending once the limit has passed, and closing with a message when no
 * microphone file is set.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.Test;

public class VoiceTest
{
    private static final byte[] SOUND = {82, 73, 70, 70, 0, 9};

    @Before
    public void start() throws Exception
    {
        Phone.start();
        File file = new File( "target/mic.wav" );
        FileOutputStream out = new FileOutputStream( file );
        out.write( SOUND );
        out.close();
        System.setProperty( "microphone.file", file.getPath() );
        // System properties are shared by the whole JVM, so each start sets both again, undoing
        // the changes made by earlier tests.
        System.setProperty( "voice.limit", "0" );
    }

    private void awaitRecording( VoiceRecordScreen screen ) throws InterruptedException
    {
        // Polls the screen's player until it reports STARTED, up to 100 × 20 ms = 2 s, and returns
        // on timeout too.
        for ( int i = 0; i < 100 && ( VoiceRecordScreen.getPlayer( screen ) == null
                || VoiceRecordScreen.getPlayer( screen ).getState() != Player.STARTED ); i++ )
        {
            Thread.sleep( 20 );
        }
    }

    @Test
    public void startThenSendSendsTheClipAndCloses() throws Exception
    {
        Phone.open( 6, "" );
        VoiceRecordScreen screen = ( VoiceRecordScreen )Phone.top();
        // Button 1 starts recording and button 3 sends it.
        Phone.press( 1 );
        Phone.paint();
        awaitRecording( screen );
        Phone.press( 3 );
        assertArrayEquals( SOUND, Phone.server.data( Phone.await( "/voice", 1 ).get( 0 ) ) );
        assertFalse( Phone.top() instanceof VoiceRecordScreen );
        assertNull( Phone.popup() );
    }

    @Test
    public void recordingStopsAndIsSentOnceTheLimitHasPassed() throws Exception
    {
        System.setProperty( "voice.limit", "300" );
        Phone.open( 6, "" );
        long start = System.currentTimeMillis();
        Phone.press( 1 );
        // Send is never pressed; the clip arrives by itself once the 300 ms limit has passed.
        assertArrayEquals( SOUND, Phone.server.data( Phone.await( "/voice", 1 ).get( 0 ) ) );
        assertTrue( System.currentTimeMillis() - start >= 300 );
        Phone.awaitClosed();
        assertFalse( Phone.top() instanceof VoiceRecordScreen );
    }

    @Test
    public void withoutMicrophoneTheScreenClosesWithTheMessage() throws Exception
    {
        System.clearProperty( "microphone.file" );
        Phone.open( 6, "" );
        Phone.press( 1 );
        // The popup shows up asynchronously; this polls for it for up to 2 s.
        for ( int i = 0; i < 100 && Phone.popup() == null; i++ )
        {
            Thread.sleep( 20 );
        }
        assertEquals( "\u0110i\u1ec7n tho\u1ea1i c\u1ee7a b\u1ea1n kh\u00f4ng h\u1ed7 tr\u1ee3 ch\u1ee9c n\u0103ng ghi \u00e2m b\u1eb1ng Java",
                Phone.popup().text );
        assertFalse( Phone.top() instanceof VoiceRecordScreen );
    }
}
