package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Picture: a region of an image.
 */
public class bu extends cl
{
    private Image image;
    private int sourceX;
    private int sourceY;

    public bu( Image image, int x, int y, int width, int height )
    {
        this.image = image;
        sourceX = x;
        sourceY = y;
        a_( width );
        r( height );
    }

    void draw( Graphics g, int x, int y )
    {
        g.drawRegion( image, sourceX, sourceY, L(), M(), 0, x, y, Graphics.TOP | Graphics.LEFT );
    }
}
