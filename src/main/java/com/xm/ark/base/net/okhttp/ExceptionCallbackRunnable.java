package com.xm.ark.base.net.okhttp;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Hands a response that could not be parsed to the error listener on the main thread.
 */
public final class ExceptionCallbackRunnable implements Runnable {
    public final Call call;
    public final String headers;
    public final JSONObject requestData;
    public final Exception exception;
    public final Response.ErrorListener errorListener;
    public final VolleyError volleyError;

    public ExceptionCallbackRunnable(Call call, String headers, JSONObject requestData, Exception exception, Response.ErrorListener errorListener, VolleyError volleyError) {
        this.call = call;
        this.headers = headers;
        this.requestData = requestData;
        this.exception = exception;
        this.errorListener = errorListener;
        this.volleyError = volleyError;
    }

    @Override
    public void run() {
        OkhttpNetRequest.printError(call, headers, requestData, exception);
        errorListener.onErrorResponse(volleyError);
    }
}
