package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Label.
 */
public class bv extends cl
{
    private String text;
    private dd style;

    public bv( String text )
    {
        this( text, ad.a );
    }

    public bv( String text, dd style )
    {
        this.text = text;
        a( style );
    }

    public void a( dd style )
    {
        this.style = style;
        a_( style.font.stringWidth( text ) );
        r( style.font.getHeight() );
    }

    void draw( Graphics g, int x, int y )
    {
        style.use( g );
        g.drawString( text, x, y, Graphics.TOP | Graphics.LEFT );
    }
}
