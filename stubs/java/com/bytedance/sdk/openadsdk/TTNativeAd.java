// Stand-in for the Pangle (CSJ) ad SDK self-rendered native ad com.bytedance.sdk.openadsdk.TTNativeAd (no registry serves
// the SDK): a placeholder ad's texts and views; a registered view tells of its show when attached and of a click when tapped.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TTNativeAd {
    /** The SDK's interaction types: 2 opens a page in the browser, 4 downloads an app. */
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    final Context context;

    TTNativeAd(Context context) {
        this.context = context;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    public String getTitle() { return "Ad"; }

    public String getDescription() { return "Ad"; }

    public String getButtonText() { return ""; }

    public String getSource() { return ""; }

    public int getInteractionType() { return INTERACTION_TYPE_BROWSER; }

    /** The ad's own (video) view: a placeholder. */
    public View getAdView() {
        return AdPlaceholder.newView(context);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (container != null && listener != null) {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) { listener.onAdShow(TTNativeAd.this); }
                @Override public void onViewDetachedFromWindow(View v) {}
            });
            if (container.isAttachedToWindow()) listener.onAdShow(this);
        }
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(v, this); });
            }
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                view.setOnClickListener(v -> { if (listener != null) listener.onAdCreativeClick(v, this); });
            }
        }
    }
}
