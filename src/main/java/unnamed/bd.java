package unnamed;

/**
 * Lays a container's children out in a column (1) or a row (2), with a gap between them and
 * margins around them, and sizes the container to hold them.
 */
public class bd
{
    private boolean vertical;
    private boolean resize;
    private int gap;
    private int top;
    private int right;
    private int bottom;
    private int left;
    private int alignment;

    public bd( int direction, boolean resize )
    {
        vertical = direction == 1;
        this.resize = resize;
    }

    public void a( int gap )
    {
        this.gap = gap;
    }

    public void a( int top, int right, int bottom, int left )
    {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
    }

    /**
     * 3 centres the children across the direction.
     */
    public void b( int alignment )
    {
        this.alignment = alignment;
    }

    public void a( cl container )
    {
        int position = vertical ? top : left;
        int across = 0;
        int count = container.O();
        for ( int i = 0; i < count; i++ )
        {
            cl child = container.s( i );
            child.q( vertical ? left : position, vertical ? position : top );
            position += ( vertical ? child.M() : child.L() ) + ( i < count - 1 ? gap : 0 );
            across = Math.max( across, vertical ? child.L() : child.M() );
        }
        for ( int i = 0; alignment == 3 && i < count; i++ )
        {
            cl child = container.s( i );
            if ( vertical )
            {
                child.q( left + ( across - child.L() ) / 2, child.I() );
            }
            else
            {
                child.q( child.H(), top + ( across - child.M() ) / 2 );
            }
        }
        if ( resize )
        {
            container.a_( vertical ? left + across + right : position + right );
            container.r( vertical ? position + bottom : top + across + bottom );
        }
    }
}
