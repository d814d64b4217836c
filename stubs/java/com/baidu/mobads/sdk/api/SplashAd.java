// Stand-in for the Baidu Mobads ad SDK, which no registry serves: splash ad com.baidu.mobads.sdk.api.SplashAd.
// A placeholder splash, dismissed when its time is up or on "Skip".
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SplashAd extends BiddingAd {
    private static final long SHOW_MILLIS = 5000;

    private final Context context;
    private final String adPlaceId;
    private final SplashInteractionListener listener;
    private boolean loaded;
    private boolean dismissed;
    private final Runnable timeUp = this::dismiss;
    private View shown;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        String error = AdPlaceholder.checkLoad(adPlaceId);
        AdPlaceholder.post(() -> {
            if (error != null) {
                listener.onAdFailed(error);
                return;
            }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        if (!loaded || container == null) {
            listener.onAdFailed("no ad to show");
            return;
        }
        FrameLayout root = new FrameLayout(context);
        View ad = AdPlaceholder.newView(context);
        ad.setOnClickListener(v -> listener.onAdClick());
        root.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView skip = new TextView(context);
        skip.setText("Skip");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.rgb(0x21, 0x21, 0x21));
        skip.setPadding(24, 12, 24, 12);
        skip.setOnClickListener(v -> dismiss());
        root.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        container.removeAllViews();
        container.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shown = root;
        listener.onAdPresent();
        root.postDelayed(timeUp, SHOW_MILLIS);
    }

    private void dismiss() {
        if (dismissed) return;
        dismissed = true;
        if (shown != null) shown.removeCallbacks(timeUp);
        listener.onAdDismissed();
    }

    public void destroy() {
        if (shown != null) shown.removeCallbacks(timeUp);
        dismissed = true;
    }
}
