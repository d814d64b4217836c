// Stand-in for the Baidu Mobads ad SDK, which no registry serves: native ad data com.baidu.mobads.sdk.api.XAdNativeResponse.
// A placeholder picture-and-text ad titled "Ad", with no pictures, no video and no app to download.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XAdNativeResponse implements NativeResponse {
    /** Style type of a large-picture feed ad. */
    private static final int STYLE_LARGE_PICTURE = 28;

    private AdInteractionListener listener;
    private boolean exposed;
    private String winPrice;
    private String lossReason;

    XAdNativeResponse() {}

    @Override public String getTitle() { return "Ad"; }

    @Override public String getDesc() { return ""; }

    @Override public String getIconUrl() { return ""; }

    @Override public String getImageUrl() { return ""; }

    @Override public List<String> getMultiPicUrls() { return new ArrayList<>(); }

    @Override public String getBaiduLogoUrl() { return ""; }

    @Override public String getBrandName() { return ""; }

    @Override public String getVideoUrl() { return ""; }

    @Override public int getDuration() { return 0; }

    @Override public int getAdActionType() { return ACTION_TYPE_LANDING_PAGE; }

    @Override public int getStyleType() { return STYLE_LARGE_PICTURE; }

    @Override public String getECPMLevel() { return ""; }

    @Override public void biddingSuccess(String price) { winPrice = price; }

    @Override public void biddingFail(String reason, HashMap<String, Object> extras) { lossReason = reason; }

    /** There is no video to preload. */
    public void preloadVideoMaterial() {}

    /** Clicks on the given views are ad clicks; the ad is exposed once the container is on screen. */
    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener l) {
        this.listener = l;
        List<View> all = new ArrayList<>();
        if (clickViews != null) all.addAll(clickViews);
        if (creativeViews != null) all.addAll(creativeViews);
        for (View v : all) v.setOnClickListener(view -> { if (listener != null) listener.onAdClick(); });
        if (container == null) return;
        if (container.isAttachedToWindow()) expose();
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { expose(); }
            @Override public void onViewDetachedFromWindow(View v) {}
        });
    }

    private void expose() {
        if (exposed) return;
        exposed = true;
        AdPlaceholder.post(() -> { if (listener != null) listener.onADExposed(); });
    }

    @Override
    public void recordImpression(View view) {
        exposed = true;
    }
}
