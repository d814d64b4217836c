/*
 * Volley error listener built with a BiddingAdLoader, kept in a public final field. Its error
 * callback only decrypts a constant and does not read the error or the loader.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;

public final class ErrorResponseListener2 implements Response.ErrorListener {
    public final BiddingAdLoader presenter;

    @Override 
    public final void onErrorResponse(VolleyError error) {
        StringDecryptor.decrypt("");
    }

    public ErrorResponseListener2(BiddingAdLoader presenter) {
        this.presenter = presenter;
    }
}
