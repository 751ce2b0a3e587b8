/*
 * A single shared object whose send methods each build a fixed-order field array, starting with
 * the user id, and pass it to post. post makes a blocking HTTP POST on the caller's thread and
 * returns the first UTF string of the answer, or null on any IO failure. The order of the fields
 * in each array is the request format, so changing it changes what the server receives.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import com.mg.ola.Shared;

/**
 * Requests to the chat server, whose address is the setting chat.server. Each posts its fields as
 * a count and UTF strings, then any bytes; the server answers one UTF string.
 */
public class Requests
{
    private static Requests requests = new Requests();

    public static Requests instance()
    {
        return requests;
    }

    public void sendMe( String content, String media, short id )
    {
        post( "/me", new String[] {Device.userId, content, media, String.valueOf( id )}, null );
    }

    public void sendBin( String content, String media, short id )
    {
        // Bin and Box also send the shared message type as it stands at the time of the call.
        post( "/bin", new String[] {Device.userId, content, media, String.valueOf( id ),
            String.valueOf( Shared.messageType )}, null );
    }

    public void sendBox( String content, String media, short id )
    {
        post( "/box", new String[] {Device.userId, content, media, String.valueOf( id ),
            String.valueOf( Shared.messageType )}, null );
    }

    public void sendProposal( String receiver, String content, short id, String media )
    {
        // The field order differs between requests: here the id comes before the media, while
        // sendMe puts the media before the id.
        post( "/proposal", new String[] {Device.userId, receiver, content, String.valueOf( id ), media}, null );
    }

    public void sendComment( String content, long postId, String media, short type, short id )
    {
        // postId is sent as decimal text.
        post( "/comment", new String[] {Device.userId, String.valueOf( postId ), content, media, String.valueOf( type ),
            String.valueOf( id )}, null );
    }

    public void sendVoice( byte[] clip )
    {
        // The clip follows the single user-id field as raw bytes with no length prefix, so the end
        // of the body marks its end.
        post( "/voice", new String[] {Device.userId}, clip );
    }

    /**
     * Returns the server's reference, or null on failure.
     */
    public String upload( byte[] data, int kind, int messageType, boolean encrypted, short code )
    {
        // encrypted is sent as the text true or false.
        return post( "/upload", new String[] {Device.userId, String.valueOf( kind ), String.valueOf( messageType ),
            String.valueOf( encrypted ), String.valueOf( code )}, data );
    }

    /**
     * The ME posts of user (everyone's for null), with their ids and comments, as text.
     */
    public String list( String user )
    {
        // A null user is written as an empty string by post.
        return post( "/list", new String[] {user}, null );
    }

    private String post( String path, String[] fields, byte[] data )
    {
        try
        {
            // The server address is read from the system property on each request, and defaults to
            // localhost port 8765.
            HttpConnection connection = ( HttpConnection )Connector.open( new StringBuffer(
                    Shared.setting( "chat.server", "http://localhost:8765" ) ).append( path ).toString() );
            connection.setRequestMethod( HttpConnection.POST );
            DataOutputStream out = connection.openDataOutputStream();
            // The body is a 2-byte field count, then each field written by writeUTF as a 2-byte
            // length plus modified UTF-8, then any raw data; a single field "1" writes 00 01 00 01
            // 31.
            out.writeShort( fields.length );
            for ( int i = 0; i < fields.length; i++ )
            {
                // Null fields are sent as empty strings, so the count always matches the array.
                out.writeUTF( fields[i] == null ? "" : fields[i] );
            }
            if ( data != null )
            {
                out.write( data );
            }
            out.close();
            DataInputStream in = connection.openDataInputStream();
            // Only the first UTF string of the answer is read.
            String answer = in.readUTF();
            in.close();
            connection.close();
            return answer;
        }
        catch ( IOException ex )
        {
            // A field longer than 65535 encoded bytes makes writeUTF throw and also ends here.
            ex.printStackTrace();
            return null;
        }
    }
}
