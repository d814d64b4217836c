// Stand-in for the Kuaishou (kwad) ad SDK, which no registry serves: feed (template) ad com.kwad.sdk.api.KsFeedAd.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

public class KsFeedAd {
    private AdInteractionListener listener;
    private boolean soundEnable = true;

    KsFeedAd() {}

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return AdPlaceholder.mediaExtraInfo(this);
    }

    public void setVideoSoundEnable(boolean enable) {
        this.soundEnable = enable;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** A placeholder view: shown when attached, clicked when tapped, disliked on a long press. */
    public View getFeedView(Context context) {
        View view = AdPlaceholder.newView(context);
        view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(); });
        view.setOnLongClickListener(v -> {
            if (listener == null) return false;
            listener.onDislikeClicked();
            return true;
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { if (listener != null) listener.onAdShow(); }
            @Override public void onViewDetachedFromWindow(View v) {}
        });
        return view;
    }
}
