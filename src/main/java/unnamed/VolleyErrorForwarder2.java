/*
 * Volley error listener that keeps a BiddingAdLoader in a public field. onErrorResponse makes two
 * StringDecryptor.decrypt calls, discards their results, and leaves the error and the stored
 * loader untouched.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;

/**
 * Volley 请求错误监听
 */
public final class VolleyErrorForwarder2 implements Response.ErrorListener {

    public final BiddingAdLoader callback;

    public VolleyErrorForwarder2(BiddingAdLoader callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }
}
