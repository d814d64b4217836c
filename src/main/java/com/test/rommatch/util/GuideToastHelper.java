package com.test.rommatch.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;
import com.test.rommatch.view.GuideToastView;

/**
 * The guide laid over a system settings page while the user looks for the app's switch there: a
 * GuideToastView in an overlay window, shown a moment after the settings page opens and taken away
 * when the app comes back.
 */
public final class GuideToastHelper {

    private static final long SHOW_DELAY = 500L;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static GuideToastView shownView;
    private static Runnable pending;

    private GuideToastHelper() {
    }

    /** Shows the guide naming the permission to switch on (vivo has its own look). */
    public static void showWithDelay(CharSequence permissionName, boolean isVivo) {
        post(() -> {
            GuideToastView view = new GuideToastView(Utils.getApp());
            view.showLayout(isVivo).setContent(permissionName);
            show(view);
        });
    }

    /** Shows the two-step guide of the settings pages that need the app found in a list first. */
    public static void showHtmlGuide(boolean fromSettings) {
        post(() -> {
            GuideToastView view = new GuideToastView(Utils.getApp());
            view.nextStep();
            show(view);
        });
    }

    public static void dismiss() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
        if (shownView != null) {
            WindowManager manager = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
            try {
                manager.removeViewImmediate(shownView);
            } catch (RuntimeException ignored) {
                // the window has already gone
            }
            shownView = null;
        }
    }

    private static void post(Runnable show) {
        dismiss();
        pending = () -> {
            pending = null;
            show.run();
        };
        handler.postDelayed(pending, SHOW_DELAY);
    }

    private static void show(GuideToastView view) {
        WindowManager manager = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        try {
            manager.addView(view, params);
            shownView = view;
        } catch (RuntimeException e) {
            // no overlay permission: the settings page shows without the guide
        }
    }
}
