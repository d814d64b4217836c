/*
 * Marks bidding cache operators. Its constant runs initialize, which always returns true, when the
 * interface is initialized.
 */
package com.xm.ark.adcore.ad.loader.cache;

import com.quavafen.callshow.StringDecryptor;

/**
 * desc   : 竞价广告缓存操作
 */
public interface BiddingCacheOperate extends ICacheOperate {
    boolean initialized = initialize();

    static boolean initialize() {
        StringDecryptor.decrypt("");
        return true;
    }
}
