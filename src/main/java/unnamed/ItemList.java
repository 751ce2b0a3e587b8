package unnamed;

import java.util.Vector;

public class ItemList extends Vector
{
    public int count()
    {
        return size();
    }

    public Object item( int i )
    {
        return elementAt( i );
    }

    /**
     * The last item, or null when empty.
     */
    public Object last()
    {
        return isEmpty() ? null : lastElement();
    }
}
