package com.xm.ark.adcore.ad.data.result;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲自渲染信息流 / Draw 广告 (TtFeedAd, DrawFeedAdWorker): the ad's texts and video view, and the click and show
 * it reports once its views are registered. The source type is that of the loader that loaded it.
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
        return mNativeAdObj.getSource();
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
        return TextUtils.isEmpty(text) ? DEFAULT_BTN_TEXT : text;
    }

    @Override
    public boolean isIsApp() {
        return mNativeAdObj.getInteractionType() == TTNativeAd.INTERACTION_TYPE_DOWNLOAD;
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
        List<View> clickViews = new ArrayList<>();
        clickViews.add(view);
        doRegister(viewGroup, clickViews);
    }

    @Override
    protected void doRegister(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        mNativeAdObj.registerViewForInteraction(viewGroup, list, list, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                notifyAdClick();
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                notifyAdClick();
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                notifyAdShow();
            }
        });
    }
}
