/*
 * Loader cache built on AdCachePool2 and exposed through ICacheOperate. Most methods delegate to
 * pool helpers, and the boolean flag passed to obtainCachedLoader or takeCachedLoaders separates
 * waterfall lookups from bidding lookups. sharePoolLoaders takes another operator's entries for a
 * key. When ad frequency is enabled and a threshold exists, it moves the eligible, high-enough
 * loaders into the global selector pool, keyed by position type, and removes them from that set.
 * It then merges the remaining set and the shared set through mergeCacheEntries.
 */
package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;

import java.util.HashSet;
import java.util.Set;

/**
 * AdLoader缓存
 */
public final class AdCacheOperator extends AdCachePool2 implements ICacheOperate {
    public AdCacheOperator() {
        // The default constructor names this cache by appending a suffix to the inherited
        // cacheName.
        cacheName = cacheName + StringDecryptor.decrypt("");
    }

    public AdCacheOperator(String cacheName) {
        super(cacheName);
    }


    public void removeLoaderFromPool(String positionId, AdLoader loader) {
        removeFromCache(positionId, loader);
    }

    public void putLoaderQuietly(String positionId, AdLoader loader) {
        addToCache(positionId, loader);
    }

    @Override
    public Set<AdCacheEntry> getCachedLoaders(String positionId) {
        return getCachedEntries(positionId);
    }


    /**
     * 获取竞价缓存的 loader，不替换也不移除
     */
    public AdLoader getLoader(String adPosId) {
        // A bidding lookup with no replacement and removeCache false, so the entry stays in the
        // pool.
        return getBiddingLoader(adPosId, null, false);
    }

    /**
     * 竞价场景
     *
     * @param adPosId      场景ID
     * @param targetLoader 将会用 targetLoader 替代掉pool中的缓存
     * @param removeCache  是否从pool中取出后，直接移除。
     */
    public AdLoader[] getLoaders(String adPosId, @Nullable AdLoader targetLoader, boolean removeCache) {
        // The plural form of getBiddingLoader: it returns every bidding loader taken for the
        // position. It can also replace them with targetLoader or remove them.
        return takeCachedLoaders(adPosId, true, null, null,
                targetLoader, removeCache);
    }


    /**
     * 分享缓存池的广告
     *
     * @param key                 key
     * @param sharedCacheOperater 提供待分享缓存的操作者
     */


    public void sharePoolLoaders(String key, ICacheOperate sharedCacheOperater) {
        Set<AdCacheEntry> otherCachedLoaderList = sharedCacheOperater.getCachedLoaders(key);
        // A null or empty set skips both sharing and merging.
        if (otherCachedLoaderList != null && !otherCachedLoaderList.isEmpty()) {
            HashSet<AdCacheEntry> shareLoaders = new HashSet<>();
                // Filtering happens only when frequency is enabled and a threshold is set.
                // Otherwise shareLoaders stays empty and the whole set is merged.
                if (AdConfigManager.isAdFrequencyEnabled() ) {
                    Double limitClvPrice = AdConfigManager.getAdFrequencyValue();
                    if(limitClvPrice!=null){
                        StringDecryptor.decrypt("");
                        for (AdCacheEntry loaderEntry : otherCachedLoaderList) {
                            AdLoader otherLoader = loaderEntry.loader;

                            // The position type becomes the global pool key as a string, so type 3
                            // becomes "3".
                            final int limitPositionType = otherLoader.getPositionType();

                            // 分享到全局缓存池中,并且ecpm符合条件
                            if (otherLoader.isEnablePutSharePool() && otherLoader.getEcpm() >= limitClvPrice) {
                                otherLoader.getPositionId();
                                StringDecryptor.decrypt("");
                                otherLoader.getEcpm();
                                StringDecryptor.decrypt("");

                                ((AdLoaderPoolCache) AdCachePool2.getSelector()).addLoaderToPool(String.valueOf(limitPositionType), loaderEntry.loader);

                                shareLoaders.add(loaderEntry);

                            }else if(!otherLoader.isEnablePutSharePool()){
                                StringDecryptor.decrypt("");
                                otherLoader.getSceneAdId();
                                StringDecryptor.decrypt("");
                                otherLoader.getPositionId();
                                StringDecryptor.decrypt("");
                            }
                        }
                        // Shared entries leave the source set so they are not merged back as
                        // ordinary entries. If removeAll reports no change, each entry is removed
                        // one by one.
                        if ( !(shareLoaders.isEmpty())&& !otherCachedLoaderList.removeAll(shareLoaders)) {
                            for (AdCacheEntry shareLoader : shareLoaders) {
                                otherCachedLoaderList.remove(shareLoader);
                            }
                        }
                        StringDecryptor.decrypt("");
                        otherCachedLoaderList.size();
                        StringDecryptor.decrypt("");
                    }else{
                        StringDecryptor.decrypt("");
                    }
                } else {
                    StringDecryptor.decrypt("");
                }

            //合并缓存
            mergeCacheEntries(key, otherCachedLoaderList, shareLoaders);
        } else {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
    }


    @Override
    public AdLoader getLoader(String positionId, String unitId, int type) {
        // Delegates the position, unit and cache-type lookup to findBySessionId.
        return findBySessionId(positionId, unitId, type);
    }

    @Override
    public void putLoader(String adPosId, AdLoader loader) {
        addToCache(adPosId, loader);
    }

    public AdLoader getWaterfallLoader(String adPosId) {
        // A waterfall lookup with the bidding flag false, no replacement and no removal.
        return obtainCachedLoader(adPosId, false, null, null,
                null, false);
    }

    public AdLoader getBiddingLoader(String adPosId, @Nullable AdLoader targetLoader, boolean removeCache) {
        // A bidding lookup that can replace the cached entry with targetLoader or remove it after
        // taking it.
        return obtainCachedLoader(adPosId, true, null, null,
                targetLoader, removeCache);
    }

    public boolean hasCachedLoader2(String adPosId) {
        return hasCachedLoader(adPosId);
    }

}
