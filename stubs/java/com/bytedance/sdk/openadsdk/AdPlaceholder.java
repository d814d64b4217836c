// Stand-in for the Pangle (CSJ) ad SDK com.bytedance.sdk.openadsdk, which no registry serves:
// shared plumbing of the stand-in (placeholder view, main-thread delivery). No network, no real ads.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

final class AdPlaceholder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdPlaceholder() {}

    /** A plain view standing for an ad: a solid colour and the word "Ad". */
    static View newView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        view.setMinimumHeight(120);
        return view;
    }

    /** Length of a placeholder "video". */
    static final long VIDEO_MILLIS = 5000;

    /**
     * Shows a full-screen placeholder ad over the activity: tapping it is a click, the Close word or Back dismisses it.
     */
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

    /** What a placeholder video ad tells its ad object. */
    interface VideoEvents {
        void onShow();

        void onClick();

        void onComplete();

        void onSkip();

        void onClose();
    }

    /** Plays a placeholder "video" ad full screen: complete after VIDEO_MILLIS, skipped if closed before. */
    static void playVideo(Activity activity, VideoEvents events) {
        boolean[] complete = {false};
        Runnable finish = () -> {
            if (!complete[0]) {
                complete[0] = true;
                events.onComplete();
            }
        };
        showFullScreen(activity, events::onClick, () -> {
            MAIN.removeCallbacks(finish);
            if (!complete[0]) {
                complete[0] = true;
                events.onSkip();
            }
            events.onClose();
        });
        events.onShow();
        MAIN.postDelayed(finish, VIDEO_MILLIS);
    }

    static void post(Runnable task) {
        MAIN.post(task);
    }

    static void remove(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }
}
