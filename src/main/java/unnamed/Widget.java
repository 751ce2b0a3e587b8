/*
 * Tree of widgets, each with a position relative to its parent, a size, an optional fill colour
 * and flags. paint fills, calls the draw hook with absolute coordinates, then paints the children
 * in order, so later children cover earlier ones. collect walks the same order to build Screen's
 * focus list. Subclasses override draw, fire and key.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import com.mg.ola.Stage;

/**
 * Component and container of the screen toolkit.
 */
public class Widget
{
    public boolean shown;
    /**
     * Set by insert and left unchanged by remove and removeAll, so a removed widget still takes
     * its screen position from the old parent.
     */
    Widget parent;
    private Vector children = new Vector();
    /**
     * Relative to the parent and set by moveTo, which Screen.paint calls on its parts.
     */
    private int x;
    private int y;
    private int width;
    private int height;
    /**
     * Only used when filled is set; setBackground sets both.
     */
    private int background;
    private boolean filled;
    private int caret;
    private boolean focusable;

    public void add( Widget child )
    {
        insert( child, children.size() );
    }

    public void insert( Widget child, int at )
    {
        child.parent = this;
        // Throws ArrayIndexOutOfBoundsException when at is greater than the child count; the same
        // child added twice is listed twice.
        children.insertElementAt( child, at );
    }

    public void remove( Widget child )
    {
        // Removes only the first occurrence; a widget that is not a child is ignored.
        children.removeElement( child );
    }

    public Widget childAt( int i )
    {
        return ( Widget )children.elementAt( i );
    }

    public int childCount()
    {
        return children.size();
    }

    public void removeAll()
    {
        children.removeAllElements();
    }

    public void moveTo( int x, int y )
    {
        this.x = x;
        this.y = y;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public int screenX()
    {
        // Adds the offsets up the parent chain: a child at 5 inside a parent at 10 inside a root
        // at 20 gives 35.
        return parent == null ? x : x + parent.screenX();
    }

    public int screenY()
    {
        return parent == null ? y : y + parent.screenY();
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public void setWidth( int width )
    {
        this.width = width;
    }

    public void setHeight( int height )
    {
        this.height = height;
    }

    public void setBackground( int rgb )
    {
        background = rgb;
        filled = true;
    }

    public void setCaret( int index )
    {
        this.caret = index;
    }

    public int getCaret()
    {
        return caret;
    }

    public void setFocusable( boolean focusable )
    {
        this.focusable = focusable;
    }

    public void setShown( boolean shown )
    {
        this.shown = shown;
    }

    public void repaint( boolean all )
    {
        // The argument is ignored and the whole canvas is repainted; nothing happens before the
        // canvas exists.
        if ( Stage.canvas != null )
        {
            Stage.canvas.repaint();
        }
    }

    /**
     * Adds this and the focusable children, in drawing order, to the list.
     */
    public void collect( Vector list )
    {
        // A parent comes before its children, depth first, which fixes the order in which arrow
        // keys move the focus.
        if ( focusable )
        {
            list.addElement( this );
        }
        for ( int i = 0; i < children.size(); i++ )
        {
            childAt( i ).collect( list );
        }
    }

    public void paint( Graphics g )
    {
        if ( filled )
        {
            // Masks off the top byte, so the alpha part of an ARGB value is dropped.
            g.setColor( background & 0xFFFFFF );
            g.fillRect( screenX(), screenY(), width, height );
        }
        draw( g, screenX(), screenY() );
        for ( int i = 0; i < children.size(); i++ )
        {
            childAt( i ).paint( g );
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
        // The default of false lets Screen fire this widget or move the focus.
        return false;
    }
}
