/*
 * A Volley error listener that forwards a failure to the error listener stored on a NetRequest.
 * onErrorResponse reads the request's mRequestData and the error message without using either
 * result, then calls request.mErrorListener if one is set. The tag is stored but not read in this
 * class.
 */
package com.xm.ark.base.net;

import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;

import java.util.Objects;

import org.json.JSONObject;

public final class RequestErrorListener implements Response.ErrorListener {
    public final NetRequest request;
    public final String tag;

    public RequestErrorListener(NetRequest netRequest, String tag){
        this.request = netRequest;
        this.tag = tag;
    }

    @Override
    public final void onErrorResponse(VolleyError error){
        NetRequest request = this.request;
            // Throws NullPointerException at callback time if the listener was built without a
            // request.
            Objects.requireNonNull(request);
            VolleyError error1 = error;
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
            if (error1 != null) {
                error1.getMessage();
            }
            StringDecryptor.decrypt("");

            // The listener is read from the request at callback time, so one assigned after
            // construction still gets the error; when it is null, the error goes nowhere.
            Response.ErrorListener errorListener = request.mErrorListener;
            if (errorListener != null) {
                errorListener.onErrorResponse(error1);
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

    }

}
