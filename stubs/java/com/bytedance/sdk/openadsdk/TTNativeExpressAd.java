// Stand-in for the Pangle (CSJ) ad SDK express ad com.bytedance.sdk.openadsdk.TTNativeExpressAd
// (no registry serves the SDK): renders a placeholder view; shown when attached, clicked when tapped.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TTNativeExpressAd {
    private static final int INTERACTION_TYPE = 3;

    private final Context context;
    private final float width;
    private final float height;
    private View adView;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private Activity dislikeActivity;
    private boolean destroyed;

    TTNativeExpressAd(Context context, float width, float height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener listener) {}

    public void setCanInterruptVideoPlay(boolean canInterrupt) {}

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeActivity = activity;
        this.dislikeCallback = callback;
    }

    public View getExpressAdView() {
        if (adView == null) {
            adView = AdPlaceholder.newView(context);
            adView.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(v, INTERACTION_TYPE);
            });
            adView.setOnLongClickListener(v -> showDislike());
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null && !destroyed) listener.onAdShow(v, INTERACTION_TYPE);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {}
            });
        }
        return adView;
    }

    public void render() {
        View view = getExpressAdView();
        AdPlaceholder.post(() -> {
            if (listener == null) return;
            if (destroyed) listener.onRenderFail(view, "ad is destroyed", 107);
            else listener.onRenderSuccess(view, width, height);
        });
    }

    /** Shows an interaction (pop-up) express ad over the activity. */
    public void showInteractionExpressAd(Activity activity) {
        View[] shown = new View[1];
        AdPlaceholder.showFullScreen(activity,
                () -> { if (listener != null) listener.onAdClicked(shown[0], INTERACTION_TYPE); },
                () -> { if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss(); });
        shown[0] = getExpressAdView();
        if (listener != null) listener.onAdShow(shown[0], INTERACTION_TYPE);
    }

    private boolean showDislike() {
        if (dislikeCallback == null || dislikeActivity == null) return false;
        TTAdDislike.DislikeInteractionCallback callback = dislikeCallback;
        String[] reasons = {"Not interested"};
        new AlertDialog.Builder(dislikeActivity)
                .setItems(reasons, (d, which) -> callback.onSelected(which, reasons[which], false))
                .setOnCancelListener(d -> callback.onCancel())
                .show();
        callback.onShow();
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        dislikeCallback = null;
        dislikeActivity = null;
    }
}
