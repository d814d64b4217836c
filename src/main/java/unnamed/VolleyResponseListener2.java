/*
 * Volley success listener bound to a BaseAdWorker; on each response it casts the body to String
 * and requires the worker to be non-null.
 */
package unnamed;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;

import java.util.Objects;

public final class VolleyResponseListener2 implements Response.Listener {
    public final BaseAdWorker handler;
    @Override
    public final void onResponse(Object obj) {
        BaseAdWorker handler = this.handler;
        // A non-String response throws ClassCastException here.
        String result = (String) obj;
        Objects.requireNonNull(handler);
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    public VolleyResponseListener2(BaseAdWorker allInOneAdHandler) {
        this.handler = allInOneAdHandler;
    }
}
