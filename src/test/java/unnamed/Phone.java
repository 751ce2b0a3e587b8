package unnamed;

import java.io.File;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import chatserver.ChatServer;
import com.mg.ola.h;

/**
 * The real MIDlet in MicroEmulator (headless, in-process, started once) against the stand-in
 * server, with the phone's files under target/phone.
 */
public class Phone
{
    static ChatServer server;
    static final File FILES = new File( "target/phone/.microemulator/filesystem/c" );

    static void start() throws Exception
    {
        if ( server == null )
        {
            System.setProperty( "java.awt.headless", "true" );
            server = new ChatServer( 0 );
            System.setProperty( "chat.server", "http://localhost:" + server.port() );
            System.setProperty( "user.home", new File( "target/phone" ).getAbsolutePath() );
            FILES.mkdirs();
            org.microemu.app.Headless.main( new String[] {"--rms", "memory", "--appclassloader", "system", "--impl",
                "org.microemu.cldc.file.FileSystem", "unnamed.Messenger"} );
            while ( h.canvas == null || h.canvas.screens.isEmpty() )
            {
                Thread.sleep( 50 );
            }
        }
        while ( h.canvas.screens.size() > 1 )
        {
            top().onHide();
        }
        h.canvas.popups.removeAllElements();
        com.mg.ola.g.ab = -1;
        com.mg.ola.g.ac = null;
        com.mg.ola.g.ad = null;
        mo.r().D.removeAllElements();
        server.clear();
    }

    static bl top()
    {
        return h.canvas.top();
    }

    static cl item( int index )
    {
        return ( cl )top().items().elementAt( index );
    }

    /**
     * Presses the item with that id on the top screen.
     */
    static void press( int id )
    {
        Vector items = top().items();
        for ( int i = 0; i < items.size(); i++ )
        {
            if ( items.elementAt( i ) instanceof bn && ( ( bn )items.elementAt( i ) ).c() == id )
            {
                ( ( bn )items.elementAt( i ) ).fire();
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
        ( ( ck )item( 0 ) ).d( id );
        press( entry );
    }

    /**
     * Edits the focused-first text field of the top screen in its TextBox.
     */
    static void type( String text )
    {
        ck field = ( ck )item( 0 );
        field.fire();
        field.box.setString( text );
        field.commandAction( ck.OK, field.box );
    }

    static ComposeForm form()
    {
        return ( ComposeForm )top().a;
    }

    static Popup popup()
    {
        return h.canvas.popups.isEmpty() ? null : ( Popup )h.canvas.popups.lastElement();
    }

    /**
     * Chooses the entry of the open menu at index.
     */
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
        h.canvas.paint( Image.createImage( h.g_2, h.canvas.getHeight() ).getGraphics() );
    }

    static void awaitClosed() throws InterruptedException
    {
        for ( int i = 0; i < 100 && ( h.canvas.screens.size() > 1 || com.mg.ola.d.a != null ); i++ )
        {
            Thread.sleep( 50 );
        }
    }

    static List<String[]> await( String path, int count ) throws InterruptedException
    {
        for ( int i = 0; i < 100 && server.kept( path ).size() < count; i++ )
        {
            Thread.sleep( 50 );
        }
        return server.kept( path );
    }
}
