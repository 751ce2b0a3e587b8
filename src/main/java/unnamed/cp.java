package unnamed;

/**
 * Listener of pressed items.
 */
public interface cp
{
    void onCommand( bn item );
}
