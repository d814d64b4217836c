/*
 * Adapts a Volley failure to an ICommonRequestListener by passing only the error's message to
 * onFail. The status code and response body that VolleyError can carry are not forwarded.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

public final class VolleyErrorHandler implements Response.ErrorListener {
    public final ICommonRequestListener listener;

    public VolleyErrorHandler(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ICommonRequestListener listener = this.listener;
        // getMessage may return null, in which case onFail receives null.
        String message = volleyError.getMessage();
        listener.onFail(message);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
