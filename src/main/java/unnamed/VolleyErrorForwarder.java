/*
 * Adapts a Volley error callback to ICommonRequestListener. Only the error's message text is
 * forwarded to onFail; the VolleyError itself, including any network response, is not passed on.
 */
package unnamed;

import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

public final class VolleyErrorForwarder
    implements Response.ErrorListener
{
    public final ICommonRequestListener listener;

    @Override
    public final void onErrorResponse(final VolleyError error)
    {
        // getMessage may be null, so onFail can receive null.
        listener.onFail(error.getMessage());
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public VolleyErrorForwarder(final ICommonRequestListener listener) {
            this.listener = listener;
        }

}
