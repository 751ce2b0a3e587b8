/*
 * Keeps a cursor as a column and row over count cells laid out row by row. key moves the cursor
 * one cell or one row, fire reports it to the parent section's listener, and draw outlines it in
 * orange.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import com.mg.ola.Kuls;

/**
 * Grid of Kul pictures: the arrow keys move over the cells, FIRE hands the cell to the section's
 * listener.
 */
public class Grid extends Widget
{
    private int columns;
    private int count;
    private int cell;
    private int column;
    private int row;

    public Grid( int columns, int count, int cell )
    {
        this.columns = columns;
        this.count = count;
        this.cell = cell;
        setWidth( columns * cell );
        // Rows are rounded up, so 8 cells in 4 columns make 2 rows and 9 cells make 3.
        setHeight( ( count + columns - 1 ) / columns * cell );
        setFocusable( true );
    }

    public int indexAt( int x, int y )
    {
        return y * columns + x;
    }

    public boolean key( int action )
    {
        // Moves work on the flat index, so LEFT from column 0 goes to the end of the previous row;
        // with 4 columns, index 4 (column 0, row 1) goes to index 3 (column 3, row 0).
        int next = indexAt( column, row ) + ( action == Canvas.LEFT ? -1 : action == Canvas.RIGHT ? 1
                : action == Canvas.UP ? -columns : action == Canvas.DOWN ? columns : 0 );
        // A move that would leave the cells is ignored and the cursor stays where it is.
        if ( next >= 0 && next < count )
        {
            column = next % columns;
            row = next / columns;
        }
        return action != Canvas.FIRE;
    }

    public void fire()
    {
        // The parent must be a Section; the extra value passed on is always 0.
        Section section = ( Section )parent;
        section.listener.onItemChanged( section, column, row, 0 );
    }

    void draw( Graphics g, int x, int y )
    {
        for ( int i = 0; i < count; i++ )
        {
            // Each picture is drawn 2 px inside its cell.
            cell( g, i, x + i % columns * cell + 2, y + i / columns * cell + 2 );
        }
        g.setColor( 0xFF6600 );
        g.drawRect( x + column * cell, y + row * cell, cell - 1, cell - 1 );
    }

    void cell( Graphics g, int index, int x, int y )
    {
        g.drawRegion( Kuls.image, Kuls.x[index], Kuls.y[index], Kuls.width[index],
                Kuls.height[index], 0, x, y, Graphics.TOP | Graphics.LEFT );
    }
}
