/*
 * arrange places the children one after another along the direction, then centres them across it
 * when alignment is 3, and then sizes the container if resize is set. Positions are computed only
 * inside arrange, so it has to be called after the children have their sizes and again after any
 * of them change.
 */
package unnamed;

/**
 * Lays a container's children out in a column (1) or a row (2), with a gap between them and
 * margins around them, and sizes the container to hold them.
 */
public class Layout
{
    private boolean vertical;
    private boolean resize;
    private int gap;
    private int top;
    private int right;
    private int bottom;
    private int left;
    private int alignment;

    public Layout( int direction, boolean resize )
    {
        // Any direction other than 1 lays the children out as a row.
        vertical = direction == 1;
        this.resize = resize;
    }

    public void setGap( int gap )
    {
        this.gap = gap;
    }

    public void setMargins( int top, int right, int bottom, int left )
    {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
    }

    /**
     * 3 centres the children across the direction.
     */
    public void setAlignment( int alignment )
    {
        this.alignment = alignment;
    }

    public void arrange( Widget container )
    {
        // position moves along the direction starting from the leading margin, while across tracks
        // the widest child in a column or the tallest child in a row.
        int position = vertical ? top : left;
        int across = 0;
        int count = container.childCount();
        for ( int i = 0; i < count; i++ )
        {
            Widget child = container.childAt( i );
            child.moveTo( vertical ? left : position, vertical ? position : top );
            // No gap follows the last child: in a column with top 0, gap 4 and heights 20 and 30,
            // the children sit at y 0 and y 24, and position ends at 54.
            position += ( vertical ? child.getHeight() : child.getWidth() ) + ( i < count - 1 ? gap : 0 );
            across = Math.max( across, vertical ? child.getWidth() : child.getHeight() );
        }
        // Alignment 3 centres each child within the across size, so a 40 px child in a 100 px
        // column moves to left + 30; other alignments leave children at the margin.
        for ( int i = 0; alignment == 3 && i < count; i++ )
        {
            Widget child = container.childAt( i );
            if ( vertical )
            {
                child.moveTo( left + ( across - child.getWidth() ) / 2, child.getY() );
            }
            else
            {
                child.moveTo( child.getX(), top + ( across - child.getHeight() ) / 2 );
            }
        }
        if ( resize )
        {
            // With the column example above and zero margins, the container becomes as wide as the
            // widest child and 54 px high.
            container.setWidth( vertical ? left + across + right : position + right );
            container.setHeight( vertical ? position + bottom : top + across + bottom );
        }
    }
}
