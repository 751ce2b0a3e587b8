package unnamed;

/**
 * Labels of the compose form's title items.
 */
public class Labels
{
    public static final String SEND = "G\u1eedi";
    public static final String CLOSE = "\u0110\u00f3ng";
}
