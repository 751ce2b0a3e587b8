/*
 * Holds the reference string of an upload and returns it unchanged.
 */
package unnamed;

public class UploadResult
{
    private String reference;

    public UploadResult( String reference )
    {
        this.reference = reference;
    }

    public String getReference()
    {
        return reference;
    }
}
