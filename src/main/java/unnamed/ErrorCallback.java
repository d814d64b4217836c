package unnamed;

/** Hears of a failed request (VolleyErrorForwarder2). */
public interface ErrorCallback {
}
