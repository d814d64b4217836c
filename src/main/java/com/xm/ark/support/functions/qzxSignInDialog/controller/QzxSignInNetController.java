/*
 * Builds and queues a Volley JSON request that reports one named statistic, wrapping the caller's
 * data together with request headers and the device's Android id.
 */
package com.xm.ark.support.functions.qzxSignInDialog.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.device.Machine;

import org.json.JSONException;
import org.json.JSONObject;

public class QzxSignInNetController extends BaseNetController {

    private final String tag = this.getClass().getSimpleName();

    private Context context;

    protected QzxSignInNetController(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected String getFunName() {
        return StringDecryptor.decrypt("");
    }

    void postData(String statName, JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        // The endpoint is one decrypted URL, replaced by another when AdSdkLauncher allows net
        // mode.
        String API_URL = StringDecryptor.decrypt("");
        if (AdSdkLauncher.isNetModeAllowed()) {
            API_URL = StringDecryptor.decrypt("");
        }

        try {
            // body holds the headers, the caller data, the Android id and statName, and is nested
            // under one key of object, which also gets two fields set to zero.
            JSONObject object = new JSONObject();
            JSONObject body = new JSONObject();

            body.put(StringDecryptor.decrypt(""), AdSdkLauncher.buildRequestHeaders());
            body.put(StringDecryptor.decrypt(""), data);
            body.put(StringDecryptor.decrypt(""), Machine.getAndroidId(context));
            body.put(StringDecryptor.decrypt(""), statName);

            object.put(StringDecryptor.decrypt(""), body);
            object.put(StringDecryptor.decrypt(""), 0);
            object.put(StringDecryptor.decrypt(""), 0);

            // JsonObjectRequest uses POST when a body is passed, and response caching is turned
            // off for these reports.
            Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(API_URL, object, listener, errorListener);
            jsonObjectRequest.setShouldCache(false);

            // mRequestQueue comes from BaseNetController. A JSONException while building the
            // payload skips the request, so neither listener is called.
            mRequestQueue.add(jsonObjectRequest);


        } catch (JSONException e) {
        }
    }
}
