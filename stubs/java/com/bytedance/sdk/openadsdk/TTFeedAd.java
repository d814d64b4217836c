// Stand-in for the Pangle (CSJ) ad SDK native feed ad com.bytedance.sdk.openadsdk.TTFeedAd (no registry serves the SDK).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class TTFeedAd extends TTNativeAd {
    boolean destroyed;

    TTFeedAd(Context context) {
        super(context);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void destroy() {
        destroyed = true;
    }
}
