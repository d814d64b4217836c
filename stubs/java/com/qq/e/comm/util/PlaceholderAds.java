// Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: the stand-in's own shared plumbing
// (placeholder view, full-screen placeholder, main-thread delivery, fill check). No network, no real ads.
package com.qq.e.comm.util;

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

import com.qq.e.comm.managers.GDTAdSdk;

import java.lang.ref.WeakReference;

public final class PlaceholderAds {
    /** Length of a placeholder "video". */
    public static final long VIDEO_MILLIS = 5000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static WeakReference<Activity> resumed = new WeakReference<>(null);
    private static boolean tracking;

    private PlaceholderAds() {}

    /** Follows the app's resumed activity, where ads made with an application context show (as the SDK's own activity would). */
    public static synchronized void trackActivities(Context context) {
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

    /** The activity to show a full-screen ad over: the given context if it is one, else the resumed one (or null). */
    public static Activity hostActivity(Context context) {
        if (context instanceof Activity) return (Activity) context;
        Activity activity = resumed.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }

    /** The error the SDK answers a load with, or null when it fills the position. */
    public static AdError checkLoad(String posId) {
        if (!GDTAdSdk.isInitialized()) return new AdError(2003, "SDK is not initialised");
        if (TextUtils.isEmpty(posId)) return new AdError(4001, "position id is empty");
        return null;
    }

    /** A plain view standing for an ad: a solid colour and the word "Ad". */
    public static View newView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0x00, 0x79, 0x6B));
        view.setMinimumHeight(120);
        return view;
    }

    /** Shows a full-screen placeholder over the activity: a tap is a click, "Close" or Back dismisses it. */
    public static Dialog showFullScreen(Activity activity, Runnable onClick, Runnable onClose) {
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

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void remove(Runnable task) {
        MAIN.removeCallbacks(task);
    }
}
