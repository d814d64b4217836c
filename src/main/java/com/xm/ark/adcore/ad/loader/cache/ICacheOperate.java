package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.IntDef;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Set;

/**
 * 缓存操作
 */
public interface ICacheOperate {
    /**
     * 获取缓存的 loader
     *
     * @param adPosId 场景ID
     * @param unitId  广告位ID
     * @param type    缓存类型
     */
    AdLoader getLoader(String adPosId, String unitId, @CacheType int type);

    /**
     * 缓存这个 loader
     */
    void putLoader(String positionId, AdLoader loader);

    /**
     * 获取某个位置已缓存的 loader
     */
    Set<AdCacheEntry> getCachedLoaders(String positionId);

    /**
     * Source retention, so only lint checks these values: 0 means waterfall, 1 means bidding.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CacheType.typeWaterfall, CacheType.typeBidding})
    @interface CacheType {
        /**
         * 普通请求。
         */
        int typeWaterfall = 0;

        /**
         * 开启了竞价模式的请求。
         */
        int typeBidding = 1;
    }


}
