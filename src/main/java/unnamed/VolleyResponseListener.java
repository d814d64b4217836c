/*
 * Volley success listener bound to a BaseAdWorker: onResponse casts the response to a String and
 * checks that the worker is non-null, but hands neither on.
 */
package unnamed;

import com.android.volley.Response;

import com.quavafen.callshow.StringDecryptor;

import java.util.Objects;

public final class VolleyResponseListener implements Response.Listener {
    public final BaseAdWorker handler;

    public VolleyResponseListener(BaseAdWorker handler) {
        this.handler = handler;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        BaseAdWorker handler = this.handler;
        // A response that is not a String throws ClassCastException here.
        String bidResponse = (String) obj;
        Objects.requireNonNull(handler);
        StringDecryptor.decrypt("");
    }
}
