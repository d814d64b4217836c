/*
 * Adapts a Volley error callback to ICommonRequestListener. Only the error's message reaches
 * onFail, and the VolleyError itself, with any network response, is dropped.
 */
package com.xm.ark.adcore.ad.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

public final class ErrorForwarder implements Response.ErrorListener {
    public final ICommonRequestListener listener;

    public ErrorForwarder(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Throwable.getMessage may return null, so onFail can receive null.
        this.listener.onFail(error.getMessage());
    }
}
