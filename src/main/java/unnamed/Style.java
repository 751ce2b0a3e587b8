/*
 * Pairs a system font of the given style and size with a colour, sets both on a Graphics, and
 * splits text into lines that fit a pixel width.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Style
{
    public final Font font;
    public final int color;

    public Style( int style, int size, int color )
    {
        font = Font.getFont( Font.FACE_SYSTEM, style, size );
        this.color = color;
    }

    /**
     * Breaks text into lines no wider than width: at line ends, and at the last space (or else the
     * last character) that fits.
     */
    public Vector lines( String text, int width )
    {
        Vector lines = new Vector();
        int start = 0;
        // Runs to i == length so the last piece is added even when it is empty; empty text gives
        // one empty line.
        for ( int i = 0; i <= text.length(); i++ )
        {
            if ( i == text.length() || text.charAt( i ) == '\n' )
            {
                lines.addElement( text.substring( start, i ) );
                start = i + 1;
            }
            else if ( i > start && font.substringWidth( text, start, i - start + 1 ) > width )
            {
                // The break space is dropped from both lines; with no space after start the line
                // is cut before i. For "ab cd" where only four characters fit, i = 4 finds the
                // space at 2, giving "ab" and a next start of 3.
                int space = text.lastIndexOf( ' ', i );
                lines.addElement( text.substring( start, space > start ? space : i ) );
                start = space > start ? space + 1 : i;
            }
        }
        return lines;
    }

    public void use( Graphics g )
    {
        g.setFont( font );
        g.setColor( color );
    }
}
