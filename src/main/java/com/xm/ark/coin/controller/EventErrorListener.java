/*
 * Turns any Volley failure into a UserEvent with code 23 on the default EventBus, the failure code
 * that follows UserManager.bindAccount's start code 21.
 */
package com.xm.ark.coin.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.UserEvent;

import org.greenrobot.eventbus.EventBus;

public final class EventErrorListener implements Response.ErrorListener {
    public static final EventErrorListener INSTANCE = new EventErrorListener();
    private EventErrorListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The error is not attached, so subscribers learn only that the request failed, not why.
        EventBus.getDefault().post(new UserEvent(23));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
