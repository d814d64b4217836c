package com.xm.ark.deviceActivate;

import android.text.TextUtils;

import com.xm.ark.adcore.core.AdSdkLauncher;

import java.util.Objects;

public final class ChannelResultListener implements BlackPkgDispatcher.PkgNameCallback {
    public final DeviceActivateManager.PrejudgeResultListener wrapper;

    @Override
    public final void onResult(String pkgName) {
        DeviceActivateManager.PrejudgeResultListener prejudgeResultListener = this.wrapper;
        Objects.requireNonNull(prejudgeResultListener);
        if (!TextUtils.isEmpty(pkgName)) {
            DeviceActivateManager.access$12900(prejudgeResultListener.outer).isNatureChannel = true;
        }
        if (AdSdkLauncher.getSceneAdParams().getCustomAttributionController() != null) {
            AdSdkLauncher.getSceneAdParams().getCustomAttributionController().requestAttribution(DeviceActivateManager.access$12900(prejudgeResultListener.outer),
                    new AttributionCallbackAdapter(prejudgeResultListener));
        } else {
            DeviceActivateManager.access$10200(prejudgeResultListener.outer, DeviceActivateManager.access$12900(prejudgeResultListener.outer), null);
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    public ChannelResultListener(DeviceActivateManager.PrejudgeResultListener listener) {
        this.wrapper = listener;
    }
}
