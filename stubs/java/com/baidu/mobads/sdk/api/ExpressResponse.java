// Stand-in for the Baidu Mobads ad SDK, which no registry serves: express (template) ad com.baidu.mobads.sdk.api.ExpressResponse.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ExpressResponse extends BiddingAd {
    /** Style type of a large-picture template. */
    private static final int STYLE_LARGE_PICTURE = 28;

    private final Context context;
    private final int widthDp;
    private View adView;
    private ExpressInteractionListener listener;
    private boolean exposed;

    ExpressResponse(Context context, int widthDp) {
        this.context = context;
        this.widthDp = widthDp;
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void bindInteractionActivity(Activity activity) {}

    public int getStyleType() { return STYLE_LARGE_PICTURE; }

    public boolean isAdAvailable() { return true; }

    public View getExpressAdView() {
        if (adView == null) {
            adView = AdPlaceholder.newView(context);
            adView.setOnClickListener(v -> { if (listener != null) listener.onAdClick(); });
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!exposed && listener != null) {
                        exposed = true;
                        listener.onAdExposed();
                    }
                }

                @Override public void onViewDetachedFromWindow(View v) {}
            });
        }
        return adView;
    }

    public void render() {
        View view = getExpressAdView();
        AdPlaceholder.post(() -> {
            if (listener != null) listener.onAdRenderSuccess(view, widthDp, 0);
        });
    }
}
