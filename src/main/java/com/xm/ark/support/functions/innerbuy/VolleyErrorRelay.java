/*
 * Forwards a Volley request failure to the caller's error callback, after converting it into a
 * CommonResp with CommonResp.dealByVolleyError.
 */
package com.xm.ark.support.functions.innerbuy;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CommonResp;

/**
 * Volley适配器
 */
public final class VolleyErrorRelay implements Response.ErrorListener {

    public final CallBackErrorListener errorListener;

    public VolleyErrorRelay(CallBackErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The conversion runs on every failure, so the callback receives a CommonResp rather than
        // the raw VolleyError.
        errorListener.onError(CommonResp.dealByVolleyError(error));
    }
}
