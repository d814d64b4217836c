/*
 * Adapts a Volley failure to ICommonRequestListener by passing the stored listener and only the
 * error's message to NetRequestNotify.error.
 */
package com.xm.ark.coin.controller;

import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;

public final class NetErrorListener implements Response.ErrorListener {
    public final ICommonRequestListener listener;

    public NetErrorListener(ICommonRequestListener listener) {
        this.listener = listener;
    }

    /**
     * Status codes and the network response are not forwarded, only the message string, which may
     * be null.
     */
    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        NetRequestNotify.error(this.listener, volleyError.getMessage());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
