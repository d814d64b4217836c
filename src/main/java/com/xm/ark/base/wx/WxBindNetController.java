/*
 * Builds and sends the account bind request. The four user fields go into a JSON body that is
 * POSTed to the bind path on the commerce host. Success and error callbacks go straight to Volley
 * through BaseNetController's request builder, so results arrive asynchronously on the listeners
 * the caller passed in.
 */
package com.xm.ark.base.wx;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONObject;

public class WxBindNetController extends BaseNetController {

    /**
     * The bind path is resolved once, when the class loads, and shared by all instances.
     */
    private static final String API_BIND = StringDecryptor.decrypt("");

    protected WxBindNetController(Context context) {
        super(context);
    }

    public void bindWx(String icon, String nick, String openId, String unionId,
                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject bindObj = new JSONObject();
        // With org.json, a null value removes that key, so a missing field is left out of the body
        // rather than sent as null.
        try {
            bindObj.put(StringDecryptor.decrypt(""), icon);
            bindObj.put(StringDecryptor.decrypt(""), nick);
            bindObj.put(StringDecryptor.decrypt(""), openId);
            bindObj.put(StringDecryptor.decrypt(""), unionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBuilder().Url(getUrl(API_BIND))
                .Json(bindObj)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();

        for (int i = 0; ; i++) {
            if (i >= 10) {
                return;
            }
        }
    }

    @Override
    protected String getUrl(String url, String params) {
        String str = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), url, params);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return str;
    }

    @Override
    protected String getFunName() {
        String str = StringDecryptor.decrypt("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return str;
    }
}
