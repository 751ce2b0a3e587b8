/*
 * Runs an HTTP server on the loopback address. Each request body is read as a short field count,
 * that many UTF fields and trailing bytes; these go into two parallel lists under one lock, along
 * with the request path. A line is printed for each request. The reply is one UTF string: the
 * count of /me requests so far, "media/" plus the upload count, or for /list the posts and their
 * comments, newest first.
 */
package chatserver;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the chat server, which is outside this program. On loopback, it keeps the fields
 * (and bytes) of each request the client's Requests sends, prints a line for each, and answers one
 * UTF string: a ME post's id (from 1), an upload's reference, or the ME list.
 */
public class ChatServer implements HttpHandler
{
    private final HttpServer server;
    private final List<String[]> requests = new ArrayList<>();
    private final List<byte[]> data = new ArrayList<>();

    public ChatServer( int port ) throws IOException
    {
        server = HttpServer.create( new InetSocketAddress( InetAddress.getLoopbackAddress(), port ), 0 );
        server.createContext( "/", this );
        server.start();
    }

    public static void main( String[] args ) throws IOException
    {
        new ChatServer( Integer.parseInt( args[0] ) );
    }

    public int port()
    {
        return server.getAddress().getPort();
    }

    /**
     * Fields of each request to path, oldest first.
     */
    public synchronized List<String[]> kept( String path )
    {
        List<String[]> kept = new ArrayList<>();
        for ( String[] request : requests )
        {
            if ( request[0].equals( path ) )
            {
                kept.add( request );
            }
        }
        return kept;
    }

    public synchronized byte[] data( String[] request )
    {
        return data.get( requests.indexOf( request ) );
    }

    public synchronized void clear()
    {
        requests.clear();
        data.clear();
    }

    public synchronized void handle( HttpExchange exchange ) throws IOException
    {
        DataInputStream in = new DataInputStream( exchange.getRequestBody() );
        String[] fields = new String[in.readShort() + 1];
        fields[0] = exchange.getRequestURI().getPath();
        for ( int i = 1; i < fields.length; i++ )
        {
            fields[i] = in.readUTF();
        }
        byte[] bytes = in.readAllBytes();
        requests.add( fields );
        data.add( bytes );
        System.out.println( "[server] " + String.join( " | ", fields ) + " (" + bytes.length + " bytes)" );
        String answer = "";
        if ( fields[0].equals( "/me" ) )
        {
            answer = String.valueOf( kept( "/me" ).size() );
        }
        else if ( fields[0].equals( "/upload" ) )
        {
            answer = "media/" + kept( "/upload" ).size();
        }
        else if ( fields[0].equals( "/list" ) )
        {
            answer = list( fields[1] );
        }
        exchange.sendResponseHeaders( 200, 0 );
        DataOutputStream out = new DataOutputStream( exchange.getResponseBody() );
        out.writeUTF( answer );
        out.close();
    }

    /**
     * ME posts of user (everyone's when empty), newest first: id, sender, text, Kul, media, comments.
     */
    private String list( String user )
    {
        List<String[]> posts = kept( "/me" );
        List<String[]> comments = kept( "/comment" );
        StringBuilder text = new StringBuilder();
        for ( int id = posts.size(); id > 0; id-- )
        {
            String[] post = posts.get( id - 1 );
            if ( user.isEmpty() || user.equals( post[1] ) )
            {
                text.append( "#" ).append( id ).append( " " ).append( post[1] ).append( ": " ).append( post[2] )
                        .append( " (Kul " ).append( post[4] ).append( ") " ).append( post[3] ).append( "\n" );
                for ( String[] comment : comments )
                {
                    if ( comment[2].equals( String.valueOf( id ) ) )
                    {
                        text.append( "  > " ).append( comment[1] ).append( ": " ).append( comment[3] ).append( "\n" );
                    }
                }
            }
        }
        return text.toString();
    }
}
