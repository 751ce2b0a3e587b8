package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;

/**
 * The client: open views, pickers, media picks and uploads, and the walkie-talkie room.
 */
public class mo implements cs, Runnable
{
    private static mo client;
    /**
     * Open views; e() is the current one.
     */
    public b D = new b();
    /**
     * Compose screen waiting for an upload.
     */
    public SendMessageScreen H;
    public RadioRoom t;
    private int mediaKind;
    private int messageType;
    private byte[] upload;
    private int uploadKind;
    private boolean uploadFlag;
    private short uploadCode;

    public static mo r()
    {
        if ( client == null )
        {
            client = new mo();
        }
        return client;
    }

    /**
     * Kul picker.
     */
    public static void a( cn listener )
    {
        new as( new bt( 1, new gl( 4, com.mg.ola.i.c.length, 28 ), listener ) ).onShow();
    }

    /**
     * Emoticon picker; the int and the last argument are not used by this program.
     */
    public static void a( cn listener, int unused, Object none )
    {
        new as( new bt( 2, new gt(), listener ) ).onShow();
    }

    /**
     * Lists the files on the phone; the one chosen goes to the open compose screen as media of kind.
     */
    public void e( int kind, int messageType )
    {
        mediaKind = kind;
        this.messageType = messageType;
        Vector files = new Vector();
        try
        {
            for ( Enumeration roots = FileSystemRegistry.listRoots(); roots.hasMoreElements(); )
            {
                String root = ( String )roots.nextElement();
                FileConnection folder = ( FileConnection )Connector.open( "file:///" + root, Connector.READ );
                for ( Enumeration names = folder.list(); names.hasMoreElements(); )
                {
                    String name = ( String )names.nextElement();
                    if ( !name.endsWith( "/" ) )
                    {
                        files.addElement( root + name );
                    }
                }
                folder.close();
            }
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
        }
        if ( files.isEmpty() )
        {
            com.mg.ola.h.c( "Kh\u00f4ng c\u00f3 t\u1ec7p n\u00e0o!" ).d_();
            return;
        }
        String[] entries = new String[files.size()];
        files.copyInto( entries );
        new Popup( null, this, entries ).b();
    }

    public void onMenuSelected( int index, String path )
    {
        try
        {
            FileConnection file = ( FileConnection )Connector.open( "file:///" + path, Connector.READ );
            byte[] data = new byte[( int )file.fileSize()];
            InputStream in = file.openInputStream();
            RecordStoreUtil.readFully( in, data, 0 );
            in.close();
            file.close();
            com.mg.ola.d.a.setAttachment( null, mediaKind, data, false );
        }
        catch ( IOException ex )
        {
            ex.printStackTrace();
        }
    }

    /**
     * Uploads in the background, then hands the reference to the compose screen that asked, unless
     * it has closed since.
     */
    public void a( byte[] data, int kind, boolean flag, short code )
    {
        H = com.mg.ola.d.a;
        upload = data;
        uploadKind = kind;
        uploadFlag = flag;
        uploadCode = code;
        new Thread( this ).start();
    }

    public void run()
    {
        String reference = dj.a().a( upload, uploadKind, messageType, uploadFlag, uploadCode );
        SendMessageScreen screen = H;
        if ( reference != null && screen != null )
        {
            H = null;
            screen.submitWith( new dt( reference ) );
        }
    }

    /**
     * Shows the ME posts of user, everyone's for null.
     */
    public void p( String user )
    {
        String posts = dj.a().list( user );
        if ( posts != null )
        {
            com.mg.ola.h.c( posts ).d_();
        }
    }
}
