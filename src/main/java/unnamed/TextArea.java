/*
 * Shows a bordered box a fixed number of rows high that wraps its text and shows only the last
 * rows, highlighting the range given to select. fire puts a native TextBox holding the text on the
 * display, with this object as its listener. On OK commandAction copies the text and caret back.
 * Any command returns to Stage.canvas. setStyle sets the height from the rows and the font height.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;

import com.mg.ola.Stage;

/**
 * Text field of a few rows; FIRE edits its text in a TextBox, and OK brings the text and caret back.
 */
public class TextArea extends Widget implements CommandListener
{
    /**
     * Static and shared, so commandAction can tell OK apart by identity from the Back command that
     * each edit creates.
     */
    public static final Command OK = new Command( "OK", Command.OK, 1 );
    public boolean N;
    public boolean J;
    public boolean M;
    private String label;
    private String text;
    private int maxSize;
    private int rows;
    private int constraints;
    private Style style;
    /**
     * Offsets into text. setText sets selectionEnd to 0, which leaves no line with start < end, so
     * nothing is highlighted.
     */
    private int selectionStart;
    private int selectionEnd;
    /**
     * Null until the first fire; Phone reaches into it to set text and send OK.
     */
    TextBox box;

    public TextArea( String label, String text, int maxSize, int width, int rows, int constraints )
    {
        this.label = label;
        this.maxSize = maxSize;
        this.rows = rows;
        this.constraints = constraints;
        // setText needs a non-null text because it reads its length, and setStyle must follow the
        // assignment of rows because the height depends on it.
        setText( text );
        setWidth( width );
        setStyle( Styles.TEXT );
        setFocusable( true );
    }

    public void setStyle( Style style )
    {
        this.style = style;
        // For example, 3 rows of a 16-pixel font give 52.
        setHeight( rows * style.font.getHeight() + 4 );
    }

    public String getText()
    {
        return text;
    }

    public void setText( String text )
    {
        this.text = text;
        setCaret( text.length() );
        selectionEnd = 0;
    }

    public void select( int start, int end )
    {
        selectionStart = start;
        selectionEnd = end;
    }

    public void fire()
    {
        // Under MIDP this throws IllegalArgumentException if the text is longer than maxSize or
        // does not match the constraints.
        box = new TextBox( label, text, maxSize, constraints );
        box.addCommand( OK );
        box.addCommand( new Command( "Back", Command.BACK, 1 ) );
        box.setCommandListener( this );
        Stage.display.setCurrent( box );
    }

    public void commandAction( Command command, Displayable displayable )
    {
        if ( command == OK )
        {
            setText( box.getString() );
            // Runs after setText, replacing the end-of-text caret that setText set with the
            // TextBox's own caret.
            setCaret( box.getCaretPosition() );
        }
        // Back also lands here; it returns to the canvas with the old text kept.
        Stage.display.setCurrent( Stage.canvas );
    }

    void draw( Graphics g, int x, int y )
    {
        g.setColor( 0xFFFFFF );
        g.fillRect( x, y, getWidth(), getHeight() );
        g.setColor( 0x808080 );
        g.drawRect( x, y, getWidth() - 1, getHeight() - 1 );
        Vector lines = style.lines( text, getWidth() - 4 );
        // Shows the last rows lines, and highlights the selected part of each.
        int first = Math.max( 0, lines.size() - rows );
        // Where the current line starts in text. indexOf is needed because wrapping drops break
        // spaces and newlines: "ab cd" wrapped as "ab" and "cd" gives offsets 0 and then
        // indexOf("cd", 2) = 3.
        int offset = 0;
        for ( int i = 0; i < lines.size(); i++ )
        {
            String line = ( String )lines.elementAt( i );
            offset = text.indexOf( line, offset );
            // Lines above first get a y above the box and are not drawn, but the loop still walks
            // them to keep offset correct.
            int lineY = y + 2 + ( i - first ) * style.font.getHeight();
            // Clips the selection to this line: a selection of 1 to 4 on "cd" at offset 3 gives
            // start 0 and end 1, so only "c" is highlighted.
            int start = Math.max( selectionStart - offset, 0 );
            int end = Math.min( selectionEnd - offset, line.length() );
            if ( i >= first && start < end )
            {
                g.setColor( 0xB0D0FF );
                g.fillRect( x + 2 + style.font.substringWidth( line, 0, start ), lineY,
                        style.font.substringWidth( line, start, end - start ), style.font.getHeight() );
            }
            if ( i >= first )
            {
                style.use( g );
                g.drawString( line, x + 2, lineY, Graphics.TOP | Graphics.LEFT );
            }
            offset += line.length();
        }
    }
}
