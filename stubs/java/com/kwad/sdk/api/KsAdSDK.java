// Stand-in for the Kuaishou (kwad) ad SDK, which no registry serves: entry com.kwad.sdk.api.KsAdSDK.
// The load manager exists only after init with an app id, as in the SDK (callers check it for null).
package com.kwad.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public final class KsAdSDK {
    private static volatile KsLoadManager loadManager;
    private static volatile boolean personalRecommend = true;

    private KsAdSDK() {}

    public static boolean init(Context context, SdkConfig config) {
        if (context == null || config == null || TextUtils.isEmpty(config.appId)) return false;
        if (loadManager == null) loadManager = new KsLoadManager(context.getApplicationContext());
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static void setPersonalRecommend(boolean enable) {
        personalRecommend = enable;
    }
}
