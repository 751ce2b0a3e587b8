/*
 * Tests the main menu: entries 1 to 5 open a SendMessageScreen and entry 6 a VoiceRecordScreen,
 * each closed by onHide. Sending from an empty field shows a warning at the field and posts
 * nothing. Close (14) clears the draft.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class ScreensTest
{
    @Before
    public void start() throws Exception
    {
        Phone.start();
    }

    @Test
    public void eachMenuEntryOpensItsScreenAndBackCloses()
    {
        Screen menu = Phone.top();
        for ( int entry = 1; entry <= 6; entry++ )
        {
            Phone.open( entry, "5" );
            assertTrue( entry < 6 ? Phone.top() instanceof SendMessageScreen : Phone.top() instanceof VoiceRecordScreen );
            // Runs layout and drawing once for each screen, so an exception there fails the test.
            Phone.paint();
            Phone.top().onHide();
            assertSame( menu, Phone.top() );
        }
    }

    @Test
    public void sendOnEmptyFieldWarnsAtTheFieldAndSendsNothing()
    {
        Phone.open( 1, "" );
        Phone.paint();
        Phone.press( 12 );
        assertEquals( "Vui l\u00f2ng nh\u1eadp th\u00eam n\u1ed9i dung! ", Phone.popup().text );
        // The warning's top lines up with the field; the paint above set the field's position.
        assertEquals( Phone.item( 0 ).screenY(), Phone.popup().screenY() );
        Phone.paint();
        // Key 0 closes the popup and leaves the compose screen open.
        Phone.popup().key( 0 );
        assertNull( Phone.popup() );
        assertTrue( Phone.top() instanceof SendMessageScreen );
        assertTrue( Phone.server.kept( "/me" ).isEmpty() );
    }

    @Test
    public void closeClosesAndClearsTheDraft()
    {
        Phone.open( 2, "" );
        Phone.type( "draft" );
        Phone.press( 14 );
        assertFalse( Phone.top() instanceof SendMessageScreen );
        assertNull( com.mg.ola.Shared.draftText );
        // After close the menu is on top, and entry 3 opens with empty text.
        Phone.press( 3 );
        assertEquals( "", Phone.form().getText() );
    }
}
