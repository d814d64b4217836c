/*
 * Base for ad sources. Subclasses supply a type string and an init routine, and readiness is kept
 * in a volatile flag. initSucceed and initFailed set that flag and isReady reads it. By default a
 * source has version 0, no version name, is not video and can cache.
 */
package com.xm.ark.adcore.ad.source;

import android.app.Activity;
import android.content.Context;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.SceneAdParams;

public abstract class AdSource {
    /**
     * Volatile so that a value set on the init thread is seen by isReady on other threads. It
     * starts false, so a source is not ready until initSucceed runs.
     */
    private volatile boolean ready;

    public abstract String getSourceType();

    public int getVersionCode() {
        return 0;
    }

    public String getVersionName() {
        return null;
    }

    /**
     * Falls back to getSourceType. setRealSourceType stores nothing here, so a different real type
     * needs both methods overridden.
     */
    public String getRealSourceType() {
        return getSourceType();
    }

    protected boolean needHandleActivityStart = true;

    public void setRealSourceType(String realSourceType) {
    }

    public void initWhenActivityStart(Activity activity) {

    }

    @Deprecated
    public boolean isVideoAd(int posType) {
        return false;
    }

    @Deprecated
    public boolean canCache(int posType) {
        return true;
    }

    public abstract void init(Context context, SceneAdParams sceneAdParams);

    protected void initFailed() {
        ready = false;
    }

    public void initSucceed() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The base version ignores the argument.
     */
    public void personalEnable(boolean personalEnable) {
        getSourceType();
        StringDecryptor.decrypt("");
    }
}
