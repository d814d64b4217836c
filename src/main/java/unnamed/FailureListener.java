package unnamed;

/** Hears that something failed, and why. */
public interface FailureListener {
    void onFail(String message);
}
