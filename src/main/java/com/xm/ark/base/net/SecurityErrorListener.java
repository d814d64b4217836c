/*
 * Forwards a Volley error for a secure request to that request's own error listener. The
 * VolleyError object is passed through as received. When logging is enabled it first reads the
 * request data and the error's message, but the forwarding does not depend on that branch.
 */
package com.xm.ark.base.net;

import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.StringHelper;

public final class SecurityErrorListener implements Response.ErrorListener {
    /**
     * Read as an AbstractNetRequest, so SecurityNetRequest must be a subtype of it.
     */
    public final SecurityNetRequest request;
    /**
     * Stored at construction but not read in onErrorResponse.
     */
    public final String url;

    public SecurityErrorListener(SecurityNetRequest request, String url) {
        this.request = request;
        this.url = url;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        AbstractNetRequest request = this.request;
        // A null request fails here with NullPointerException before logging or forwarding starts.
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
            StringHelper.decryptAll("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==", "RVZXSlNBa0RBDA==", "VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==",
                    "f1ZFSFldS1UJ");
            // Volley may hand over a null error, so the message is only read when an error is
            // present.
            if (error != null) {
                error.getMessage();
            }
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
        // The error goes through as given, even if it is null; with no error listener set, the
        // failure is silently dropped.
        if (null != request.mErrorListener) {
            request.mErrorListener.onErrorResponse(error);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
