/*
 * Wraps a GlobalConfigBean together with the moment it was cached, so isExpired can tell whether
 * the bean is at least one day old.
 */
package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.AdSdkLauncher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Keep
public class GlobalConfigCache {

    /**
     * 过期时间
     */
    public static final long EXPIRED_TIMESTAMP = 1000 * 60 * 60 * 24;

    /**
     * 全局配置
     */
    public GlobalConfigBean bean;

    /**
     * 缓存进入缓存池的时间戳
     */
    public long cacheTimestamp;

    /**
     * Leaves cacheTimestamp at 0, which isExpired treats as expired.
     */
    public GlobalConfigCache() {
    }

    public GlobalConfigCache(GlobalConfigBean bean) {
        this.bean = bean;
        this.cacheTimestamp = System.currentTimeMillis();
        // The expiry is logged only in debug mode.
        if (AdSdkLauncher.isDebugMode()) {
            logInfo();

        }

    }

    /**
     * 该缓存是否过期
     */
    public boolean isExpired() {
        // A negative timestamp is clamped to 0 and so counts as expired. An age of exactly
        // 86,400,000 ms already counts as expired because the test is >=.
        boolean isExpired = System.currentTimeMillis() - Math.max(0, cacheTimestamp) >= EXPIRED_TIMESTAMP;
        return isExpired;
    }

    private void logInfo() {

        // The moment the entry expires, which is the cache time plus one day.
        Date date = new Date(cacheTimestamp + EXPIRED_TIMESTAMP);

        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptor.decrypt(""), Locale.SIMPLIFIED_CHINESE);

        String formattedDate = dateFormat.format(date);
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }


}
