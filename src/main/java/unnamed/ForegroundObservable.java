package unnamed;

/** Tells listeners when the app comes to the foreground (true) or goes to the background (false). */
public interface ForegroundObservable {

    void addListener(BooleanCallback listener);

    void removeListener(BooleanCallback listener);
}
