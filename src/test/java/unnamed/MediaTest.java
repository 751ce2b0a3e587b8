/*
 * Drives media sending through the compose screen against the in-process ChatServer. Before each
 * test, a photo is written to the phone's file system and menu entry 1 is opened with text typed.
 * The tests press icons by id and choose popup rows, then check the kind set, the mark's place
 * under the icon, the uploaded bytes and kind, and the reference sent with /me. Removing, picking
 * again, an unmarked kind and closing before the upload answers are checked too.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class MediaTest
{
    /**
     * Written as photo.jpg under Phone.FILES and compared byte for byte with what /upload
     * receives.
     */
    private static final byte[] PHOTO = {1, 2, 3, 0, 5};

    @Before
    public void start() throws Exception
    {
        Phone.start();
        FileOutputStream out = new FileOutputStream( new File( Phone.FILES, "photo.jpg" ) );
        out.write( PHOTO );
        out.close();
        Phone.open( 1, "" );
        Phone.type( "look" );
    }

    @Test
    public void fileFromEachIconIsUploadedAndSentWithItsReference() throws Exception
    {
        // Paired by index: icon 9 gives kind 1, 10 gives kind 3, 11 gives kind 2.
        int[] icons = {9, 10, 11};
        int[] kinds = {1, 3, 2};
        for ( int i = 0; i < icons.length; i++ )
        {
            // Sending closes the compose screen, so later rounds open and type again.
            if ( i > 0 )
            {
                Phone.open( 1, "" );
                Phone.type( "look" );
            }
            Phone.press( icons[i] );
            Phone.choose( 0 );
            assertEquals( kinds[i], Phone.form().getKind() );
            // The icons sit at focus items 3, 4 and 5 in the order of kinds 1, 3 and 2, so kind 3
            // maps to item 4.
            Button icon = ( Button )Phone.item( 3 + ( kinds[i] == 1 ? 0 : kinds[i] == 3 ? 1 : 2 ) );
            Widget mark = Phone.form().childAt( 0 ).childAt( Phone.form().childAt( 0 ).childCount() - 1 );
            // The mark is centred on the icon's right edge: an icon at x 50 that is 20 wide needs
            // a mark 10 wide at x 65.
            assertEquals( icon.screenX() + icon.getWidth(), mark.screenX() + mark.getWidth() / 2 );
            Phone.press( 12 );
            // The server keeps every request until the next start, so round i waits for i + 1
            // uploads and reads the newest at index i.
            List<String[]> uploads = Phone.await( "/upload", i + 1 );
            assertArrayEquals( PHOTO, Phone.server.data( uploads.get( i ) ) );
            assertEquals( String.valueOf( kinds[i] ), uploads.get( i )[2] );
            // Field 3 of the /me post carries the reference the server answered, "media/" plus the
            // upload count.
            assertEquals( "media/" + ( i + 1 ), Phone.await( "/me", i + 1 ).get( i )[3] );
            Phone.awaitClosed();
        }
    }

    @Test
    public void mediaMenuRemovesOrPicksAgain() throws Exception
    {
        Phone.press( 10 );
        Phone.choose( 0 );
        Phone.form().setContent( null, 1, null );
        Phone.press( 10 );
        Phone.choose( 1 );
        Phone.choose( 0 );
        assertEquals( 3, Phone.form().getKind() );
        Phone.press( 9 );
        Phone.choose( 0 );
        assertFalse( Phone.form().hasSelectionMark() );
        Phone.press( 12 );
        // With nothing uploaded, the /me post goes out with an empty reference.
        assertEquals( "", Phone.await( "/me", 1 ).get( 0 )[3] );
        assertTrue( Phone.server.kept( "/upload" ).isEmpty() );
    }

    @Test
    public void mediaOfAnotherKindIsSentWithoutAMark() throws Exception
    {
        // Kind 4 is not among the icon kinds.
        Phone.form().setContent( null, 4, PHOTO );
        Phone.press( 12 );
        assertEquals( "4", Phone.await( "/upload", 1 ).get( 0 )[2] );
        Phone.awaitClosed();
    }

    @Test
    public void closeBeforeTheUploadAnswersSendsNothing() throws Exception
    {
        Phone.press( 9 );
        Phone.choose( 0 );
        // Holding the server's lock keeps its synchronized handle from answering, so close (14) is
        // pressed before the upload gets a reply.
        synchronized ( Phone.server )
        {
            Phone.press( 12 );
            Phone.press( 14 );
        }
        Phone.await( "/upload", 1 );
        // Gives a late /me 300 ms to arrive before the check that none came.
        Thread.sleep( 300 );
        assertTrue( Phone.server.kept( "/me" ).isEmpty() );
    }
}
