/*
 * A list of messages in which each new one is added at the end.
 */
package unnamed;

public class Conversation extends ItemList
{
    public void addMessage( Message message )
    {
        addElement( message );
    }
}
