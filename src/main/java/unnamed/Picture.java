/*
 * Draws a fixed part of an image: the source corner comes from the constructor, and the width and
 * height are the widget's own, so resizing the widget changes how much of the image shows.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A region of an image.
 */
public class Picture extends Widget
{
    private Image image;
    private int sourceX;
    private int sourceY;

    public Picture( Image image, int x, int y, int width, int height )
    {
        this.image = image;
        sourceX = x;
        sourceY = y;
        setWidth( width );
        setHeight( height );
    }

    void draw( Graphics g, int x, int y )
    {
        g.drawRegion( image, sourceX, sourceY, getWidth(), getHeight(), 0, x, y, Graphics.TOP | Graphics.LEFT );
    }
}
