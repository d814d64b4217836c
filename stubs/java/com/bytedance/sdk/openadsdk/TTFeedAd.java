// Stand-in for the Pangle (CSJ) ad SDK native feed ad com.bytedance.sdk.openadsdk.TTFeedAd (no registry serves the SDK).
// A placeholder ad: fixed plain texts, no media; registering views reports the show, a click on a click view the click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTFeedAd {
    final Context context;
    boolean destroyed;

    TTFeedAd(Context context) {
        this.context = context;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public String getTitle() {
        return "Placeholder ad";
    }

    public String getDescription() {
        return "A placeholder ad of the CSJ stand-in";
    }

    public String getButtonText() {
        return "Open";
    }

    /** 4: an app to download (as the SDK numbers it); the placeholder opens a page (2). */
    public int getInteractionType() {
        return 2;
    }

    public View getAdView() {
        return null;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        listener.onAdShow(this);
    }

    public void destroy() {
        destroyed = true;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTFeedAd ad);

        void onAdShow(TTFeedAd ad);
    }
}
