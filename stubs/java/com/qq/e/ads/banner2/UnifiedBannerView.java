// Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: banner view com.qq.e.ads.banner2.UnifiedBannerView.
// Loads a placeholder banner into itself; exposure when it is on screen, click when tapped.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.PlaceholderAds;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean loaded;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> params, String token) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /** Automatic refresh is not done by the stand-in: one load shows one placeholder. */
    public void setRefresh(int seconds) {}

    public void loadAD() {
        AdError error = PlaceholderAds.checkLoad(posId);
        PlaceholderAds.post(() -> {
            if (destroyed) return;
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            removeAllViews();
            android.view.View ad = PlaceholderAds.newView(getContext());
            ad.setOnClickListener(v -> listener.onADClicked());
            addView(ad, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            loaded = true;
            listener.onADReceive();
            if (isAttachedToWindow()) listener.onADExposure();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && !destroyed) listener.onADExposure();
    }

    public int getECPM() { return -1; }

    public String getECPMLevel() { return null; }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", Integer.toHexString(System.identityHashCode(this)));
        return info;
    }

    @Override
    public void sendWinNotification(int price) {}

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {}

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
