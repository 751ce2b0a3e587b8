package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Requests to the chat server, whose address is the setting chat.server. Each posts its fields as
 * a count and UTF strings, then any bytes; the server answers one UTF string.
 */
public class dj
{
    private static dj requests = new dj();

    public static dj a()
    {
        return requests;
    }

    // ME post
    public void c( String content, String media, short id )
    {
        post( "/me", new String[] {aj.n, content, media, String.valueOf( id )}, null );
    }

    // Bin message
    public void i( String content, String media, short id )
    {
        post( "/bin", new String[] {aj.n, content, media, String.valueOf( id ), String.valueOf( com.mg.ola.g.x )}, null );
    }

    // Box message
    public void j( String content, String media, short id )
    {
        post( "/box", new String[] {aj.n, content, media, String.valueOf( id ), String.valueOf( com.mg.ola.g.x )}, null );
    }

    // Proposal to receiver
    public void a( String receiver, String content, short id, String media )
    {
        post( "/proposal", new String[] {aj.n, receiver, content, String.valueOf( id ), media}, null );
    }

    // Comment on a ME post
    public void a( String content, long postId, String media, short type, short id )
    {
        post( "/comment", new String[] {aj.n, String.valueOf( postId ), content, media, String.valueOf( type ),
            String.valueOf( id )}, null );
    }

    // Walkie-talkie clip
    public void a( byte[] clip )
    {
        post( "/voice", new String[] {aj.n}, clip );
    }

    /**
     * Uploads a media file; returns the server's reference, or null on failure.
     */
    public String a( byte[] data, int kind, int messageType, boolean flag, short code )
    {
        return post( "/upload", new String[] {aj.n, String.valueOf( kind ), String.valueOf( messageType ),
            String.valueOf( flag ), String.valueOf( code )}, data );
    }

    /**
     * The ME posts of user (everyone's for null), with their ids and comments, as text.
     */
    public String list( String user )
    {
        return post( "/list", new String[] {user}, null );
    }

    private String post( String path, String[] fields, byte[] data )
    {
        try
        {
            HttpConnection connection = ( HttpConnection )Connector.open( new StringBuffer(
                    com.mg.ola.g.setting( "chat.server", "http://localhost:8765" ) ).append( path ).toString() );
            connection.setRequestMethod( HttpConnection.POST );
            DataOutputStream out = connection.openDataOutputStream();
            out.writeShort( fields.length );
            for ( int i = 0; i < fields.length; i++ )
            {
                out.writeUTF( fields[i] == null ? "" : fields[i] );
            }
            if ( data != null )
            {
                out.write( data );
            }
            out.close();
            DataInputStream in = connection.openDataInputStream();
            String answer = in.readUTF();
            in.close();
            connection.close();
            return answer;
        }
        catch ( IOException ex )
        {
            ex.printStackTrace();
            return null;
        }
    }
}
