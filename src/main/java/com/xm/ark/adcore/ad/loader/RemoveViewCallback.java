/*
 * Remove listener that unregisters the view from the loader's native ad data once the observed
 * view is removed.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.view.ObservableRemoveView;

public final class RemoveViewCallback implements ObservableRemoveView.RemoveListener {
    public final AdLoader loader;

    public RemoveViewCallback(AdLoader adLoader) {
        this.loader = adLoader;
    }

    @Override
    public final void onRemove() {
        // Both the loader and its nativeAdData must be non-null when the removal fires, or this
        // throws NullPointerException.
        this.loader.nativeAdData.unRegisterView();
    }
}
