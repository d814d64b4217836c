// Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: entry com.qq.e.comm.managers.GDTAdSdk.
// Keeps the app id; loads fill only after init with one.
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.util.PlaceholderAds;

public final class GDTAdSdk {
    private static volatile String appId;
    private static final GDTAdManager MANAGER = new GDTAdManager();

    private GDTAdSdk() {}

    public static void init(Context context, String id) {
        if (TextUtils.isEmpty(id)) return;
        appId = id;
        PlaceholderAds.trackActivities(context);
    }

    public static boolean isInitialized() {
        return appId != null;
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }
}
