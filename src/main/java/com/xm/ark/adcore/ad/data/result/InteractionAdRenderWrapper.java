package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;

/**
 * 把插屏样式的容器放进优量汇要求的 NativeAdContainer 里，其余调用转给原样式
 */
public class InteractionAdRenderWrapper implements IInteractionAdRender {

    protected final IInteractionAdRender renderer;
    protected final NativeAdContainer adContainer;

    public InteractionAdRenderWrapper(IInteractionAdRender renderer) {
        this.renderer = renderer;
        ViewGroup viewGroup = renderer.getAdContainer();
        adContainer = new NativeAdContainer(viewGroup.getContext());
        if (viewGroup.getParent() != null) {
            ViewGroup p = (ViewGroup) viewGroup.getParent();
            p.removeView(viewGroup);
            p.addView(adContainer);
        }
        adContainer.addView(viewGroup);
    }

    @Override
    public ViewGroup getAdContainer() {
        return adContainer;
    }

    @Override
    public View getCloseBtn() {
        return renderer.getCloseBtn();
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        renderer.setNativeDate(nativeAd);
    }
}
