package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Grid of emoticon texts.
 */
public class gt extends gl
{
    private static final String[] TEXTS = {":)", ":(", ":D", ";)", ":P", ":O", "<3", ":*"};

    public gt()
    {
        super( 4, TEXTS.length, 28 );
    }

    public String b( int x, int y )
    {
        return TEXTS[a( x, y )];
    }

    void cell( Graphics g, int index, int x, int y )
    {
        ad.a.use( g );
        g.drawString( TEXTS[index], x + 2, y + 2, Graphics.TOP | Graphics.LEFT );
    }
}
