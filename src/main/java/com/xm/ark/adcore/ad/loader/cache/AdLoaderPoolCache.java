/*
 * Keeps preloaded ad loaders in per-key ordered pools inherited from AdCachePool2, and lets
 * callers store, look up, take and remove them by page, position or hash key. Each public method
 * builds the pool key with StringHelper.concatDecoded from one fixed constant plus the caller's
 * key. So a loader stored by one method is found by the others only under the same raw key. The
 * create methods differ only in the flags and loader they pass to obtainCachedLoader or
 * takeCachedLoaders. hasReadyLoader purges expired entries before it answers.
 */
package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.quavafen.callshow.StringDecryptor;

import java.util.Collection;
import java.util.HashSet;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

import unnamed.StringHelper;

/**
 * 预加载广告池
 */
public final class AdLoaderPoolCache extends AdCachePool2 implements WaterfallCacheOperate {

    /**
     * Appends a decrypted suffix to the inherited cacheName so this pool gets its own name.
     */
    public AdLoaderPoolCache() {
        cacheName += StringDecryptor.decrypt("");
    }

    @Override
    public void putLoader(String hash, AdLoader adLoader) {
        // Goes through addLoaderToPool so the loader is marked with setAdCodeSharePoolCache before
        // it is stored.
        addLoaderToPool(hash, adLoader);
    }

    @Override
    public AdLoader getLoader(String cacheKey, String positionId, int adId) {
        // Lookup also needs the position id and ad id; the key is derived the same way as when
        // storing.
        return findBySessionId(StringHelper.concatDecoded("bHdpe3l3fW9gfmxhc2dmfHd8bA==", new StringBuilder(), cacheKey),
                positionId, adId);
    }

    public AdLoader createCachedLoader(String hash, @Nullable String positionId, @Nullable String adType) {
        // Passes true where createLoader passes false for the same arguments, with no caller
        // loader and forceToLast off.
        return obtainCachedLoader(StringHelper.concatDecoded("bHdpe3l3fW9gfmxhc2dmfHd8bA==", new StringBuilder(), hash),
                true, positionId, adType, null, false);
    }

    public AdLoader createLoader(String hash, @Nullable String positionId, @Nullable String adType) {
        return obtainCachedLoader(StringHelper.concatDecoded("bHdpe3l3fW9gfmxhc2dmfHd8bA==", new StringBuilder(), hash),
                false, positionId, adType, null, false);
    }

    public AdLoader[] createLoaders(String cacheKey, @Nullable String requestPosition, @Nullable String requestType,
                                    @Nullable AdLoader adLoader, boolean forceToLast) {
        // Unlike the single-loader methods this returns the whole array from takeCachedLoaders;
        // adLoader and forceToLast are passed through unchanged.
        return takeCachedLoaders(StringHelper.concatDecoded("bHdpe3l3fW9gfmxhc2dmfHd8bA==", new StringBuilder(), cacheKey),
                true, requestPosition, requestType, adLoader, forceToLast);
    }

    public AdLoader createSharedLoader(String hash, @Nullable String positionId, @Nullable String adType, @Nullable AdLoader adLoader,
                                       boolean forceToLast) {
        // Uses the same true flag as createCachedLoader but lets the caller supply its own loader
        // and the forceToLast choice.
        return obtainCachedLoader(StringHelper.concatDecoded("bHdpe3l3fW9gfmxhc2dmfHd8bA==", new StringBuilder(), hash),
                true, positionId, adType, adLoader, forceToLast);
    }

    @Override
    public Set<AdCacheEntry> getCachedLoaders(String positionId) {
        return getCachedEntries(StringHelper.concatDecoded("bHdpe3l3fW9gfmxhc2dmfHd8bA==", new StringBuilder(), positionId));
    }

    public Collection<? extends SortedSet<AdCacheEntry>> getAllCachedSets() {
        // Returns every pool in poolsByKey across all keys, with no key derivation, purge or
        // filtering.
        return poolsByKey.values();
    }

    public boolean hasCachedLoader3(String pageKey) {
        return hasCachedLoader(StringHelper.concatDecoded("bHdpe3l3fW9gfmxhc2dmfHd8bA==", new StringBuilder(), pageKey));
    }

    public void addLoaderToShare(String pageKey, AdLoader adLoader) {
        // Removes adLoader from the pool stored under the derived key; nothing is added here.
        removeFromCache(StringHelper.concatDecoded("bHdpe3l3fW9gfmxhc2dmfHd8bA==", new StringBuilder(), pageKey), adLoader);
    }

    public void addLoaderToPool(String pageKey, AdLoader adLoader) {
        // Marks the loader before storing it under the derived key.
        adLoader.setAdCodeSharePoolCache();
        addToCache(StringHelper.concatDecoded("bHdpe3l3fW9gfmxhc2dmfHd8bA==", new StringBuilder(), pageKey), adLoader);
    }

    /**
     * 判断预加载池中是否有可用的缓存广告
     *
     * @param pageId 当前页面标识符
     * @return true-表示有广告缓存 false-表示没有缓存广告
     */
    public boolean hasReadyLoader(String position, String pageId) {
        // A null page id cannot form a key, so it counts as no cached ad.
        if (pageId == null) {
            return false;
        }
        String formattedKey = StringHelper.concatDecoded("bHdpe3l3fW9gfmxhc2dmfHd8bA==", new StringBuilder(), pageId);
        // No pool under the key means nothing was stored for this page.
        if (poolsByKey.containsKey(formattedKey)) {
            NavigableSet<AdCacheEntry> pool = poolsByKey.get(formattedKey);
            // cachedItems starts as the pool itself, so the purge on the next line also changes
            // what it holds.
            Set<AdCacheEntry> cachedItems = pool;
            // Expired entries are dropped first so a stale loader never counts as ready.
            purgeExpired(pool);
            if (AdSdkLauncher.isDebugMode()) {
                String cacheKey = StringDecryptor.decrypt("");
                String format = StringDecryptor.decrypt("");
                cachedItems.toString();
            }
            // With frequency control active, entries whose loader has getPriorityS() of 0 are
            // skipped and the rest are copied into a new HashSet, so the pool keeps them. For
            // example, a pool with priorities 0 and 3 is checked only against the priority-3
            // entry.
            if (AdConfigManager.getInstance().isAdFrequencyActive()) {
                Set<AdCacheEntry> filteredItems = new HashSet<>();
                for (AdCacheEntry item : pool) {
                    if (item.loader.getPriorityS() == 0) {
                        continue;
                    }
                    filteredItems.add(item);
                }
                cachedItems = filteredItems;
            }
            // Ready means some entry has a non-null target worker whose normal cache key equals
            // position; entries without a worker are passed over.
            for (AdCacheEntry entry : cachedItems) {
                AdWorker worker = entry.loader.getTargetWorker();
                if (worker != null && worker.getNormalCacheKey().equals(position)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取广告缓存池描述，用于调试
     *
     * @param cacheKey 获取的缓存池缓存Key
     * @return 缓存池描述
     */
    @Override
    public String describeCache(String cacheKey) {
        StringBuilder sb = new StringBuilder(StringDecryptor.decrypt(""));
        String formattedKey = StringHelper.concatDecoded("bHdpe3l3fW9gfmxhc2dmfHd8bA==", new StringBuilder(), cacheKey);
        // Reads the pool without purging, so expired entries still appear; with no pool for the
        // key only the leading text is returned.
        NavigableSet<AdCacheEntry> pool = poolsByKey.get(formattedKey);

        if (pool != null) {
            sb.append(StringDecryptor.decrypt("")).append(formattedKey).append(StringDecryptor.decrypt(""));
            // Lists each entry's position id in the pool's own iteration order.
            for (AdCacheEntry entry : pool) {
                sb.append(entry.loader.getPositionId()).append(StringDecryptor.decrypt(""));
            }
        }

        return sb.toString();
    }
}
