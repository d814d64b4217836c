package com.xm.ark.base;

import android.content.Context;

import com.xm.ark.adcore.core.AdSdkLauncher;

/**
 * The application context for SDK code that has none at hand.
 */
public final class BaseApplicationProxy {
    private BaseApplicationProxy() {
    }

    public static Context getContext() {
        return AdSdkLauncher.getAppContext();
    }
}
