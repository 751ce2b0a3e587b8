package unnamed;

public class Strings
{
    /**
     * True for null or empty text.
     */
    public static boolean isEmpty( String text )
    {
        return text == null || text.length() == 0;
    }
}
