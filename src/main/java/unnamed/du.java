package unnamed;

/**
 * A sent message.
 */
public class du
{
    String sender;
    short type;
    String content;
    short id;
    String media;

    public void a( String sender )
    {
        this.sender = sender;
    }

    public void d( short type )
    {
        this.type = type;
    }

    public void b( String content )
    {
        this.content = content;
    }

    public void a( short id )
    {
        this.id = id;
    }

    public void c( String media )
    {
        this.media = media;
    }
}
