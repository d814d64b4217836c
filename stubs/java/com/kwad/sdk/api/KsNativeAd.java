// Stand-in for the Kuaishou (kwad) ad SDK, which no registry serves: native ad data com.kwad.sdk.api.KsNativeAd.
// A placeholder titled "Ad" with no pictures and no app to download; it has no video (the video view is the placeholder).
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAd {
    /** Interaction type of an ad that opens a web page. */
    private static final int INTERACTION_TYPE_H5 = 2;

    KsNativeAd() {}

    public interface AdInteractionListener {
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public String getAppName() { return ""; }

    public String getAdDescription() { return "Ad"; }

    public String getAppIconUrl() { return ""; }

    public List<KsImage> getImageList() { return new ArrayList<>(); }

    public String getAdSource() { return ""; }

    public String getActionDescription() { return ""; }

    public int getInteractionType() { return INTERACTION_TYPE_H5; }

    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return AdPlaceholder.newView(context);
    }

    /** Clicks on the given views are ad clicks; the ad is shown once the container is on screen. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View v : clickViews) v.setOnClickListener(view -> { if (listener != null) listener.onAdClicked(view, this); });
        }
        if (container == null || listener == null) return;
        boolean[] shown = {false};
        Runnable show = () -> {
            if (shown[0]) return;
            shown[0] = true;
            listener.onAdShow(this);
        };
        if (container.isAttachedToWindow()) AdPlaceholder.post(show);
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { show.run(); }
            @Override public void onViewDetachedFromWindow(View v) {}
        });
    }
}
