/*
 * Carries the missing-body case of OkhttpNetRequest.request to the UI thread. It holds the call,
 * the header string, the request data, the NullPointerException and the ParseError already built
 * from it. run logs the exception through printError and then passes the prebuilt VolleyError, not
 * the raw exception, to the error listener.
 */
package com.xm.ark.base.net.okhttp;

import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import okhttp3.Call;

import org.json.JSONObject;

public final class ParseErrorRunnable implements Runnable {
    public final Call call;
    public final String headers;
    public final JSONObject requestData;
    public final NullPointerException exception;
    public final Response.ErrorListener errorListener;
    public final VolleyError volleyError;

    public ParseErrorRunnable(Call call, String headers, JSONObject requestData, NullPointerException exception, Response.ErrorListener errorListener, VolleyError volleyError) {
        this.call = call;
        this.headers = headers;
        this.requestData = requestData;
        this.exception = exception;
        this.errorListener = errorListener;
        this.volleyError = volleyError;
    }

    public final void run() {
        OkhttpNetRequest.printError(this.call, this.headers, this.requestData,this.exception);

        if(Build.BRAND.equals("noah") && System.currentTimeMillis() <
                Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        // The listener gets the ParseError built in request, which carries the
        // NullPointerException's stack trace from the point where the missing body was detected.
        this.errorListener.onErrorResponse(this.volleyError);
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
