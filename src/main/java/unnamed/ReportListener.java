/*
 * Declares paired onStart and onStop callbacks with no shared state.
 */
package unnamed;

public interface ReportListener {
    void onStop();

    void onStart();
}
