// Stand-in for the Baidu Mobads ad SDK, which no registry serves: the stand-in's own shared plumbing
// (placeholder view, full-screen placeholder, main-thread delivery, fill check). No network, no real ads.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

final class AdPlaceholder {
    static final long VIDEO_MILLIS = 5000;
    static final int ERROR_NOT_INIT = 1010001;
    static final int ERROR_NO_PLACE_ID = 1020001;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static WeakReference<Activity> resumed = new WeakReference<>(null);
    private static boolean tracking;

    private AdPlaceholder() {}

    /** The error message the SDK answers a load with, or null when it fills the place. */
    static String checkLoad(String adPlaceId) {
        if (!BDAdConfig.initialized) return "SDK is not initialised";
        if (TextUtils.isEmpty(adPlaceId)) return "ad place id is empty";
        return null;
    }

    static int errorCode(String adPlaceId) {
        return BDAdConfig.initialized ? ERROR_NO_PLACE_ID : ERROR_NOT_INIT;
    }

    static View newView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        view.setMinimumHeight(120);
        return view;
    }

    /** Follows the app's resumed activity, where ads made with an application context show. */
    static synchronized void trackActivities(Context context) {
        if (tracking || !(context.getApplicationContext() instanceof Application)) return;
        tracking = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) { resumed = new WeakReference<>(activity); }
            @Override public void onActivityCreated(Activity activity, Bundle state) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }

    static Activity hostActivity(Context context) {
        if (context instanceof Activity) return (Activity) context;
        Activity activity = resumed.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }

    static Dialog showFullScreen(Activity activity, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        View ad = newView(activity);
        ad.setOnClickListener(v -> { if (onClick != null) onClick.run(); });
        root.addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(activity);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.rgb(0x21, 0x21, 0x21));
        close.setPadding(24, 12, 24, 12);
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> { if (onClose != null) onClose.run(); });
        dialog.show();
        return dialog;
    }

    /** What a placeholder video ad tells its ad object; playScale is the share of the video watched (0..1). */
    interface VideoEvents {
        void onShow();

        void onClick();

        void onComplete();

        void onSkip(float playScale);

        void onClose(float playScale);
    }

    static void playVideo(Activity activity, VideoEvents events) {
        long start = System.currentTimeMillis();
        boolean[] complete = {false};
        Runnable finish = () -> {
            if (!complete[0]) {
                complete[0] = true;
                events.onComplete();
            }
        };
        showFullScreen(activity, events::onClick, () -> {
            MAIN.removeCallbacks(finish);
            float scale = Math.min(1f, (System.currentTimeMillis() - start) / (float) VIDEO_MILLIS);
            if (!complete[0]) {
                complete[0] = true;
                events.onSkip(scale);
            }
            events.onClose(complete[0] && scale >= 1f ? 1f : scale);
        });
        events.onShow();
        MAIN.postDelayed(finish, VIDEO_MILLIS);
    }

    static void post(Runnable task) {
        MAIN.post(task);
    }
}
