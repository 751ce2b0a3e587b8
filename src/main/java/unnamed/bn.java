package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Pressable item showing an image or a label; FIRE hands it to its listener.
 */
public class bn extends cl
{
    private Image image;
    private String label;
    private int id;
    private cp listener;
    private dd style;

    public bn( Image image, int id, cp listener )
    {
        this.image = image;
        this.id = id;
        this.listener = listener;
        a_( image.getWidth() );
        r( image.getHeight() );
        f( true );
    }

    public bn( String label, int id, cp listener, dd style )
    {
        this.label = label;
        this.id = id;
        this.listener = listener;
        this.style = style;
        a_( style.font.stringWidth( label ) + 10 );
        r( style.font.getHeight() + 6 );
        f( true );
    }

    public String a()
    {
        return label;
    }

    public void a( String label )
    {
        this.label = label;
    }

    public int c()
    {
        return id;
    }

    public void fire()
    {
        listener.onCommand( this );
    }

    void draw( Graphics g, int x, int y )
    {
        if ( image != null )
        {
            g.drawImage( image, x, y, Graphics.TOP | Graphics.LEFT );
            return;
        }
        g.setColor( 0xE8E8E8 );
        g.fillRoundRect( x, y, L() - 1, M() - 1, 6, 6 );
        g.setColor( 0x808080 );
        g.drawRoundRect( x, y, L() - 1, M() - 1, 6, 6 );
        style.use( g );
        g.drawString( label, x + L() / 2, y + 3, Graphics.TOP | Graphics.HCENTER );
    }
}
