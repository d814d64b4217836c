/*
 * A Volley success listener that forwards a JSON response to the listener stored on a NetRequest.
 * onResponse reads the request data and the response as strings without using them, then hands the
 * same response object to request.mListener if one is set.
 */
package com.xm.ark.base.net;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;

import java.util.Objects;

import org.json.JSONObject;

public final class RequestSuccessListener implements Response.Listener<JSONObject> {
    public final NetRequest request;
    public final String tag;

    public RequestSuccessListener(NetRequest netRequest, String tag){
        this.request = netRequest;
        this.tag = tag;
    }

    @Override
    public final void onResponse(JSONObject response){
        NetRequest request = this.request;

        // Throws NullPointerException if no request was supplied.
        Objects.requireNonNull(request);
        JSONObject response1 = response;
        // 解码日志文本，结果未被使用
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
        if (response1 != null) {
            response1.toString();
        }
        StringDecryptor.decrypt("");

        // Read at callback time, so a listener set on the request later is still used; a null
        // listener means the response is not delivered.
        Response.Listener<JSONObject> listener = request.mListener;
        if (listener != null) {
            listener.onResponse(response1);
        }
        for (int i = 0; i < 10; i++) {}
    }

}
