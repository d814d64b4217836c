/*
 * Wraps another Volley error listener and hands each failure on to it unchanged; with a null
 * delegate the failure is dropped without any report.
 */
package com.xm.ark.coin.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;

public final class ErrorForwarder implements Response.ErrorListener {
    /**
     * May be null; it is set once at construction and never replaced.
     */
    public final Response.ErrorListener delegate;

    public ErrorForwarder(Response.ErrorListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Response.ErrorListener errorListener = this.delegate;
        int i = UserBindManager.DEFAULT_ZERO;
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        error.getMessage();
        // Without this check, a null delegate would throw here instead of quietly ignoring the
        // failure.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        for (int j = 0; j < 10; j++) {}
    }
}
