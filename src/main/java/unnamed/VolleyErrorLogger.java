/*
 * Volley error callback tied to a BaseAdWorker, which it keeps in a public final field; on an
 * error response it only makes two StringDecryptor.decrypt calls.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;

public final class VolleyErrorLogger implements Response.ErrorListener {
    public final BaseAdWorker target;

    @Override
    public final void onErrorResponse(VolleyError obj) {
        // decrypted values are discarded
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    public VolleyErrorLogger(BaseAdWorker target) {
        this.target = target;
    }
}
