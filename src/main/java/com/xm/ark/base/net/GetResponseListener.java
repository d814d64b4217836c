/*
 * Forwards a Volley success response for a GET request to the request's own listener. The response
 * string is passed on unchanged. When logging is enabled it first reads the request's data, but
 * forwarding happens whether or not logging is on.
 */
package com.xm.ark.base.net;

import android.os.Build;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.Objects;

import org.json.JSONObject;

public final class GetResponseListener implements Response.Listener<String> {
    /**
     * Assigned to an AbstractNetRequest local in onResponse, so GETNetRequest must be a subtype of
     * it.
     */
    public final GETNetRequest request;
    /**
     * Stored at construction but never read by onResponse.
     */
    public final String url;

    public GetResponseListener(GETNetRequest request, String url) {
        this.request = request;
        this.url = url;
    }

    @Override
    public final void onResponse(String response) {
        AbstractNetRequest request = this.request;
        // A listener built with a null request fails here with NullPointerException, before any
        // logging or forwarding.
        Objects.requireNonNull(request);
        if (LogUtils.isLogEnable()) {
            // 调试信息，仅在日志开启时计算
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            JSONObject requestData = request.mRequestData;
            if (requestData != null) {
                requestData.toString();
            }
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }

        // If the request has no listener, the response is dropped and no error is raised.
        if (null != request.mListener) {
            request.mListener.onResponse(response);
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
