/*
 * Volley success listener bound to a BiddingAdLoader. On each string response it only checks that
 * the loader is non-null; it never reads the response text.
 */
package unnamed;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;

import java.util.Objects;

public final class VolleyResponseHandler implements Response.Listener<String> {
    public final BiddingAdLoader handler;

    public VolleyResponseHandler(BiddingAdLoader handler) {
        this.handler = handler;
    }

    @Override
    public final void onResponse(String response) {
        BiddingAdLoader handler = this.handler;
        // Throws NullPointerException on the first response if this handler was built with a null
        // loader.
        Objects.requireNonNull(handler);
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }
}
