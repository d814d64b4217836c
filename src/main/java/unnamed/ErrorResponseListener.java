package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;

import java.util.Objects;

/**
 * Volley error listener tied to a BiddingAdLoader. On an error it only checks that the loader
 * reference is non-null, which throws NullPointerException if the constructor received null, and
 * it does nothing with the VolleyError itself.
 */
public final class ErrorResponseListener implements Response.ErrorListener {
    public final BiddingAdLoader listener;

    @Override
    public final void onErrorResponse(VolleyError error) {
        BiddingAdLoader listener = this.listener;
        Objects.requireNonNull(listener);
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    public ErrorResponseListener(BiddingAdLoader listener) {
        this.listener = listener;
    }
}
