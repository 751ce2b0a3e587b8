package unnamed;

/**
 * The walkie-talkie room the start opens.
 */
public class RadioRoom
{
    public final Requests requests = Requests.instance();
}
