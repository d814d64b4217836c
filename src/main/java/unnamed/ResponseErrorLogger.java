/*
 * A Volley error listener tied to an ad worker. On an error it checks that the worker is set and
 * calls the string decryptor; nothing is passed back to the worker.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;

import java.util.Objects;

public final class ResponseErrorLogger implements Response.ErrorListener {
    public final BaseAdWorker owner;

    public ResponseErrorLogger(BaseAdWorker owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Throws NullPointerException if the listener was built with a null owner.
        Objects.requireNonNull(owner);
        StringDecryptor.decrypt("");
    }
}
