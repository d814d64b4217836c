/*
 * Wraps an existing native ad render so that its container view sits inside a new
 * NativeAdContainer, which this wrapper then reports as the ad container. All other render calls
 * pass straight to the wrapped render. The constructor moves the views once, so the wrapped
 * render's getAdContainer must already return a view.
 */
package com.xm.ark.adcore.ad.data.result;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;

/**
 * Wraps a render so that its container sits inside a NativeAdContainer; all other calls are delegated.
 */
public class NativeAdRenderWrapper implements INativeAdRender {

    /**
     * The wrapped render; every interface call except getAdContainer goes to it.
     */
    protected final INativeAdRender renderer;
    /**
     * Outer container built with the original container's context; the original container is added
     * as its child.
     */
    protected final NativeAdContainer adContainer;

    public NativeAdRenderWrapper(INativeAdRender adRender) {
        this.renderer = adRender;
        ViewGroup viewGroup = this.renderer.getAdContainer();
        adContainer = new NativeAdContainer(viewGroup.getContext());
        // When the original container is already in a layout, the wrapper takes its exact slot,
        // with the same index and the same layout params, so siblings keep their order. For
        // example, a container at index 2 of its parent is removed and the wrapper is inserted at
        // index 2.
        if (null != viewGroup.getParent()) {
            ViewGroup p = (ViewGroup) viewGroup.getParent();
            int index = p.indexOfChild(viewGroup);
            ViewGroup.LayoutParams lp = viewGroup.getLayoutParams();
            // The container has to leave its old parent before the addView below, because a view
            // can have only one parent.
            p.removeView(viewGroup);
            p.addView(adContainer, index, lp);
            // The old params belonged to the outer parent, so the original container is reset to
            // fill the wrapper instead.
            viewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // This runs in both cases; a container with no parent keeps its own params and just
        // becomes the wrapper's child.
        adContainer.addView(viewGroup);
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        // This is an unchecked cast, so a caller that expects a ViewGroup type NativeAdContainer
        // doesn't match fails at the call site.
        return (T) adContainer;
    }

    @Override
    public int getAdContainerLayout() {
        return renderer.getAdContainerLayout();
    }

    @Override
    public ImageView getAdTagIV() {
        return renderer.getAdTagIV();
    }

    @Override
    public TextView getAdTitleTV() {
        return renderer.getAdTitleTV();
    }

    @Override
    public ViewGroup getBannerContainer() {
        return renderer.getBannerContainer();
    }

    @Override
    public ImageView getBannerIV() {
        return renderer.getBannerIV();
    }

    @Override
    public TextView getBtnTV() {
        return renderer.getBtnTV();
    }

    @NonNull
    @Override
    public View getClickView() {
        return renderer.getClickView();
    }

    @Override
    public View getCloseBtn() {
        return renderer.getCloseBtn();
    }

    @Override
    public Context getContext() {
        return renderer.getContext();
    }

    @Override
    public TextView getDesTV() {
        return renderer.getDesTV();
    }

    @Override
    public ImageView getIconIV() {
        return renderer.getIconIV();
    }

    @Override
    public void setDisplayMarquee(boolean z) {
        renderer.setDisplayMarquee(z);
    }

    @Override
    public void setEnableDownloadGuide(boolean z) {
        renderer.setEnableDownloadGuide(z);
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        renderer.setNativeDate(nativeAd);
    }

    @Override
    public void setWrapHeight(boolean wrap) {
        renderer.setWrapHeight(wrap);
    }
}
