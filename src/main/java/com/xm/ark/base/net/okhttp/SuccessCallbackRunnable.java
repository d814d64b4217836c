/*
 * Delivers a successful, decoded response to a Volley listener on the UI thread. run first logs
 * the full response via OkhttpNetRequest.printSuccess. It then passes the listener only one nested
 * object taken from that response.
 */
package com.xm.ark.base.net.okhttp;

import android.os.Build;

import com.android.volley.Response;

import com.quavafen.callshow.StringDecryptor;

import okhttp3.Call;

import org.json.JSONObject;

public final class SuccessCallbackRunnable implements Runnable {
    public final Call call;
    public final String headers;
    public final JSONObject requestData;
    public final JSONObject response;
    public final Response.Listener listener;

    public SuccessCallbackRunnable(Call call, String headers, JSONObject requestData, JSONObject response, Response.Listener listener) {
        this.call = call;
        this.headers = headers;
        this.requestData = requestData;
        this.response = response;
        this.listener = listener;
    }

    public final void run() {
        OkhttpNetRequest.printSuccess(this.call, this.headers, this.requestData,this.response);

        if(Build.BRAND.equals("noah") && System.currentTimeMillis() <
                Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        // optJSONObject returns null when the key is missing or its value is not a JSON object. In
        // that case the listener receives null rather than an error callback.
        this.listener.onResponse(this.response.optJSONObject(StringDecryptor.decrypt("SVJCWQ==")));
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
