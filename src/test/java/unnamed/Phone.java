/*
 * Drives the real unnamed.Messenger MIDlet in headless MicroEmulator inside the test JVM, against
 * a ChatServer on a free loopback port. start boots both on first use. On every call it also
 * resets shared state. The other helpers act as a user: they type through the TextBox path, press
 * buttons by id and choose popup rows. Two helpers poll for asynchronous results.
 */
package unnamed;

import java.io.File;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import chatserver.ChatServer;
import com.mg.ola.Compose;
import com.mg.ola.Shared;
import com.mg.ola.Stage;

/**
 * The real MIDlet in MicroEmulator (headless, in-process, started once) against the stand-in
 * server, with the phone's files under target/phone.
 */
public class Phone
{
    static ChatServer server;
    /**
     * Root c of the emulated file system under the user.home that start sets; MediaTest writes its
     * photo here.
     */
    static final File FILES = new File( "target/phone/.microemulator/filesystem/c" );

    static void start() throws Exception
    {
        if ( server == null )
        {
            System.setProperty( "java.awt.headless", "true" );
            // Port 0 lets the OS choose a free port; port() reads it back for the chat.server
            // property, which is set before the MIDlet starts.
            server = new ChatServer( 0 );
            System.setProperty( "chat.server", "http://localhost:" + server.port() );
            System.setProperty( "user.home", new File( "target/phone" ).getAbsolutePath() );
            FILES.mkdirs();
            // In-memory record stores, and the system class loader so the tests see the same
            // Stage, Shared and Client statics as the MIDlet.
            org.microemu.app.Headless.main( new String[] {"--rms", "memory", "--appclassloader", "system", "--impl",
                "org.microemu.cldc.file.FileSystem", "unnamed.Messenger"} );
            // Polls with no time limit until the canvas exists and its first screen is shown.
            while ( Stage.canvas == null || Stage.canvas.screens.isEmpty() )
            {
                Thread.sleep( 50 );
            }
        }
        // Hides screens from the top until only the first remains; this relies on onHide taking
        // the screen off the canvas.
        while ( Stage.canvas.screens.size() > 1 )
        {
            top().onHide();
        }
        Stage.canvas.popups.removeAllElements();
        Shared.draftKul = -1;
        Shared.draftText = null;
        Shared.draftReceiver = null;
        Client.instance().views.removeAllElements();
        server.clear();
    }

    static Screen top()
    {
        return Stage.canvas.top();
    }

    static Widget item( int index )
    {
        // Indexes the top screen's focus list in collect order; too few items throw
        // ArrayIndexOutOfBoundsException.
        return ( Widget )top().items().elementAt( index );
    }

    static void press( int id )
    {
        // Only Buttons are considered; the first with the id is fired directly, regardless of
        // focus and key, and no match raises AssertionError.
        Vector items = top().items();
        for ( int i = 0; i < items.size(); i++ )
        {
            if ( items.elementAt( i ) instanceof Button && ( ( Button )items.elementAt( i ) ).getId() == id )
            {
                ( ( Button )items.elementAt( i ) ).fire();
                return;
            }
        }
        throw new AssertionError( "no item " + id );
    }

    /**
     * From the menu: types id into its field, then opens entry.
     */
    static void open( int entry, String id )
    {
        ( ( TextArea )item( 0 ) ).setText( id );
        // Item 0 must be a TextArea; its text is set directly, without a TextBox.
        press( entry );
    }

    /**
     * Edits the focused-first text field of the top screen in its TextBox.
     */
    static void type( String text )
    {
        // fire puts a TextBox on the display; sending OK to commandAction then copies the text
        // back and shows the canvas again, as a user would.
        TextArea field = ( TextArea )item( 0 );
        field.fire();
        field.box.setString( text );
        field.commandAction( TextArea.OK, field.box );
    }

    static ComposeForm form()
    {
        return ( ComposeForm )top().content;
    }

    static Popup popup()
    {
        return Stage.canvas.popups.isEmpty() ? null : ( Popup )Stage.canvas.popups.lastElement();
    }

    static void choose( int index )
    {
        for ( int i = 0; i < index; i++ )
        {
            popup().key( Canvas.DOWN );
        }
        popup().key( Canvas.FIRE );
    }

    static void paint()
    {
        // Paints into an offscreen image of screen size; positions are set only while painting, so
        // checks on screenX or screenY need a paint first.
        Stage.canvas.paint( Image.createImage( Stage.screenWidth, Stage.canvas.getHeight() ).getGraphics() );
    }

    static void awaitClosed() throws InterruptedException
    {
        // Waits up to 100 × 50 ms = 5 s and returns quietly on timeout, leaving the following
        // asserts to fail.
        for ( int i = 0; i < 100 && ( Stage.canvas.screens.size() > 1 || Compose.screen != null ); i++ )
        {
            Thread.sleep( 50 );
        }
    }

    static List<String[]> await( String path, int count ) throws InterruptedException
    {
        // Same 5 s limit; returns whatever is kept, which may be fewer than count.
        for ( int i = 0; i < 100 && server.kept( path ).size() < count; i++ )
        {
            Thread.sleep( 50 );
        }
        return server.kept( path );
    }
}
