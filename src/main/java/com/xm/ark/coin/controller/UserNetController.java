/*
 * Sends user account requests through BaseNetController's request builder. Each method resolves
 * its URL with getUrl, fills a JSON body from its arguments, attaches the caller's Volley success
 * and failure listeners and sends; the methods differ only in path, body fields and the Method
 * code passed.
 */
package com.xm.ark.coin.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class UserNetController extends BaseNetController {
    private final String logTag = getClass().getSimpleName();

    public UserNetController(Context context) {
        super(context);
    }

    /**
     * Supplies the function name the base controller asks for, a fixed string from
     * StringDecryptor.
     */
    @Override // com.xm.ark.base.net.BaseNetController
    protected String getFunName() {
        String funName = StringDecryptor.decrypt("");
        for (int i = 0; i < 10; i++) {
        }
        return funName;
    }

    /**
     * Sends an empty JSON object as the body with Method code 0.
     */
    public void requestUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecryptor.decrypt(""));
        try {
            requestBuilder().Url(url).Json(new JSONObject()).Success(listener).Fail(errorListener).Method(0).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Puts the three arguments into the body under three fixed keys in argument order and sends
     * with Method code 2.
     */
    public void requestRecordList(int i, int i2, String str, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecryptor.decrypt(""), i);
            body.put(StringDecryptor.decrypt(""), i2);
            body.put(StringDecryptor.decrypt(""), str);
            requestBuilder().Url(url).Json(body).Success(listener).Fail(errorListener).Method(2).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i3 = 0; i3 < 10; i3++) {
        }
    }

    public void requestCoinLog(int i, int i2, String str, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecryptor.decrypt(""), i);
            // The second argument is sent only when positive, so 0 or a negative value leaves that
            // field out; for example (1, 0, s) sends two fields.
            if (i2 > 0) {
                body.put(StringDecryptor.decrypt(""), i2);
            }
            body.put(StringDecryptor.decrypt(""), str);
            requestBuilder().Url(url).Json(body).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
