/*
 * Loads one banner ad into this view's container and reveals the view once the ad has loaded. A
 * caller passes an Activity to the public showAd, which stores it and runs the private showAd.
 * That method checks AdPolicy, builds an AdWorker aimed at the container found in init, and starts
 * loading. The anonymous listener does the rest: it shows the ad with the stored Activity, makes
 * the view visible, and forwards clicks to the Runnable set through setOnClick.
 */
package com.quavafen.callmodule.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quavafen.callmodule.R;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import unnamed.AdPolicy;

public class AdView extends BaseView {

    private static final String TAG = AdView.class.getSimpleName();

    private static final int AD_COUNT = 1;

    private FrameLayout mAd;
    private ImageView mImagePoster;
    private Button mDownloadButton;
    private Activity mActivity;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_callended_ad;
    }

    @Override
    public void init() {
        mAd = findViewById(R.id.dialog_ad);
    }

    private AdWorker mAdWorker;

    /**
     * Returns without loading when AdPolicy reports ads as hidden or limited, so the view keeps
     * whatever visibility it had. mAd is assigned only in init, so init must have run before this.
     */
    private void showAd() {
        if (AdPolicy.isAdHidden() || AdPolicy.isAdLimited()) {
            return;
        }
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(mAd);
        // The field is assigned before load is called, so the listener can read mAdWorker in
        // onAdLoaded. Each call replaces the previous worker, and the scene request's key comes
        // from StringDecryptor.
        mAdWorker = new AdWorker(mActivity, new SceneAdRequest(StringDecryptor.decrypt("HAoH")), params, new AdEventListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdWorker.show(mActivity);
                setVisibility(VISIBLE);
                setCSAppSceneAdResult(true);
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                trackCSAppExposure();
            }

            @Override
            public void onAdClicked() {
                onClickAd();
            }

            @Override
            public void onAdFailed(String s) {
                super.onAdFailed(s);
                setCSAppSceneAdResult(false);
            }
        });
        mAdWorker.load();
    }

    private void setCSAppSceneAdResult(boolean b) {
    }

    private Runnable onClick;

    public void setOnClick(Runnable onClick) {
        this.onClick = onClick;
    }

    private void trackCSAppExposure() {
    }

    private void onClickAd() {
        if (onClick != null) {
            onClick.run();
        }
    }

    /**
     * Stores the Activity before loading because both the AdWorker constructor and the listener's
     * show call use mActivity.
     */
    public void showAd(Activity mActivity) {
        this.mActivity = mActivity;
        showAd();
    }
}
