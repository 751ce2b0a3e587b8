package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A grid that draws eight text emoticons instead of Kul pictures, using 4 columns of 28 px cells,
 * and maps a column and row back to the emoticon's text.
 */
public class EmoticonGrid extends Grid
{
    private static final String[] TEXTS = {":)", ":(", ":D", ";)", ":P", ":O", "<3", ":*"};

    public EmoticonGrid()
    {
        super( 4, TEXTS.length, 28 );
    }

    public String textAt( int x, int y )
    {
        return TEXTS[indexAt( x, y )];
    }

    void cell( Graphics g, int index, int x, int y )
    {
        Styles.TEXT.use( g );
        g.drawString( TEXTS[index], x + 2, y + 2, Graphics.TOP | Graphics.LEFT );
    }
}
