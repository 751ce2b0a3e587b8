package unnamed;

/**
 * Part of a picker: its kind (1 Kul, 2 emoticon), its grid and its listener.
 */
public class Section extends Widget
{
    private int kind;
    private Grid grid;
    PickListener listener;

    public Section( int kind, Grid grid, PickListener listener )
    {
        this.kind = kind;
        this.grid = grid;
        this.listener = listener;
        add( grid );
        setWidth( grid.getWidth() );
        setHeight( grid.getHeight() );
    }

    public int getKind()
    {
        return kind;
    }

    public Grid getGrid()
    {
        return grid;
    }
}
