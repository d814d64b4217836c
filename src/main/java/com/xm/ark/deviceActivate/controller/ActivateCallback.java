package com.xm.ark.deviceActivate.controller;

import com.android.volley.Response;

import org.json.JSONObject;

import unnamed.DeviceFingerprint;

public final class ActivateCallback implements DeviceFingerprint.DeviceIdCallback {
    @Override
    public final void onIdReady(String deviceId) {
        controller.postActivateRequest(
                json, url, listener, errorListener, installTime, deviceId);
    }

    public ActivateCallback(DeviceActivateNetController controller, JSONObject json, String url,
            Response.Listener listener,
            Response.ErrorListener errorListener,
            long installTime) {
        this.controller = controller;
        this.json = json;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
        this.installTime = installTime;
    }

    public final DeviceActivateNetController controller;
    public final JSONObject json;
    public final String url;
    public final Response.Listener listener;
    public final Response.ErrorListener errorListener;
    public final long installTime;

}
