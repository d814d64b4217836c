/*
 * Turns a Volley error into an ICommonRequestListener.onFail call carrying only the message text.
 * GlobalConfigManager pairs it with SuccessListenerAdapter.
 */
package com.xm.ark.adcore.ad.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

public final class ErrorListenerAdapter implements Response.ErrorListener {
    public final ICommonRequestListener listener;

    public ErrorListenerAdapter(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The message may be null, as Throwable.getMessage allows.
        this.listener.onFail(error.getMessage());
    }
}
