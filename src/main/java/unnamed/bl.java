package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Screen: a background, a title, the content a and a frame part, drawn at the canvas width. The
 * arrow keys move the focus over the focusable items and FIRE presses the focused one.
 */
public class bl
{
    public cl a = new cl();
    private kx background;
    private bv title;
    private cl frame;
    private int focus;

    public void a( kx background )
    {
        this.background = background;
    }

    public void a( cl content )
    {
        a = content;
    }

    /**
     * Of the parts, this program uses the title, the body and the frame; the screen is drawn at the
     * canvas width.
     */
    public void a( bv title, cl body, cl leftKey, cl middleKey, cl rightKey, cl frame, int unused, int width )
    {
        this.title = title;
        a = body;
        this.frame = frame;
    }

    /**
     * Shows this screen on top.
     */
    public void onShow()
    {
        com.mg.ola.h.canvas.show( this );
    }

    /**
     * Closes this screen.
     */
    public void onHide()
    {
        com.mg.ola.h.canvas.hide( this );
    }

    public Vector items()
    {
        Vector items = new Vector();
        a.collect( items );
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
            title.q( ( width - title.L() ) / 2, top );
            title.paint( g );
            top += title.M() + 4;
        }
        a.q( ( width - a.L() ) / 2, top );
        a.paint( g );
        if ( frame != null )
        {
            frame.q( width - frame.L() - 4, height - frame.M() - 2 );
            frame.paint( g );
        }
        Vector items = items();
        if ( !items.isEmpty() )
        {
            cl item = ( cl )items.elementAt( focus );
            g.setColor( 0xFF6600 );
            g.drawRect( item.J() - 1, item.K() - 1, item.L() + 1, item.M() + 1 );
        }
    }

    public void key( int action )
    {
        Vector items = items();
        if ( items.isEmpty() )
        {
            return;
        }
        cl item = ( cl )items.elementAt( focus );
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
            focus = ( focus + items.size() - 1 ) % items.size();
        }
        else if ( action == Canvas.DOWN || action == Canvas.RIGHT )
        {
            focus = ( focus + 1 ) % items.size();
        }
    }
}
