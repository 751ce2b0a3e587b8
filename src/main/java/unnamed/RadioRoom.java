package unnamed;

/**
 * The walkie-talkie room the start opens; l sends its clips to the server.
 */
public class RadioRoom
{
    public final dj l = dj.a();
}
