/*
 * Sends two requests to the commerce host through the builder inherited from BaseNetController:
 * one binds an account to a uid, the other fetches a login sign. Each builds its URL with
 * NetSeverUtils from a fixed action constant and passes the caller's success and error listeners
 * straight to the request, so results arrive only through those callbacks.
 */
package com.xm.ark.support.commonsdk.aliapi;

import android.content.Context;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONObject;

public class AliLoginNetController extends BaseNetController {

    static {
        StringDecryptor.decrypt("");
    }

    /**
     * Action path segments appended to the URL by NetSeverUtils.getUrl; computed once when the
     * class loads.
     */
    private static final String aiLoginSignAction = StringDecryptor.decrypt("");
    private static final String bindAliAction = StringDecryptor.decrypt("");

    public AliLoginNetController(Context context) {
        super(context);
    }

    public void bindAli(String uid, String aliAccout, Response.Listener<JSONObject> resultListener,
                        Response.ErrorListener errorListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A failure while filling the body is only printed, so the request is still sent with
            // whatever fields were already added.
            jsonObject.put(StringDecryptor.decrypt(""), uid);
            jsonObject.put(StringDecryptor.decrypt(""), aliAccout);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String URL = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecryptor.decrypt(""), bindAliAction);
        // Method(1) matches the POST value in Volley's Request.Method; the JSON object is sent as
        // the request body.
        requestBuilder().Url(URL).Json(jsonObject).Success(resultListener).Fail(errorListener).Method(1)
                .build().request();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void getAiLoginSign(Response.Listener<JSONObject> resultListener,
                               Response.ErrorListener errorListener) {
        String URL = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecryptor.decrypt(""), aiLoginSignAction);
        // Also sent as POST, but with a null JSON body, so the URL alone identifies the request.
        requestBuilder().Url(URL).Json(null).Success(resultListener).Fail(errorListener).Method(1)
                .build().request();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected String getFunName() {
        // The returned name is computed on every call rather than cached.
        String decrypt = StringDecryptor.decrypt("");
        for (int i = 0; i < 10; i++) {
        }
        return decrypt;
    }
}
