// Stand-in for the Kuaishou (kwad) ad SDK, which no registry serves: splash ad com.kwad.sdk.api.KsSplashScreenAd.
// Its view is a placeholder that ends by itself after a few seconds, or on "Skip".
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

public class KsSplashScreenAd {
    private static final long SHOW_MILLIS = 5000;

    KsSplashScreenAd() {}

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return AdPlaceholder.mediaExtraInfo(this);
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        FrameLayout root = new FrameLayout(context);
        boolean[] ended = {false};
        Runnable end = () -> {
            if (!ended[0]) {
                ended[0] = true;
                listener.onAdShowEnd();
            }
        };
        View ad = AdPlaceholder.newView(context);
        ad.setOnClickListener(v -> listener.onAdClicked());
        root.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView skip = new TextView(context);
        skip.setText("Skip");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.rgb(0x21, 0x21, 0x21));
        skip.setPadding(24, 12, 24, 12);
        skip.setOnClickListener(v -> {
            if (ended[0]) return;
            ended[0] = true;
            AdPlaceholder.remove(end);
            listener.onSkippedAd();
        });
        root.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShowStart();
                AdPlaceholder.postDelayed(end, SHOW_MILLIS);
            }

            @Override public void onViewDetachedFromWindow(View v) {}
        });
        return root;
    }
}
