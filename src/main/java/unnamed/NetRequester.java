package unnamed;

/** Makes a request whose string answer a SourceResponseListener hears. */
public interface NetRequester {
}
