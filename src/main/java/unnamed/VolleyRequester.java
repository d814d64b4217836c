package unnamed;

/** Makes a Volley request whose errors a VolleyErrorLogger logs. */
public interface VolleyRequester {
}
