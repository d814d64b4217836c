package com.xm.ark.adcore.ad.view.style;

import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * 插屏（原生自渲染）广告的样式
 */
public interface IInteractionAdRender {

    ViewGroup getAdContainer();

    View getCloseBtn();

    void setNativeDate(NativeAd<?> nativeAd);
}
