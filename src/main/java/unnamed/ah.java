package unnamed;

/**
 * Labels of the compose form's title items.
 */
public class ah
{
    public static final String D = "G\u1eedi";
    public static final String O = "\u0110\u00f3ng";
}
