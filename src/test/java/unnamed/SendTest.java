/*
 * Sends from menu entries 1 to 5 and compares what the server kept, whose fields start with the
 * path. The send helper also asserts that the compose screen closed and that the shared draft and
 * receiver were cleared. Entry 1 posts to /me and shows the list, 2 and 3 go to /bin and /box and
 * into the open Conversation, 4 needs a receiver and 5 needs a post id.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class SendTest
{
    @Before
    public void start() throws Exception
    {
        Phone.start();
    }

    private void send( int entry, String id, String text )
    {
        Phone.open( entry, id );
        Phone.type( text );
        Phone.press( 12 );
        assertFalse( Phone.top() instanceof SendMessageScreen );
        assertNull( com.mg.ola.Shared.draftText );
        assertNull( com.mg.ola.Shared.draftReceiver );
    }

    @Test
    public void mePostReachesTheServerAndTheListShowsIt()
    {
        send( 1, "", "hello" );
        // Path, sender 1, text, empty media reference, then Kul 0.
        assertArrayEquals( new String[] {"/me", "1", "hello", "", "0"}, Phone.server.kept( "/me" ).get( 0 ) );
        // The popup shows the list answer; the trailing space comes from the empty media field.
        assertEquals( "#1 1: hello (Kul 0) \n", Phone.popup().text );
    }

    @Test
    public void binAndBoxGoToTheOpenConversationAndTheServer()
    {
        send( 2, "", "to bin" );
        send( 3, "", "to box" );
        // The newest open Conversation gets both messages in order.
        Conversation conversation = ( Conversation )Client.instance().views.last();
        assertEquals( 2, conversation.size() );
        assertEquals( "to box", ( ( Message )conversation.elementAt( 1 ) ).content );
        assertEquals( "to bin", Phone.server.kept( "/bin" ).get( 0 )[2] );
        assertEquals( "to box", Phone.server.kept( "/box" ).get( 0 )[2] );

        // With no open views, a bin message to "nobody" is not sent, so /bin still holds one
        // request.
        Client.instance().views.removeAllElements();
        SendMessageScreen.newBin().onShow();
        Phone.type( "nobody" );
        Phone.press( 12 );
        assertEquals( 1, Phone.server.kept( "/bin" ).size() );
    }

    @Test
    public void proposalNeedsAReceiver()
    {
        send( 4, "7", "marry me" );
        assertArrayEquals( new String[] {"/proposal", "1", "7", "marry me", "0", ""},
                Phone.server.kept( "/proposal" ).get( 0 ) );
        assertEquals( "\u0110\u00e3 g\u1eedi!", Phone.popup().text );

        // An empty receiver gives the failure popup and no second request.
        send( 4, "", "marry me" );
        assertEquals( "Kh\u00f4ng th\u1ec3 th\u1ef1c hi\u1ec7n!", Phone.popup().text );
        assertEquals( 1, Phone.server.kept( "/proposal" ).size() );

        // A receiver typed on a screen that was then hidden is not kept: the next send carries 9.
        Phone.open( 4, "8" );
        Phone.top().onHide();
        send( 4, "9", "marry me" );
        assertEquals( "9", Phone.server.kept( "/proposal" ).get( 1 )[2] );
    }

    @Test
    public void commentGoesOnThePostAndShowsInTheUsersList()
    {
        send( 1, "", "post" );
        send( 5, "1", "nice" );
        assertArrayEquals( new String[] {"/comment", "1", "1", "nice", "", "2", "0"},
                Phone.server.kept( "/comment" ).get( 0 ) );
        assertEquals( "\u0110\u00e3 g\u1eedi!", Phone.popup().text );
        // Dismissing the confirmation shows the list with the comment under post #1.
        Phone.popup().key( 0 );
        assertEquals( "#1 1: post (Kul 0) \n  > 1: nice\n", Phone.popup().text );

        send( 5, "", "nice" );
        assertEquals( "Kh\u00f4ng th\u1ec3 th\u1ef1c hi\u1ec7n!", Phone.popup().text );
        assertEquals( 1, Phone.server.kept( "/comment" ).size() );
    }
}
