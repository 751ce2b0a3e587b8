package unnamed;

public class m
{
    /**
     * True for null or empty text.
     */
    public static boolean a( String text )
    {
        return text == null || text.length() == 0;
    }
}
