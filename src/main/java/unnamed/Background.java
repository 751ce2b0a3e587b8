/*
 * Fills a width by height area by drawing the image again and again from the top left, row by row.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The image tiled over the screen.
 */
public class Background
{
    private Image image;

    public Background( Image image )
    {
        this.image = image;
    }

    public void paint( Graphics g, int width, int height )
    {
        // The last row and column can run past the area: with a 50 px image and a width of 240,
        // tiles start at 0 to 200 and the last one ends at 250.
        for ( int y = 0; y < height; y += image.getHeight() )
        {
            for ( int x = 0; x < width; x += image.getWidth() )
            {
                g.drawImage( image, x, y, Graphics.TOP | Graphics.LEFT );
            }
        }
    }
}
