/*
 * Draws a screen in layers and moves a focus among the focusable widgets of its content tree.
 * paint clears to white, draws the background, centres the title and then the content below it,
 * pins the frame to the bottom right, and outlines the focused widget last. items rebuilds the
 * focus list and clamps focus on each call. key offers the action to the focused widget before
 * firing it or moving the focus.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import com.mg.ola.Stage;

/**
 * A background, a title, the content and a frame part, drawn at the canvas width. The
 * arrow keys move the focus over the focusable items and FIRE presses the focused one.
 */
public class Screen
{
    /**
     * Starts as an empty Widget so that paint, items and key work before setContent or setParts; a
     * null content makes them throw NullPointerException.
     */
    public Widget content = new Widget();
    private Background background;
    private Label title;
    private Widget frame;
    /**
     * Index into the list that items returns; items clamps it, so it can refer to a different
     * widget after the tree changes.
     */
    private int focus;

    public void setBackground( Background background )
    {
        this.background = background;
    }

    public void setContent( Widget content )
    {
        this.content = content;
    }

    /**
     * Of the parts, this program uses the title, the body and the frame.
     */
    public void setParts( Label title, Widget body, Widget leftKey, Widget middleKey, Widget rightKey, Widget frame,
            int unused, int width )
    {
        this.title = title;
        // The body replaces whatever setContent or the default gave.
        content = body;
        this.frame = frame;
    }

    public void onShow()
    {
        // Showing and hiding go through the shared Stage.canvas; Screen keeps no display state of
        // its own.
        Stage.canvas.show( this );
    }

    public void onHide()
    {
        Stage.canvas.hide( this );
    }

    public Vector items()
    {
        Vector items = new Vector();
        content.collect( items );
        // Clamps focus into range: with 3 items and focus 5 it becomes 2; with no items min gives
        // -1 and max gives 0, so callers must check isEmpty before elementAt.
        focus = Math.max( 0, Math.min( focus, items.size() - 1 ) );
        return items;
    }

    public void paint( Graphics g, int width, int height )
    {
        g.setColor( 0xFFFFFF );
        g.fillRect( 0, 0, width, height );
        if ( background != null )
        {
            background.paint( g, width, height );
        }
        int top = 4;
        if ( title != null )
        {
            // Centred: width 240 and a title 100 wide give x 70.
            title.moveTo( ( width - title.getWidth() ) / 2, top );
            title.paint( g );
            top += title.getHeight() + 4;
        }
        content.moveTo( ( width - content.getWidth() ) / 2, top );
        content.paint( g );
        if ( frame != null )
        {
            // Pinned 4 pixels from the right and 2 from the bottom: width 240 and a frame 50 wide
            // give x 186.
            frame.moveTo( width - frame.getWidth() - 4, height - frame.getHeight() - 2 );
            frame.paint( g );
        }
        // Runs after every moveTo above so the outline uses this frame's positions, and it is
        // drawn last so nothing covers it.
        Vector items = items();
        if ( !items.isEmpty() )
        {
            Widget item = ( Widget )items.elementAt( focus );
            g.setColor( 0xFF6600 );
            g.drawRect( item.screenX() - 1, item.screenY() - 1, item.getWidth() + 1, item.getHeight() + 1 );
        }
    }

    public void key( int action )
    {
        Vector items = items();
        if ( items.isEmpty() )
        {
            return;
        }
        Widget item = ( Widget )items.elementAt( focus );
        // A true result consumes the action: FIRE is not passed to fire and the focus does not
        // move.
        if ( item.key( action ) )
        {
            return;
        }
        if ( action == Canvas.FIRE )
        {
            item.fire();
        }
        else if ( action == Canvas.UP || action == Canvas.LEFT )
        {
            // Adds size - 1 rather than subtracting 1 so the remainder never goes negative: with 3
            // items, focus 0 becomes 2.
            focus = ( focus + items.size() - 1 ) % items.size();
        }
        else if ( action == Canvas.DOWN || action == Canvas.RIGHT )
        {
            focus = ( focus + 1 ) % items.size();
        }
    }
}
