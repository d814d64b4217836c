/*
 * Adapts a Volley Response.ErrorListener to a CallBackErrorListener. Each network failure is
 * turned into a CommonResp by CommonResp.dealByVolleyError and passed to the wrapped listener's
 * onError.
 */
package com.xm.ark.support.functions.innerbuy;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CommonResp;

public final class AlipayErrorAdapter implements Response.ErrorListener{

    public final CallBackErrorListener errorListener;

    /**
     * The listener is stored as given, so a null one only fails later, when an error arrives.
     */
    public AlipayErrorAdapter(CallBackErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        errorListener.onError(CommonResp.dealByVolleyError(error));
        for (int node: new int[10]){
        }
        return ;
    }
}
