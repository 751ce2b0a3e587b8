/*
 * Receives the fired button, so one listener can serve many buttons.
 */
package unnamed;

public interface ButtonListener
{
    void onCommand( Button item );
}
