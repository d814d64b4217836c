/*
 * Passes a JSON response from a Volley request on to the listener stored in the SecurityNetRequest
 * it was built with. It reads that request's request data and listener fields, and it does no
 * parsing or error handling of its own.
 */
package com.xm.ark.base.net;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.StringHelper;

public final class NetResponseListener implements Response.Listener<JSONObject> {
    
    @Override
    public final  void onResponse(JSONObject param) {
        AbstractNetRequest request = this.request;
        // A listener built with a null request fails here with a NullPointerException before
        // anything is delivered.
        Objects.requireNonNull(request);
        if (LogUtils.isLogEnable()) {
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
            StringHelper.decryptAll("VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==", "RVZXSlNBa0RBDA==",
                    "VV5FW1NdXUNXXXJ9c2xpYX1hZnN+Zw==", "f1ZFSFldS1UJ");
            if (param != null) {
                param.toString();
            }
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
        // The response object goes on unchanged. If the request has no listener, the response is
        // dropped without notice.
        Response.Listener listener = request.mListener;
        if (listener != null) {
            listener.onResponse(param);
        }
        if (1024 * 64 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    
    public final SecurityNetRequest request;
    
    public final String requestTag;
    
    
    /**
     * The tag is only stored; onResponse depends only on the request.
     */
    public NetResponseListener(SecurityNetRequest request, String requestTag) {
        super();
        this.request = request;
        this.requestTag = requestTag;
    
    }
}
