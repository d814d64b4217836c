// Stand-in for the Pangle (CSJ) ad SDK com.bytedance.sdk.openadsdk.TTAdManager (no registry serves the SDK).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class TTAdManager {
    TTAdManager() {}

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** A bidding token naming the slot and ad type; null before init, as the SDK gives none then. */
    public String getBiddingToken(AdSlot adSlot, boolean express, int adType) {
        if (!TTAdSdk.isInitSuccess() || adSlot == null) return null;
        String raw = adSlot.codeId + "|" + adType + "|" + (express ? 1 : 0);
        return Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
