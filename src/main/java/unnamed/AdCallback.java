package unnamed;

/** Hears of an ad's events. */
public interface AdCallback {
}
