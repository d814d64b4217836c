/*
 * Acts as a Volley success listener that casts the response to WxUserLoginResult and then runs the
 * stored Runnable, reading nothing from the result.
 */
package com.xm.ark.support.functions.coin;

import android.os.Build;

import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

public final class LoginCallbackListener implements Response.Listener {
    public final Runnable callback;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        Runnable runnable = this.callback;
        // A response of any other type throws ClassCastException here, before the callback runs.
        WxUserLoginResult wxUserLoginResult = (WxUserLoginResult) obj;
        // callback is not null-checked, so a listener built with null throws NullPointerException
        // on the first response.
        runnable.run();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public LoginCallbackListener(Runnable runnable) {
        this.callback = runnable;
    }
}
