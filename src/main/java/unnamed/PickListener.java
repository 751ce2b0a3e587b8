package unnamed;

/**
 * Listener of a picker: the section and the cell chosen in its grid.
 */
public interface PickListener
{
    void onItemChanged( Section section, int x, int y, int extra );
}
