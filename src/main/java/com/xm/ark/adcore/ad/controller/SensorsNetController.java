/*
 * Sends statistics data. postJson nests the given JSON under one key and POSTs it to a path on the
 * getHostXmsensors host, reporting to the caller's listeners. uploadData does not use the network
 * here; it hands the event to StatisticsCacheManager.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StatisticsCacheManager;

/**
 * 上传神策数据
 */
public class SensorsNetController extends BaseNetController {
    private final String endpointKey;

    protected SensorsNetController(Context context) {
        super(context);

        endpointKey = StringDecryptor.decrypt("eENaV1dXa1hWWE5WeF1CcFdeR0RCX1pdRA==");
    }

    @Override
    protected String getFunName() {
       // The name BaseNetController asks each subclass for, returned from StringDecryptor.decrypt.
       return StringDecryptor.decrypt("XlBTVlNSXG9AXkhdVV1pQF1CRV9OVg==");
    }

    protected void postJson(JSONObject reportJson, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = getHostXmsensors(StringDecryptor.decrypt("AlJGURlQV11eWUMcQ0haXFlUYF5IXVVdY0BdQmNEQkNTSkJK"));
        try {
            JSONObject object = new JSONObject();
            // Outer wrapper: the caller's object becomes the value of this single key.
            object.put(StringDecryptor.decrypt("XVJEWVtA"), reportJson);

            requestBuilder().Url(url).Json(object)
                    .Success(successListener).Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build().request();
        } catch (JSONException e) {
            // A JSONException stops the request before it is built, so neither listener is called.
            e.printStackTrace();
        }
    }

    public void uploadData (String eventName, JSONObject properties) {
        // mContext comes from BaseNetController, and StatisticsCacheManager decides how and when
        // the event is sent.
        StatisticsCacheManager.getInstance(mContext).sendEvent(eventName, properties);
    }

}
