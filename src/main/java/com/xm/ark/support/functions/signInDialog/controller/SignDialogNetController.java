/*
 * Builds and sends the sign-in dialog's three server calls with the base controller's request
 * builder. Two are POSTs with an empty JSON body, and one is a GET whose URL carries the task
 * state. Each method only builds and queues its request. Results reach the caller through the
 * Volley success and error listeners it passes in. getFunName hands the base class a constant
 * function name.
 */
package com.xm.ark.support.functions.signInDialog.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class SignDialogNetController extends BaseNetController {
    private static final String signDialogKey = StringDecryptor.decrypt("");

    public SignDialogNetController(Context appContext) {
        super(appContext);
    }

    @Override // com.xm.ark.base.net.BaseNetController
    protected String getFunName() {
        String funName = StringDecryptor.decrypt("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return funName;
    }

    /**
     * 请求：签到翻倍
     */
    public void requestSignDouble(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // The URL comes from the base class's getUrl with a fixed path, and the body is an empty
        // JSON object.
        String url = getUrl(StringDecryptor.decrypt(""));
        // If building or queuing the request throws, the exception is caught and dropped, so
        // neither listener is called and no request goes out.
        try {
            JSONObject json = new JSONObject();
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(success)
                    .Fail(error)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 请求：签到去翻倍三倍奖励
     */
    void requestJddAward(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // This method is package-private, so only classes in this package, such as
        // SignInDialogController, can call it; otherwise it works like requestSignDouble.
        String url = getUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject json = new JSONObject();
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(success)
                    .Fail(error)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 请求：关闭弹窗结果插屏广告是否展示
     */
    public void requestShowCloseAd(int taskState, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // The second getUrl argument joins a fixed string with the decimal taskState, so a
        // taskState of 3 gives that string followed by "3".
        String url = getUrl(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + taskState);
        // This call uses GET rather than POST, and any exception is dropped the same way as in the
        // other requests.
        try {
            JSONObject json = new JSONObject();
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(success)
                    .Fail(error)
                    .Method(Request.Method.GET)
                    .build()
                    .request();
        } catch (Exception e) {
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
