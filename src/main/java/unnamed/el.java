package unnamed;

/**
 * A conversation: its messages.
 */
public class el extends b
{
    public void a( du message )
    {
        addElement( message );
    }
}
