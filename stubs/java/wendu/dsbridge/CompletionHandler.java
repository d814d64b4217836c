// Stand-in for the DSBridge library (wendu.dsbridge), which no registry serves here: the completion callback
// handed to a bridged Java method.
package wendu.dsbridge;

public interface CompletionHandler<T> {

    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
