package com.xm.ark.base.utils;

import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.core.AdSdkLauncher;

/**
 * Opens MMKV stores, initialising MMKV on first use.
 */
public final class MMKVUtils {
    private static volatile boolean initialized;

    private MMKVUtils() {
    }

    public static MMKV mmkvWithID(String id) {
        if (!initialized) {
            synchronized (MMKVUtils.class) {
                if (!initialized) {
                    MMKV.initialize(AdSdkLauncher.getAppContext());
                    initialized = true;
                }
            }
        }
        return MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE);
    }
}
