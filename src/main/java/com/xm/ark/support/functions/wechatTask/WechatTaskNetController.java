/*
 * Network controller that requests a user's WeChat task with a GET call and passes the result to
 * the caller's listeners. It builds the URL from a fixed API path followed by the given userName.
 * getFunName overrides the BaseNetController hook with a fixed string.
 */
package com.xm.ark.support.functions.wechatTask;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

import unnamed.StringHelper;

public class WechatTaskNetController extends BaseNetController {
    private static final String apiPath = StringDecryptor.decrypt("");

    /**
     * Protected, so it is created from within the package, as WechatTaskController does.
     */
    protected WechatTaskNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String decrypt = StringDecryptor.decrypt("");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return decrypt;
    }

    void requestWxTask(String userName, Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        // getUrl turns the relative path into the full request URL; userName is appended directly
        // after apiPath.
        String url = getUrl(StringHelper.concat(new StringBuilder(), apiPath, userName));
        // The request carries an empty JSON body even though it is a GET call.
        JSONObject jsonObject = new JSONObject();
        requestBuilder().Url(url).Json(jsonObject).Success(listener).Fail(errorListener)
                .Method(Request.Method.GET)
                .build().request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("i am a java");
        }
    }
}
