package unnamed;

import com.mg.ola.Shared;
import com.mg.ola.Stage;

public class Device
{
    /**
     * The user's id, from the setting chat.user; sign-in is not part of this program.
     */
    public static String userId = Shared.setting( "chat.user", "1" );

    /**
     * Scales a size made for a 240 px wide screen to this one.
     */
    public static int scale( int size )
    {
        return size * Stage.screenWidth / 240;
    }
}
