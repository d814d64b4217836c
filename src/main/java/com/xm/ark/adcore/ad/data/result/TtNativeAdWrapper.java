package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 穿山甲 (CSJ) feed / draw ad as the SDK's native ad: its texts, and the show and click reported when its views are registered.
 */
public class TtNativeAdWrapper extends NativeAd<TTFeedAd> {

    private final AdLoader loader;

    public TtNativeAdWrapper(TTFeedAd feedAd, IAdListener adListener, AdLoader loader) {
        super(feedAd, adListener);
        this.loader = loader;
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getDescription();
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public List<String> getImageUrlList() {
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
        }
        return mImageUrlList;
    }

    @Override
    public String getSource() {
        return getSourceType();
    }

    @Override
    public String getSourceType() {
        return loader != null && loader.getSource() != null ? loader.getSource().getSourceType() : null;
    }

    @Override
    public int getAdTag() {
        return 0;
    }

    @Override
    public String getBtnText() {
        String text = mNativeAdObj.getButtonText();
        return text == null || text.isEmpty() ? DEFAULT_BTN_TEXT : text;
    }

    @Override
    public boolean isIsApp() {
        return mNativeAdObj.getInteractionType() == 4;
    }

    @Override
    public View getAdvancedView() {
        return mNativeAdObj.getAdView();
    }

    @Override
    public void unRegisterView() {
    }

    @Override
    protected void doRegister(@NonNull ViewGroup viewGroup, @NonNull View view) {
        doRegister(viewGroup, Collections.singletonList(view));
    }

    @Override
    protected void doRegister(@NonNull ViewGroup viewGroup, @NonNull List<View> views) {
        mNativeAdObj.registerViewForInteraction(viewGroup, views, views, new TTFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTFeedAd ad) {
                notifyAdClick();
            }

            @Override
            public void onAdShow(TTFeedAd ad) {
                notifyAdShow();
            }
        });
    }
}
