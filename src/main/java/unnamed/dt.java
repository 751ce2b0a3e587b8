package unnamed;

/**
 * An upload's result.
 */
public class dt
{
    private String reference;

    public dt( String reference )
    {
        this.reference = reference;
    }

    /**
     * The media reference the server gave.
     */
    public String a()
    {
        return reference;
    }
}
