/*
 * Tests the picker screens opened from icons 7 and 8 on the compose screen: moving right and
 * firing takes a cell and returns to the compose screen. The tests check a Kul pick's index, its
 * picture at the top of the form and the value sent with /me. They also cover the Kul menu
 * removing or replacing the pick, an emoticon added to the text, and a draft carried from entry 2
 * into entry 3 but not into entry 1.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

public class PickerTest
{
    @Before
    public void start() throws Exception
    {
        Phone.start();
    }

    /**
     * Opens the picker of the icon id (0: already open), moves right steps and takes that cell.
     */
    private void pick( int id, int steps )
    {
        if ( id > 0 )
        {
            Phone.press( id );
        }
        assertTrue( Phone.top() instanceof PickerScreen );
        // Paints once so that positions are set before keys are handled.
        Phone.paint();
        for ( int i = 0; i < steps; i++ )
        {
            // Each RIGHT moves one cell on, so steps 2 take the cell at index 2.
            Phone.top().key( Canvas.RIGHT );
        }
        Phone.top().key( Canvas.FIRE );
        assertTrue( Phone.top() instanceof SendMessageScreen );
    }

    @Test
    public void pickedKulShowsAndIsSentAsIndexPlusOne()
    {
        Phone.open( 1, "" );
        Phone.type( "hi" );
        pick( 7, 2 );
        assertEquals( 2, Phone.form().getSelectedIndex() );
        assertTrue( Phone.form().childAt( 0 ) instanceof Picture );
        assertEquals( "hi", Phone.form().getText() );
        // The caret stays at 2, the end of "hi", after the pick.
        assertEquals( 2, Phone.item( 0 ).getCaret() );
        Phone.press( 12 );
        // Index 2 is sent in field 4 as "3", one more than the index.
        assertEquals( "3", Phone.server.kept( "/me" ).get( 0 )[4] );
    }

    @Test
    public void kulMenuRemovesOrReplacesTheKul()
    {
        Phone.open( 1, "" );
        Phone.type( "hi" );
        pick( 7, 1 );
        Phone.press( 7 );
        Phone.choose( 0 );
        assertFalse( Phone.form().childAt( 0 ) instanceof Picture );
        pick( 7, 1 );
        Phone.press( 7 );
        Phone.choose( 1 );
        // choose(1) on the Kul menu opened the picker directly, so no icon is pressed; three steps
        // give index 3, sent as "4".
        pick( 0, 3 );
        Phone.press( 12 );
        assertEquals( "4", Phone.server.kept( "/me" ).get( 0 )[4] );
    }

    @Test
    public void emoticonIsAddedAtTheEnd()
    {
        Phone.open( 1, "" );
        Phone.type( "hi" );
        pick( 8, 2 );
        // The emoticon at index 2 adds ":D" after the existing text.
        assertEquals( "hi:D", Phone.form().getText() );
    }

    @Test
    public void draftLeftInBinComesBackInBoxButNotInMe()
    {
        Phone.open( 2, "" );
        Phone.type( "draft" );
        pick( 7, 3 );
        Phone.top().onHide();
        Phone.open( 3, "" );
        // The draft returns with a trailing space and the Kul index 3 from three steps.
        assertEquals( "draft ", Phone.form().getText() );
        assertEquals( 3, Phone.form().getSelectedIndex() );
        Phone.top().onHide();
        Phone.open( 1, "" );
        assertEquals( "", Phone.form().getText() );
    }
}
