package unnamed;

public class aj
{
    /**
     * The user's id, from the setting chat.user; sign-in is not part of this program.
     */
    public static String n = com.mg.ola.g.setting( "chat.user", "1" );

    /**
     * Scales a size made for a 240 px wide screen to this one.
     */
    public static int a( int size )
    {
        return size * com.mg.ola.h.g_2 / 240;
    }
}
