/*
 * Stateless Volley error listener, shared through INSTANCE, that turns any request failure into a
 * UserEvent with code 3 posted on the default EventBus.
 */
package com.xm.ark.coin.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.UserEvent;

import org.greenrobot.eventbus.EventBus;

public final class UserEventErrorListener implements Response.ErrorListener {
    public static final UserEventErrorListener INSTANCE = new UserEventErrorListener();

    private UserEventErrorListener() {
    }

    /**
     * The VolleyError itself is ignored; subscribers only learn that a failure happened.
     */
    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        EventBus.getDefault().post(new UserEvent(3));
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
