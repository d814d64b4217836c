/*
 * Adapts a Volley error callback to ICommonRequestListener by forwarding only the error's message
 * text to onFail.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

/**
 * <pre>
 *     Remark:
 *         异常监听.
 * </pre>
 */
public final class RequestErrorListener implements Response.ErrorListener {
  public final ICommonRequestListener requestListener;

  public RequestErrorListener(ICommonRequestListener requestListener) {
    this.requestListener = requestListener;
  }

  @Override
  public final void onErrorResponse(VolleyError volleyError) {
    // VolleyError.getMessage() may return null, so onFail can receive null instead of a
    // description.
    this.requestListener.onFail(volleyError.getMessage());
  }
}
