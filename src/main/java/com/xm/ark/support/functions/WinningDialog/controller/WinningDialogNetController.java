/*
 * Builds the POST requests behind WinningDialogController. Each method resolves a URL with the
 * inherited getUrl, fills a JSON body and sends it through requestBuilder with the caller's
 * listeners. Paths and JSON keys are produced by StringDecryptor at run time, and getFunName
 * overrides the hook from BaseNetController.
 */
package com.xm.ark.support.functions.WinningDialog.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class WinningDialogNetController extends BaseNetController {
    private static final String secondaryPath = StringDecryptor.decrypt("");
    private static final String wheelCoinDoublePath = StringDecryptor.decrypt("");

    @Override // com.xm.ark.base.net.BaseNetController
    protected String getFunName() {
        String decrypt = StringDecryptor.decrypt("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return decrypt;
    }

    protected WinningDialogNetController(Context context) {
        super(context);
    }

    /**
     * The single string argument is sent under one key.
     */
    void requestThirdPartyData(String str, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecryptor.decrypt(""));
        // If building the body or the request throws, the exception is dropped and neither
        // listener runs, so the caller sees no response at all.
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecryptor.decrypt(""), str);
            // Method(1) is Volley's code for POST.
            requestBuilder().Url(url).Json(jSONObject).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception unused) {
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Sends i, j and i2 under three separate keys, in that order. A failure while building is
     * printed instead of dropped, but the listeners still do not run.
     */
    void requestDoubleCoin(long j, int i, int i2, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // This path is the static field, resolved once when the class loads.
        String url = getUrl(wheelCoinDoublePath);
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecryptor.decrypt(""), i);
            jSONObject.put(StringDecryptor.decrypt(""), j);
            jSONObject.put(StringDecryptor.decrypt(""), i2);
            requestBuilder().Url(url).Json(jSONObject).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
