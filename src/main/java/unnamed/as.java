package unnamed;

/**
 * Picker screen holding one section.
 */
public class as extends bl
{
    private static as open;

    public as( bt section )
    {
        a( new kx( com.mg.ola.g.b().bn() ) );
        a( section );
    }

    public void onShow()
    {
        super.onShow();
        open = this;
    }

    /**
     * Closes the open picker.
     */
    public static void g()
    {
        if ( open != null )
        {
            open.onHide();
            open = null;
        }
    }
}
