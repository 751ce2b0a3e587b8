/*
 * Holds one message's sender, type, content, id and media reference; the fields are set through
 * setters and can be read only within the package.
 */
package unnamed;

public class Message
{
    String sender;
    short type;
    String content;
    short id;
    String media;

    public void setSender( String sender )
    {
        this.sender = sender;
    }

    public void setType( short type )
    {
        this.type = type;
    }

    public void setContent( String content )
    {
        this.content = content;
    }

    public void setId( short id )
    {
        this.id = id;
    }

    public void setMedia( String media )
    {
        this.media = media;
    }
}
