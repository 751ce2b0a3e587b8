/*
 * A lazily created single client that connects the compose screen to the phone's files and to the
 * server. pickMedia lists the files in a popup that this client listens to, and onMenuSelected
 * reads the chosen file into Compose.screen as an attachment. upload stores its arguments in
 * fields and starts a thread, and run reads those fields, uploads, and hands the reference to the
 * waiting screen. The kind and message type that pickMedia keeps are read later by onMenuSelected
 * and by every upload.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;

import com.mg.ola.Compose;
import com.mg.ola.Kuls;
import com.mg.ola.Stage;

public class Client implements MenuListener, Runnable
{
    private static Client client;
    /**
     * Open views; the last is the current one.
     */
    public ItemList views = new ItemList();
    /**
     * run reads this field after the upload returns, so whatever screen it holds at that moment
     * receives the result.
     */
    public SendMessageScreen waitingScreen;
    public RadioRoom radioRoom;
    /**
     * Set by pickMedia: mediaKind is used for the attachment in onMenuSelected, and messageType is
     * used for every later upload.
     */
    private int mediaKind;
    private int messageType;
    private byte[] uploadData;
    private int uploadKind;
    private boolean uploadEncrypted;
    private short uploadCode;

    public static Client instance()
    {
        if ( client == null )
        {
            client = new Client();
        }
        return client;
    }

    public static void showKulPicker( PickListener listener )
    {
        // Section 1 gets a grid with 4 columns and 28 px cells, one cell per Kul, so 8 Kuls make 2
        // rows.
        new PickerScreen( new Section( 1, new Grid( 4, Kuls.x.length, 28 ), listener ) ).onShow();
    }

    /**
     * The int and the last argument are not used by this program.
     */
    public static void showEmoticonPicker( PickListener listener, int unused, Object none )
    {
        new PickerScreen( new Section( 2, new EmoticonGrid(), listener ) ).onShow();
    }

    /**
     * Lists the files on the phone; the one chosen goes to the open compose screen as media of kind.
     */
    public void pickMedia( int kind, int messageType )
    {
        mediaKind = kind;
        this.messageType = messageType;
        Vector files = new Vector();
        try
        {
            // Only the top level of each root is listed, and names ending in / are folders and are
            // skipped, so files inside subfolders cannot be picked.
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
            // A failure on any root ends the listing, but the files found up to that point are
            // still offered.
            ex.printStackTrace();
        }
        if ( files.isEmpty() )
        {
            Stage.message( "Kh\u00f4ng c\u00f3 t\u1ec7p n\u00e0o!" ).show();
            return;
        }
        String[] entries = new String[files.size()];
        files.copyInto( entries );
        // This client is the menu's listener, so the choice comes back to onMenuSelected with the
        // path as its label.
        new Popup( null, this, entries ).show();
    }

    public void onMenuSelected( int index, String path )
    {
        try
        {
            FileConnection file = ( FileConnection )Connector.open( "file:///" + path, Connector.READ );
            // The whole file is read into memory at once, with its size cast to int.
            byte[] data = new byte[( int )file.fileSize()];
            InputStream in = file.openInputStream();
            RecordStoreUtil.readFully( in, data, 0 );
            in.close();
            file.close();
            // The attachment goes to whichever screen Compose.screen holds when the choice is
            // made.
            Compose.screen.setAttachment( null, mediaKind, data, false );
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
    public void upload( byte[] data, int kind, boolean encrypted, short code )
    {
        // The fields are set before the thread starts because run reads them; a second call made
        // before the first upload finishes overwrites them.
        waitingScreen = Compose.screen;
        uploadData = data;
        uploadKind = kind;
        uploadEncrypted = encrypted;
        uploadCode = code;
        new Thread( this ).start();
    }

    public void run()
    {
        String reference = Requests.instance().upload( uploadData, uploadKind, messageType, uploadEncrypted, uploadCode );
        SendMessageScreen screen = waitingScreen;
        // A failed upload returns a null reference, which leaves waitingScreen set and delivers
        // nothing.
        if ( reference != null && screen != null )
        {
            waitingScreen = null;
            // submitWith is called on the upload thread.
            screen.submitWith( new UploadResult( reference ) );
        }
    }

    /**
     * Shows the ME posts of user, everyone's for null.
     */
    public void showPosts( String user )
    {
        // The request blocks the calling thread until the server answers; a null answer shows
        // nothing.
        String posts = Requests.instance().list( user );
        if ( posts != null )
        {
            Stage.message( posts ).show();
        }
    }
}
