/*
 * Serves as the shared Volley success listener for the wheel coin-double request, turning any
 * successful response into WheelEvent(12) on the default EventBus.
 */
package com.xm.ark.support.functions.WinningDialog.controller;

import com.android.volley.Response;
import com.xm.ark.base.common.events.WheelEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public final class WheelCoinResponseListener implements Response.Listener {
    /**
     * One instance is enough because the listener keeps no state, and the private constructor
     * keeps callers on it.
     */
    public static final WheelCoinResponseListener INSTANCE = new WheelCoinResponseListener();

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        // A non-JSONObject response throws ClassCastException here, before the event is posted.
        JSONObject jSONObject = (JSONObject) obj;
        EventBus.getDefault().post(new WheelEvent(12));
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private WheelCoinResponseListener() {
    }
}
