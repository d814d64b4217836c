/*
 * Handles a title-bar click by finishing the Activity held as its context, then reports the click
 * to SensorsDataAutoTrackHelper.
 */
package com.obraren.tool.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class TitleBarBackClickListener implements View.OnClickListener {
    public final CommonTitleBar titleBar;
    public final Context context;

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        // The context must be an Activity; any other Context throws ClassCastException here,
        // before the click is tracked.
        Activity activity = (Activity) context;
        // Skips finish() when the activity is already finishing, so repeated taps do not call it
        // again.
        if (!activity.isFinishing()) {
            activity.finish();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public TitleBarBackClickListener(CommonTitleBar titleBar, Context context) {
        super();
        this.titleBar = titleBar;
        this.context = context;
    }
}
