/*
 * Volley request helper for the widget feature, built on BaseNetController. getFunName supplies
 * the function name that the base controller uses. request2 sends one GET request and hands the
 * JSON reply or the error to the caller's listeners.
 */
package com.xm.ark.support.functions.widget;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

class WidgetNetController extends BaseNetController {

    private final String logTag = getClass().getSimpleName();

    @Override
    protected String getFunName() {
        String decrypt = StringDecryptor.decrypt("");
        for (int i = 0; i < 10; i++) {
        }
        return decrypt;
    }

    WidgetNetController(Context context) {
        super(context);
    }

    /**
     * The URL comes from getUrl with a fixed path. An exception thrown while building or queueing
     * the request is caught and printed, and in that case this method triggers neither listener.
     */
    void request2(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecryptor.decrypt(""));
        try {
            // An empty JSON object is attached as the body even though the method is GET.
            requestBuilder().Url(url).Json(new JSONObject())
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(Request.Method.GET)
                    .build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
