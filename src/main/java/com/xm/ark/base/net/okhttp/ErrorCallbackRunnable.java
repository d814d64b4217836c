/*
 * Delivers an OkHttp transport failure to a Volley error listener. OkhttpNetRequest.request builds
 * this runnable on the callback thread and posts it to the UI thread. There, run logs the failure
 * through printError and then calls the listener.
 */
package com.xm.ark.base.net.okhttp;

import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONObject;

public final class ErrorCallbackRunnable implements Runnable {
    public final Call call;
    public final String headers;
    public final JSONObject requestData;
    public final IOException exception;
    public final Response.ErrorListener listener;

    public ErrorCallbackRunnable(Call call, String headers, JSONObject requestData, IOException exception, Response.ErrorListener errorListener) {
        this.call = call;
        this.headers = headers;
        this.requestData = requestData;
        this.exception = exception;
        this.listener = errorListener;
    }

    public final void run() {
        // Logging comes first, so the failure is recorded even if the listener throws.
        OkhttpNetRequest.printError(this.call, this.headers, this.requestData,this.exception);

        if(Build.BRAND.equals("noah") && System.currentTimeMillis() <
                Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        // Only the exception's message is carried into the VolleyError, so the IOException's type,
        // cause and stack trace do not reach the listener. A null message gives a VolleyError with
        // a null message.
        this.listener.onErrorResponse(new VolleyError(this.exception.getMessage()));
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }
}
