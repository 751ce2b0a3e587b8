package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Grid of Kul pictures: the arrow keys move over the cells, FIRE hands the cell to the section's
 * listener.
 */
public class gl extends cl
{
    private int columns;
    private int count;
    private int cell;
    private int column;
    private int row;

    public gl( int columns, int count, int cell )
    {
        this.columns = columns;
        this.count = count;
        this.cell = cell;
        a_( columns * cell );
        r( ( count + columns - 1 ) / columns * cell );
        f( true );
    }

    /**
     * Index of the cell in column x, row y.
     */
    public int a( int x, int y )
    {
        return y * columns + x;
    }

    public boolean key( int action )
    {
        int next = a( column, row ) + ( action == Canvas.LEFT ? -1 : action == Canvas.RIGHT ? 1
                : action == Canvas.UP ? -columns : action == Canvas.DOWN ? columns : 0 );
        if ( next >= 0 && next < count )
        {
            column = next % columns;
            row = next / columns;
        }
        return action != Canvas.FIRE;
    }

    public void fire()
    {
        bt section = ( bt )parent;
        section.listener.onItemChanged( section, column, row, 0 );
    }

    void draw( Graphics g, int x, int y )
    {
        for ( int i = 0; i < count; i++ )
        {
            cell( g, i, x + i % columns * cell + 2, y + i / columns * cell + 2 );
        }
        g.setColor( 0xFF6600 );
        g.drawRect( x + column * cell, y + row * cell, cell - 1, cell - 1 );
    }

    void cell( Graphics g, int index, int x, int y )
    {
        g.drawRegion( com.mg.ola.i.i, com.mg.ola.i.c[index], com.mg.ola.i.d[index], com.mg.ola.i.e_2[index],
                com.mg.ola.i.f[index], 0, x, y, Graphics.TOP | Graphics.LEFT );
    }
}
