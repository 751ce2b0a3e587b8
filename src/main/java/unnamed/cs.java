package unnamed;

/**
 * Listener of a menu.
 */
public interface cs
{
    void onMenuSelected( int index, String label );
}
