// Stand-in for the Pangle (CSJ) ad SDK entry com.bytedance.sdk.openadsdk.TTAdSdk (no registry serves the SDK):
// keeps the config; init succeeds when an app id is given.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TTAdSdk {
    private static volatile TTAdConfig config;
    private static volatile String personalData;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {}

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        if (adConfig == null || TextUtils.isEmpty(adConfig.appId)) {
            if (callback != null) AdPlaceholder.post(() -> callback.fail(4000, "app id is empty"));
            return;
        }
        config = adConfig;
        if (callback != null) AdPlaceholder.post(callback::success);
    }

    /** Takes the new personalisation data (kept here; nothing is sent anywhere). */
    public static void updateAdConfig(TTAdConfig adConfig) {
        if (adConfig != null) personalData = adConfig.data;
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
