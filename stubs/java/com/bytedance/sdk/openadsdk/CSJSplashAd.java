// Stand-in for the Pangle (CSJ) ad SDK splash ad com.bytedance.sdk.openadsdk.CSJSplashAd (no registry serves the SDK):
// a placeholder splash that counts down and closes by itself, or on "Skip".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CSJSplashAd {
    static final int CLOSE_CLICK_SKIP = 1;
    static final int CLOSE_COUNT_DOWN_OVER = 2;
    static final long COUNT_DOWN_MILLIS = 5000;

    private final Context context;
    private FrameLayout splashView;
    private SplashAdListener splashAdListener;
    private boolean closed;
    private final Runnable countDownOver = () -> close(CLOSE_COUNT_DOWN_OVER);

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    public int getInteractionType() {
        return 3; // landing page: nothing to download
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener listener) {}

    public void setSplashAdListener(SplashAdListener listener) {
        this.splashAdListener = listener;
    }

    /** Click-eye (the small view after the splash) is not offered by the stand-in: ready is never reported. */
    public void setSplashClickEyeListener(SplashClickEyeListener listener) {}

    public View getSplashView() {
        if (splashView == null) {
            splashView = new FrameLayout(context);
            View ad = AdPlaceholder.newView(context);
            ad.setOnClickListener(v -> {
                if (splashAdListener != null) splashAdListener.onSplashAdClick(this);
            });
            splashView.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView skip = new TextView(context);
            skip.setText("Skip");
            skip.setTextColor(Color.WHITE);
            skip.setBackgroundColor(Color.rgb(0x21, 0x21, 0x21));
            skip.setPadding(24, 12, 24, 12);
            skip.setOnClickListener(v -> close(CLOSE_CLICK_SKIP));
            splashView.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        if (container == null) return;
        View view = getSplashView();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (splashAdListener != null) splashAdListener.onSplashAdShow(this);
        AdPlaceholder.postDelayed(countDownOver, COUNT_DOWN_MILLIS);
    }

    public void showSplashClickEyeView(ViewGroup container) {
        if (container == null) return;
        View view = getSplashView();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
    }

    private void close(int closeType) {
        if (closed) return;
        closed = true;
        AdPlaceholder.remove(countDownOver);
        if (splashAdListener != null) splashAdListener.onSplashAdClose(this, closeType);
    }
}
