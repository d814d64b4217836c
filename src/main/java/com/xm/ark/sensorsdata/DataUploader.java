/*
 * A lazily created singleton forwards prepared JSON to a network controller built from the SDK's
 * application context. It offers three routes: a one-time profile upload, an event upload that
 * takes the event name separately, and a plain profile upload. Every listener discards its
 * outcome, so callers get no success or failure signal and nothing is retried.
 */
package com.xm.ark.sensorsdata;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.core.AdSdkLauncher;

import org.json.JSONObject;

/**
 * @Description 神策的上报的插件类
 */
class DataUploader {
    /**
     * Marked volatile so that the double-checked creation in getInstance publishes a fully
     * constructed object to other threads.
     */
    private volatile static DataUploader instance;
    private SensorsDataUploadNetController netController;

    private DataUploader() {
        netController = new SensorsDataUploadNetController(AdSdkLauncher.getAppContext());
    }

    public static DataUploader getInstance() {
        // The outer check avoids locking once the instance exists. The inner check stops two
        // threads that both passed the outer check from each constructing one.
        if (instance == null) {
            synchronized (DataUploader.class) {
                if (instance == null) {
                    instance = new DataUploader();
                }
            }
        }
        return instance;
    }

    /**
     * 上报用户属性(唯一)
     */
    public void uploadProfileOnce(JSONObject realJson) {
        // Used by EventTracker for PROFILE_SET_ONCE. The response is cast to JSONObject and then
        // left unused.
        netController.uploadJson(realJson,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        JSONObject jo = (JSONObject) response;
                        onSuccess();
                    }

                    public void onSuccess() {
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

    /**
     * 上报事件
     */
    public void uploadEvent(String event, JSONObject properties) {
        // Used for TRACK events. EventTracker passes properties already merged with the common and
        // stored profile fields, with the name kept apart.
        netController.uploadEncrypted(event, properties,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        JSONObject jo = (JSONObject) response;
                        onSuccess();
                    }

                    public void onSuccess() {
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

    /**
     * 上报数据
     */
    public void uploadProfile(JSONObject eventObj) {
        // Used for PROFILE_SET; unlike the other two routes, this listener has no success hook.
        netController.uploadPlain(eventObj,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        JSONObject jo = (JSONObject) response;
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

}
