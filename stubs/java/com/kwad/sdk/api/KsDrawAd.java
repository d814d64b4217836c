// Stand-in for the Kuaishou (kwad) ad SDK, which no registry serves: draw (full-screen feed) ad com.kwad.sdk.api.KsDrawAd.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

public class KsDrawAd {
    private AdInteractionListener listener;

    KsDrawAd() {}

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return AdPlaceholder.mediaExtraInfo(this);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** A placeholder view: shown when attached, clicked when tapped. */
    public View getDrawView(Context context) {
        View view = AdPlaceholder.newView(context);
        view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(); });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { if (listener != null) listener.onAdShow(); }
            @Override public void onViewDetachedFromWindow(View v) {}
        });
        return view;
    }
}
