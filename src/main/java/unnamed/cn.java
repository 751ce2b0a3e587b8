package unnamed;

/**
 * Listener of a picker: the section and the cell chosen in its grid.
 */
public interface cn
{
    void onItemChanged( bt section, int x, int y, int extra );
}
