// Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: express ad view com.qq.e.ads.nativ.NativeExpressADView.
// Renders a placeholder with a "Close" word; exposure when on screen, click when tapped.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.PlaceholderAds;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout implements IBidding {
    private final ADSize size;
    private NativeExpressAD.NativeExpressADListener listener;
    private boolean rendered;
    private boolean exposed;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.size = size;
        this.listener = listener;
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override public int getECPM() { return -1; }
            @Override public String getECPMLevel() { return null; }
        };
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", Integer.toHexString(System.identityHashCode(this)));
        return info;
    }

    public void render() {
        removeAllViews();
        View ad = PlaceholderAds.newView(getContext());
        ad.setOnClickListener(v -> { if (listener != null) listener.onADClicked(this); });
        int height = size != null && size.height > 0 ? dp(size.height) : ViewGroup.LayoutParams.WRAP_CONTENT;
        addView(ad, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        TextView close = new TextView(getContext());
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.rgb(0x21, 0x21, 0x21));
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(v -> {
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            if (listener != null) listener.onADClosed(this);
        });
        addView(close, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        rendered = true;
        PlaceholderAds.post(() -> {
            if (listener == null) return;
            listener.onRenderSuccess(this);
            if (isAttachedToWindow()) expose();
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rendered) expose();
    }

    private void expose() {
        if (exposed || listener == null) return;
        exposed = true;
        listener.onADExposure(this);
    }

    @Override
    public void sendWinNotification(int price) {}

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {}

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
