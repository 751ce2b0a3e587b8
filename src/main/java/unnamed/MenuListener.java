/*
 * Receives the chosen entry's index and its text.
 */
package unnamed;

public interface MenuListener
{
    void onMenuSelected( int index, String label );
}
