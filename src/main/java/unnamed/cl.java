package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Component and container of the screen toolkit: place in the parent, size, background, children
 * and a current index (the caret of a text field).
 */
public class cl
{
    /**
     * True while the component is shown; b_ only repaints then.
     */
    public boolean ah_2;
    cl parent;
    private Vector children = new Vector();
    private int x;
    private int y;
    private int width;
    private int height;
    private int background;
    private boolean filled;
    private int index;
    private boolean focusable;

    public void b( cl child )
    {
        b( child, children.size() );
    }

    public void b( cl child, int at )
    {
        child.parent = this;
        children.insertElementAt( child, at );
    }

    public void c( cl child )
    {
        children.removeElement( child );
    }

    public cl s( int i )
    {
        return ( cl )children.elementAt( i );
    }

    public int O()
    {
        return children.size();
    }

    public void x()
    {
        children.removeAllElements();
    }

    public void q( int x, int y )
    {
        this.x = x;
        this.y = y;
    }

    public int H()
    {
        return x;
    }

    public int I()
    {
        return y;
    }

    public int J()
    {
        return parent == null ? x : x + parent.J();
    }

    public int K()
    {
        return parent == null ? y : y + parent.K();
    }

    public int L()
    {
        return width;
    }

    public int M()
    {
        return height;
    }

    public void a_( int width )
    {
        this.width = width;
    }

    public void r( int height )
    {
        this.height = height;
    }

    public void q( int rgb )
    {
        background = rgb;
        filled = true;
    }

    public void p( int index )
    {
        this.index = index;
    }

    public int C()
    {
        return index;
    }

    public void f( boolean focusable )
    {
        this.focusable = focusable;
    }

    public void h( boolean shown )
    {
        ah_2 = shown;
    }

    public void b_( boolean all )
    {
        if ( com.mg.ola.h.canvas != null )
        {
            com.mg.ola.h.canvas.repaint();
        }
    }

    /**
     * Adds this and the focusable children, in drawing order, to the list.
     */
    public void collect( Vector list )
    {
        if ( focusable )
        {
            list.addElement( this );
        }
        for ( int i = 0; i < children.size(); i++ )
        {
            s( i ).collect( list );
        }
    }

    public void paint( Graphics g )
    {
        if ( filled )
        {
            g.setColor( background & 0xFFFFFF );
            g.fillRect( J(), K(), width, height );
        }
        draw( g, J(), K() );
        for ( int i = 0; i < children.size(); i++ )
        {
            s( i ).paint( g );
        }
    }

    void draw( Graphics g, int x, int y )
    {
    }

    /**
     * Called on FIRE while this has the focus.
     */
    public void fire()
    {
    }

    /**
     * Offered each game action while this has the focus; true keeps it from moving the focus.
     */
    public boolean key( int action )
    {
        return false;
    }
}
