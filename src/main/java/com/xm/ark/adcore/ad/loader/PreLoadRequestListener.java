/*
 * Takes the result of a preload request and either starts preloading with the returned data or
 * resets the preloader's running flag on failure.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.Build;

import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.base.net.ICommonRequestListener;

/**
 *  预加载广告数据请求回调
 */
class PreLoadRequestListener implements ICommonRequestListener {

    final AdPreloader group;
    /**
     * Passed through to startPreload, together with the returned data.
     */
    final boolean cacheAfterLoad;

    PreLoadRequestListener(AdPreloader adPreloader, boolean z) {
        this.group = adPreloader;
        this.cacheAfterLoad = z;
    }

    @Override
    public void onFail(String str) {
        // A failed request resets the preloader's running flag.
        this.group.running.set(false);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The result must be a PreLoadBean; any other type makes this cast throw a
        // ClassCastException.
        this.group.startPreload((PreLoadBean) obj, this.cacheAfterLoad);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
