/*
 * Volley error listener tied to a KsBaseAdLoader: on any error it only checks that the loader is
 * non-null, throwing NullPointerException if not, and never reads the error itself.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;

import java.util.Objects;

public final class VolleyErrorHandler2 implements Response.ErrorListener {

    public final KsBaseAdLoader target;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Objects.requireNonNull(target);
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    public VolleyErrorHandler2(KsBaseAdLoader adLoader1) {
        target = adLoader1;
    }

}
