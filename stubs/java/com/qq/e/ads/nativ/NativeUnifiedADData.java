// Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: native ad data com.qq.e.ads.nativ.NativeUnifiedADData.
// A placeholder picture-and-text ad titled "Ad" with no pictures; no app to download.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.PlaceholderAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeUnifiedADData implements IBidding {
    /** Pattern type of a two-picture, two-text ad (no video). */
    private static final int NATIVE_2IMAGE_2TEXT = 1;

    private NativeADEventListener eventListener;
    private boolean exposed;
    private boolean destroyed;

    NativeUnifiedADData() {}

    public String getTitle() { return "Ad"; }

    public String getDesc() { return ""; }

    public String getIconUrl() { return ""; }

    public String getImgUrl() { return ""; }

    public List<String> getImgList() { return new ArrayList<>(); }

    public int getAdPatternType() { return NATIVE_2IMAGE_2TEXT; }

    public boolean isAppAd() { return false; }

    /** Only app ads carry these details. */
    public NativeUnifiedADAppMiitInfo getAppMiitInfo() { return null; }

    public int getECPM() { return -1; }

    public String getECPMLevel() { return null; }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", Integer.toHexString(System.identityHashCode(this)));
        return info;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    /** Clicks on the given views are ad clicks; the ad is exposed once the container is on screen. */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> { if (eventListener != null && !destroyed) eventListener.onADClicked(); });
            }
        }
        if (container == null) return;
        if (container.isAttachedToWindow()) expose();
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { expose(); }
            @Override public void onViewDetachedFromWindow(View v) {}
        });
    }

    private void expose() {
        if (exposed || destroyed) return;
        exposed = true;
        PlaceholderAds.post(() -> { if (eventListener != null) eventListener.onADExposed(); });
    }

    /** The placeholder has no video: the media view shows the placeholder picture. */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        if (mediaView == null) return;
        mediaView.removeAllViews();
        mediaView.addView(PlaceholderAds.newView(mediaView.getContext()),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void resume() {}

    @Override
    public void sendWinNotification(int price) {}

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {}

    public void destroy() {
        destroyed = true;
        eventListener = null;
    }
}
