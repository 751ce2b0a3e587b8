package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Box over the screen: a message that any key closes, or a menu whose entry FIRE hands to its
 * listener. Without a size of its own it is centred.
 */
public class Popup extends cl
{
    String text;
    private cs listener;
    private String[] entries;
    private int selected;

    public Popup( String text, cs listener, String[] entries )
    {
        this.text = text;
        this.listener = listener;
        this.entries = entries;
    }

    public void d_()
    {
        com.mg.ola.h.canvas.popups.addElement( this );
        b_( true );
    }

    public void b()
    {
        d_();
    }

    public boolean key( int action )
    {
        if ( entries != null && ( action == Canvas.UP || action == Canvas.DOWN ) )
        {
            selected = ( selected + entries.length + ( action == Canvas.UP ? -1 : 1 ) ) % entries.length;
            return true;
        }
        com.mg.ola.h.canvas.popups.removeElement( this );
        if ( entries != null && action == Canvas.FIRE )
        {
            listener.onMenuSelected( selected, entries[selected] );
        }
        return true;
    }

    public void paint( Graphics g )
    {
        int lineHeight = ad.a.font.getHeight();
        int width = L() > 0 ? L() : com.mg.ola.h.g_2 - 16;
        Vector lines = entries == null ? ad.a.lines( text, width - 8 ) : new Vector();
        if ( entries != null )
        {
            for ( int i = 0; i < entries.length; i++ )
            {
                lines.addElement( entries[i] );
            }
        }
        int visible = Math.min( lines.size(), ( com.mg.ola.h.canvas.getHeight() - 16 ) / lineHeight );
        int height = M() > 0 ? M() : visible * lineHeight + 8;
        int x = L() > 0 ? J() : ( com.mg.ola.h.g_2 - width ) / 2;
        int y = L() > 0 ? K() : ( com.mg.ola.h.canvas.getHeight() - height ) / 2;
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
            ad.a.use( g );
            g.drawString( ( String )lines.elementAt( first + i ), x + 4, y + 4 + i * lineHeight,
                    Graphics.TOP | Graphics.LEFT );
        }
    }
}
