package com.xm.ark.deviceActivate;

import android.text.TextUtils;

import com.xm.ark.adcore.core.AdSdkLauncher;

import java.util.Objects;

/**
 * Receives the package name from BlackPkgDispatcher and continues device activation for the
 * wrapped prejudge listener.
 */
public final class ChannelResultListener implements BlackPkgDispatcher.PkgNameCallback {
    public final DeviceActivateManager.PrejudgeResultListener wrapper;

    @Override
    public final void onResult(String pkgName) {
        DeviceActivateManager.PrejudgeResultListener prejudgeResultListener = this.wrapper;
        Objects.requireNonNull(prejudgeResultListener);
        // Any non-empty package name marks the shared activation result as a nature channel before
        // it is passed on.
        if (!TextUtils.isEmpty(pkgName)) {
            prejudgeResultListener.outer.activateResult.isNatureChannel = true;
        }
        // A custom attribution controller takes over the prejudge. Without one, the result is
        // reported as activated directly, with null as the second argument.
        if (AdSdkLauncher.getSceneAdParams().getCustomAttributionController() != null) {
            AdSdkLauncher.getSceneAdParams().getCustomAttributionController().requestPrejudgeNature(prejudgeResultListener.outer.activateResult,
                    new AttributionCallbackAdapter(prejudgeResultListener));
        } else {
            prejudgeResultListener.outer.onDeviceActivated(prejudgeResultListener.outer.activateResult, null);
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    public ChannelResultListener(DeviceActivateManager.PrejudgeResultListener listener) {
        this.wrapper = listener;
    }
}
