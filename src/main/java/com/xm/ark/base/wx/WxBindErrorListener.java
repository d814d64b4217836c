/*
 * Turns a Volley network error from the bind request into a failed WxBindResult and hands it to
 * the same listener that receives successful results. Callers therefore see a single result type
 * for both outcomes.
 */
package com.xm.ark.base.wx;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;

public final class WxBindErrorListener implements Response.ErrorListener {

    /**
     * 绑定结果回调
     */
    public final Response.Listener listener;

    public WxBindErrorListener(final Response.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        if (this.listener != null) {
            WxBindResult bindResult = new WxBindResult();
            bindResult.setSuccess(false);
            NetworkResponse response = error.networkResponse;
            // The HTTP status becomes the code when a response exists.
            if (response != null) {
                bindResult.setCode(response.statusCode);
            }
            // Code 0 means success elsewhere, so a missing status becomes -1. For example, a
            // timeout with no response ends with code -1, while an HTTP 500 keeps code 500.
            if (bindResult.getCode() == 0) {
                bindResult.setCode(-1);
            }
            bindResult.setMsg(error.getMessage());

            listener.onResponse(bindResult);
        }
        StringDecryptor.decrypt("");
        String message = error.getMessage();

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
