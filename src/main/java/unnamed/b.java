package unnamed;

import java.util.Vector;

/**
 * List: the compose form's prefixes, the client's open views, a conversation's messages.
 */
public class b extends Vector
{
    public int d()
    {
        return size();
    }

    public Object b( int i )
    {
        return elementAt( i );
    }

    /**
     * The last item, or null when empty.
     */
    public Object e()
    {
        return isEmpty() ? null : lastElement();
    }
}
