/*
 * A box that is a message when it has no entries, or a menu when it has them. show adds it to the
 * canvas's popup list. In a menu, key moves the selection on UP or DOWN; any other key removes the
 * popup, and FIRE in a menu then calls the listener. paint works out the size, position and scroll
 * on every call.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import com.mg.ola.Stage;

/**
 * Box over the screen: a message that any key closes, or a menu whose entry FIRE hands to its
 * listener. Without a size of its own it is centred.
 */
public class Popup extends Widget
{
    String text;
    private MenuListener listener;
    private String[] entries;
    private int selected;

    public Popup( String text, MenuListener listener, String[] entries )
    {
        this.text = text;
        this.listener = listener;
        this.entries = entries;
    }

    public void show()
    {
        Stage.canvas.popups.addElement( this );
        repaint( true );
    }

    public boolean key( int action )
    {
        if ( entries != null && ( action == Canvas.UP || action == Canvas.DOWN ) )
        {
            // The selection wraps at both ends, and adding the length keeps the sum non-negative,
            // so UP from entry 0 of 3 gives (0 + 3 - 1) % 3 = 2.
            selected = ( selected + entries.length + ( action == Canvas.UP ? -1 : 1 ) ) % entries.length;
            return true;
        }
        // The popup is removed before the listener runs, so a popup the listener shows is added
        // after this one is gone.
        Stage.canvas.popups.removeElement( this );
        if ( entries != null && action == Canvas.FIRE )
        {
            listener.onMenuSelected( selected, entries[selected] );
        }
        return true;
    }

    public void paint( Graphics g )
    {
        int lineHeight = Styles.TEXT.font.getHeight();
        // Without a set width the box is 16 px narrower than the screen, and message text wraps 8
        // px inside that.
        int width = getWidth() > 0 ? getWidth() : Stage.screenWidth - 16;
        Vector lines = entries == null ? Styles.TEXT.lines( text, width - 8 ) : new Vector();
        if ( entries != null )
        {
            for ( int i = 0; i < entries.length; i++ )
            {
                lines.addElement( entries[i] );
            }
        }
        // Lines beyond what fits in the canvas height minus 16 are not shown; a 320 px canvas with
        // 16 px lines shows 19.
        int visible = Math.min( lines.size(), ( Stage.canvas.getHeight() - 16 ) / lineHeight );
        int height = getHeight() > 0 ? getHeight() : visible * lineHeight + 8;
        // The box takes its position from the widget only when a width has been set, as Warning
        // does; otherwise it is centred.
        int x = getWidth() > 0 ? screenX() : ( Stage.screenWidth - width ) / 2;
        int y = getWidth() > 0 ? screenY() : ( Stage.canvas.getHeight() - height ) / 2;
        int first = Math.max( 0, selected - visible + 1 );
        g.setColor( 0xFFFFE0 );
        g.fillRect( x, y, width, height );
        g.setColor( 0x808080 );
        g.drawRect( x, y, width - 1, height - 1 );
        for ( int i = 0; i < visible; i++ )
        {
            if ( entries != null && first + i == selected )
            {
                g.setColor( 0xB0D0FF );
                g.fillRect( x + 2, y + 4 + i * lineHeight, width - 4, lineHeight );
            }
            Styles.TEXT.use( g );
            g.drawString( ( String )lines.elementAt( first + i ), x + 4, y + 4 + i * lineHeight,
                    Graphics.TOP | Graphics.LEFT );
        }
    }
}
