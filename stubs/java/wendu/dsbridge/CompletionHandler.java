// Stand-in for DSBridge (wendu.dsbridge), a JavaScript bridge for WebView that no registry serves:
// how an asynchronous bridge method answers the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    /** Answers the call and ends it. */
    void complete(T value);

    /** Answers the call and keeps it open for more answers. */
    void setProgressData(T value);
}
