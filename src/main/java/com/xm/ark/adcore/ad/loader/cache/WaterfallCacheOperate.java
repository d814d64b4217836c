/*
 * Marks waterfall cache operators. Its constant runs initialize, which always returns true, when
 * the interface is initialized.
 */
package com.xm.ark.adcore.ad.loader.cache;

import com.quavafen.callshow.StringDecryptor;

/**
 * desc   : 普通广告缓存操作
 */
public interface WaterfallCacheOperate extends ICacheOperate {
    boolean initialized = initialize();

    static boolean initialize() {
        StringDecryptor.decrypt("");
        return true;
    }
}
