/*
 * A focusable widget that is either an image button sized to its image or a text button sized to
 * its label. fire passes the button itself to its listener, which tells buttons apart by id.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Pressable item showing an image or a label; FIRE hands it to its listener.
 */
public class Button extends Widget
{
    private Image image;
    private String label;
    private int id;
    private ButtonListener listener;
    private Style style;

    public Button( Image image, int id, ButtonListener listener )
    {
        this.image = image;
        this.id = id;
        this.listener = listener;
        setWidth( image.getWidth() );
        setHeight( image.getHeight() );
        setFocusable( true );
    }

    public Button( String label, int id, ButtonListener listener, Style style )
    {
        this.label = label;
        this.id = id;
        this.listener = listener;
        this.style = style;
        // A text button gets 5 px of padding on each side and 3 px above and below the font, so a
        // 50 px label makes a 60 px wide button.
        setWidth( style.font.stringWidth( label ) + 10 );
        setHeight( style.font.getHeight() + 6 );
        setFocusable( true );
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel( String label )
    {
        this.label = label;
    }

    public int getId()
    {
        return id;
    }

    public void fire()
    {
        listener.onCommand( this );
    }

    void draw( Graphics g, int x, int y )
    {
        // Image buttons draw only the image, with no frame or label.
        if ( image != null )
        {
            g.drawImage( image, x, y, Graphics.TOP | Graphics.LEFT );
            return;
        }
        g.setColor( 0xE8E8E8 );
        // Width and height minus one keep the rounded outline inside the button's own area.
        g.fillRoundRect( x, y, getWidth() - 1, getHeight() - 1, 6, 6 );
        g.setColor( 0x808080 );
        g.drawRoundRect( x, y, getWidth() - 1, getHeight() - 1, 6, 6 );
        style.use( g );
        // The label is centred across the button and placed 3 px below its top, which matches the
        // padding set in the constructor.
        g.drawString( label, x + getWidth() / 2, y + 3, Graphics.TOP | Graphics.HCENTER );
    }
}
