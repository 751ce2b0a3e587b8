package unnamed;

/**
 * Picker section: its kind (1 Kul, 2 emoticon), its grid and the listener of its choice.
 */
public class bt extends cl
{
    private int kind;
    private gl grid;
    cn listener;

    public bt( int kind, gl grid, cn listener )
    {
        this.kind = kind;
        this.grid = grid;
        this.listener = listener;
        b( grid );
        a_( grid.L() );
        r( grid.M() );
    }

    public int C()
    {
        return kind;
    }

    public gl f()
    {
        return grid;
    }
}
