package com.xm.ark.deviceActivate.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;

public final class DefaultErrorListener implements Response.ErrorListener {
    public static final DefaultErrorListener INSTANCE = new DefaultErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        error.getMessage();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private DefaultErrorListener() {
    }
}
