/*
 * Volley error listener that stores a success listener and an error listener but, on an error,
 * calls only the error listener with the same VolleyError; UserBindManager.fetchBindStatus uses it
 * for its failure path.
 */
package com.xm.ark.coin.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;

public final class ForwardingErrorListener implements Response.ErrorListener {
    public final Response.Listener listener;
    public final Response.ErrorListener errorListener;

    public ForwardingErrorListener(Response.Listener listener, Response.ErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /**
     * With a null errorListener the error is dropped and nothing is called.
     */
    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        Response.Listener listener = this.listener;
        Response.ErrorListener errorListener = this.errorListener;
        int i = UserBindManager.DEFAULT_ZERO;
        if (errorListener != null) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            volleyError.getMessage();
            errorListener.onErrorResponse(volleyError);
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
