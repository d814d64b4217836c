// Stand-in for the Kuaishou (kwad) ad SDK, which no registry serves: the stand-in's own shared plumbing
// (placeholder view, full-screen placeholder, main-thread delivery). No network, no real ads.
package com.kwad.sdk.api;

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

import java.util.HashMap;
import java.util.Map;

final class AdPlaceholder {
    static final long VIDEO_MILLIS = 5000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdPlaceholder() {}

    static View newView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0xE6, 0x51, 0x00));
        view.setMinimumHeight(120);
        return view;
    }

    static Map<String, Object> mediaExtraInfo(Object ad) {
        Map<String, Object> info = new HashMap<>();
        info.put("llsid", Integer.toHexString(System.identityHashCode(ad)));
        return info;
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

    /** What a placeholder video ad tells its ad object. */
    interface VideoEvents {
        void onStart();

        void onClick();

        void onEnd();

        void onSkip(long playedMillis);

        void onDismiss();
    }

    /** Plays a placeholder "video" full screen: ends after VIDEO_MILLIS, skipped if closed before. */
    static void playVideo(Activity activity, VideoEvents events) {
        long start = System.currentTimeMillis();
        boolean[] ended = {false};
        Runnable end = () -> {
            if (!ended[0]) {
                ended[0] = true;
                events.onEnd();
            }
        };
        showFullScreen(activity, events::onClick, () -> {
            MAIN.removeCallbacks(end);
            if (!ended[0]) {
                ended[0] = true;
                events.onSkip(System.currentTimeMillis() - start);
            }
            events.onDismiss();
        });
        events.onStart();
        MAIN.postDelayed(end, VIDEO_MILLIS);
    }

    static void post(Runnable task) {
        MAIN.post(task);
    }

    static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    static void remove(Runnable task) {
        MAIN.removeCallbacks(task);
    }
}
