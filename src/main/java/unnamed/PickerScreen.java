/*
 * A screen that wraps one section on the tiled background and remembers the last one shown, so
 * closeOpen can close it without the caller keeping a reference.
 */
package unnamed;

import com.mg.ola.Shared;

public class PickerScreen extends Screen
{
    private static PickerScreen open;

    public PickerScreen( Section section )
    {
        setBackground( new Background( Shared.images().background() ) );
        setContent( section );
    }

    public void onShow()
    {
        super.onShow();
        open = this;
    }

    public static void closeOpen()
    {
        if ( open != null )
        {
            open.onHide();
            open = null;
        }
    }
}
