/*
 * Sends ad reports to a statistics server and forwards event uploads through one lazily created,
 * process-wide instance. postReport wraps the report string in a JSON object and hands it to
 * SensorsNetController.postJson. It posts an AdEvent on the default EventBus with code 1 before
 * the request, code 2 on a response and code 3 on a Volley error. uploadData passes straight
 * through to the same net controller.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdEvent;

public class AdReportController {
    public static final String reportKey = StringDecryptor.decrypt("eENaV1dXa1hWWE5WdVdYR0pfX1pIQQ==");

    private static volatile AdReportController instance = null;
    private SensorsNetController netController;
    private AdReportController(Context context) {
        context.getApplicationContext();

        netController = new SensorsNetController(context);
    }

    public static AdReportController getInstance(Context context) {

        // Double-checked locking on the volatile field, so only one instance is built. Only the
        // first caller's context is used, and later contexts are ignored.
        if (instance == null) {
            synchronized (AdReportController.class) {
                if (instance == null) {
                    instance = new AdReportController(context);
                }
            }
        }
        return instance;
    }

    public void postReport(String reportJson) {
        // Code 1 goes out before the JSON is built, so listeners see it even when a JSONException
        // stops the request.
        EventBus.getDefault().post(new AdEvent(1));
        try {
            JSONObject requestObject = new JSONObject();
            // The report stays a string value here, and postJson wraps this object again under its
            // own key, so the body nests two levels deep.
            requestObject.put(StringDecryptor.decrypt("TFBCUUBaTElsVUVSWFZTXw=="), reportJson);
            netController.postJson(requestObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    EventBus.getDefault().post(new AdEvent(2));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    EventBus.getDefault().post(new AdEvent(3));
                }
            });
        } catch (JSONException e) {
            // On a JSONException no request is made and no code 2 or 3 event follows the code 1
            // already posted.
            e.printStackTrace();
        }
    }

    public void uploadData(String eventName, JSONObject properties) {
        netController.uploadData(eventName, properties);
    }
}
