package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Text styles: a for buttons, b for titles.
 */
public class ad
{
    public static final dd a = new dd( Font.STYLE_PLAIN, Font.SIZE_MEDIUM, 0x000000 );
    public static final dd b = new dd( Font.STYLE_BOLD, Font.SIZE_MEDIUM, 0x003366 );
}
