package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.banner_render.BannerRender;

import java.util.Map;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流样式的基类：加载样式布局，把广告的标题、描述、图标、按钮和大图填进对应的控件，并注册点击区域
 */
public abstract class BaseFeedRender implements INativeAdRender {

    protected final Context mContext;
    protected final ViewGroup mAdContainer;
    private BannerRender bannerRender;
    private boolean displayMarquee;
    private boolean enableDownloadGuide;
    private boolean wrapHeight;
    private int adStyle;
    private boolean shakeEnable;
    private Map<String, String> extraInfos;

    public BaseFeedRender(Context context, ViewGroup parent) {
        this.mContext = context;
        this.mAdContainer = (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(), parent, false);
    }

    /**
     * 大图/视频区域的渲染器，由子类按需创建
     */
    protected void initBannerRender() {
    }

    public BannerRender getBannerRender() {
        return bannerRender;
    }

    public void setBannerRender(BannerRender bannerRender) {
        this.bannerRender = bannerRender;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        return (T) mAdContainer;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        this.displayMarquee = displayMarquee;
        TextView title = getAdTitleTV();
        if (title != null) {
            title.setSelected(displayMarquee);
            title.setSingleLine(displayMarquee);
            title.setEllipsize(displayMarquee ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        }
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
        this.enableDownloadGuide = enable;
    }

    @Override
    public void setWrapHeight(boolean wrap) {
        this.wrapHeight = wrap;
        if (wrap) {
            ViewGroup.LayoutParams lp = mAdContainer.getLayoutParams();
            if (lp != null) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mAdContainer.setLayoutParams(lp);
            }
        }
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public void setShakeEnable(boolean shakeEnable) {
        this.shakeEnable = shakeEnable;
    }

    public void setExtraInfos(Map<String, String> extraInfos) {
        this.extraInfos = extraInfos;
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        if (nativeAd == null) {
            return;
        }
        TextView title = getAdTitleTV();
        if (title != null) {
            title.setText(nativeAd.getTitle());
        }
        TextView des = getDesTV();
        if (des != null) {
            des.setText(nativeAd.getDescription());
        }
        TextView btn = getBtnTV();
        if (btn != null && !TextUtils.isEmpty(nativeAd.getBtnText())) {
            btn.setText(nativeAd.getBtnText());
        }
        ImageView icon = getIconIV();
        if (icon != null && !TextUtils.isEmpty(nativeAd.getIconUrl())) {
            Glide.with(icon).load(nativeAd.getIconUrl()).into(icon);
        }
        ImageView tag = getAdTagIV();
        if (tag != null && nativeAd.getAdTag() != 0) {
            tag.setImageResource(nativeAd.getAdTag());
        }
        if (bannerRender == null && getBannerContainer() != null) {
            initBannerRender();
        }
        if (bannerRender != null) {
            bannerRender.render(nativeAd);
        }
        View close = getCloseBtn();
        if (close != null) {
            close.setOnClickListener(new AdCloseClickListener(this, nativeAd));
        }
        List<View> clickViews = new ArrayList<>();
        clickViews.add(getClickView());
        if (btn != null) {
            clickViews.add(btn);
        }
        nativeAd.registerView(mAdContainer, clickViews);
    }
}
