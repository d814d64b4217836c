/*
 * Handles the confirm button on the cancel-confirm panel of LogoutHintActivity. It switches the
 * privacy setting off and then requests the ad config. The rest of the flow happens asynchronously
 * in LogoutResponseListener or LogoutErrorListener.
 */
package com.xm.ark.adcore.logout;

import android.os.Build;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.ad.controller.AdConfigFetcher;
import com.xm.ark.deviceActivate.DeviceActivateManager2;

import java.util.Objects;

public final class LogoutConfirmClickListener implements View.OnClickListener {
    public final LogoutHintActivity activity;

    public LogoutConfirmClickListener(LogoutHintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LogoutHintActivity activity = this.activity;
        // Throws NullPointerException if the listener was built with a null activity, before any
        // setting is changed.
        Objects.requireNonNull(activity);
        DeviceActivateManager2.getInstance().setPrivacyEnabled(false, false);
        // Returns at once; success later clears the saved cancel state and closes the screen,
        // while failure only leads to a toast.
        AdConfigFetcher.getInstance(activity).requestAdConfig(new LogoutResponseListener(activity),
                new LogoutErrorListener(activity));
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // The click is reported to Sensors analytics after the request has been queued.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
