/*
 * Callback contract that hands a single boolean outcome to its implementer.
 */
package unnamed;

public interface BooleanCallback {

    public void onResult(boolean result);

}
