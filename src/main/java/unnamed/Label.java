/*
 * A widget that shows one line of text in a style and is sized to the text's width and the font's
 * height.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class Label extends Widget
{
    private String text;
    private Style style;

    public Label( String text )
    {
        this( text, Styles.TEXT );
    }

    public Label( String text, Style style )
    {
        this.text = text;
        setStyle( style );
    }

    /**
     * Setting a new style resizes the label; the text has no setter.
     */
    public void setStyle( Style style )
    {
        this.style = style;
        setWidth( style.font.stringWidth( text ) );
        setHeight( style.font.getHeight() );
    }

    void draw( Graphics g, int x, int y )
    {
        style.use( g );
        g.drawString( text, x, y, Graphics.TOP | Graphics.LEFT );
    }
}
