/*
 * Maps each scene ad id to a pool key, made of a fixed prefix joined with the id through
 * StringHelper.concat, and hands storage, lookup and removal to the keyed sorted sets inherited
 * from AdCachePool2 (poolsByKey). Every loader added through putLoader or putHighEcpmLoader is
 * first flagged as high eCPM pool cache, so AdCacheEntry ordering ranks it by eCPM against other
 * flagged entries. Readers get one loader through obtainCachedLoader, an array through
 * takeCachedLoaders, or the whole entry set. The scene-id methods all build the key the same way,
 * so the pool is only reachable through these wrappers or through the prefixed key.
 */
package com.xm.ark.adcore.ad.loader.cache;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

import unnamed.StringHelper;

/**
 * 广告缓存池类，用于管理广告预加载器实例的缓存
 * 
 * 该类继承自AdCachePool2，实现了广告缓存的存储、获取、管理等功能。
 * 支持按广告代码位置ID分组缓存、基于ECPM的优先级管理等特性。
 * 实现了BiddingCacheOperate接口，提供竞价相关的缓存操作功能。
 */
public final class AdCachePool extends AdCachePool2 implements BiddingCacheOperate {

    /**
     * 构造函数
     * 初始化广告缓存池
     */
    public AdCachePool() {
        super();
        // Appends a suffix to the inherited cacheName; the constructor that takes a name does not.
        cacheName += StringDecryptor.decrypt("");
    }

    /**
     * 将缓存的广告实例加载器放入广告缓存池
     * 
     * @param sceneAdId 广告代码位置ID（场景ID）
     * @param operate 缓存操作对象
     */
    public void putCache(String sceneAdId, ICacheOperate operate){
        // Copies the entries that another cache operator holds for the same scene into this pool
        // under its prefixed key.
        mergeCacheEntries(StringHelper.concat("bHdpaHl8dG97f2p7aX11Y3Vv", new StringBuilder(), sceneAdId), operate.getCachedLoaders(sceneAdId), null);
    }

    /**
     * 获取广告实例加载器对象
     * 
     * @param sceneAdId 广告代码位置ID（场景ID）
     * @return 广告实例加载器
     */
    public AdLoader peekLoader(String sceneAdId) {
        // Same as fetchLoader with nothing excluded and the ad-code flag off.
        return fetchLoader(sceneAdId, null, false);
    }

    public AdLoader[] getLoaders(String sceneAdId, @Nullable AdLoader exceptLoader, boolean isAdCodeCache) {
        // Passes the same arguments as fetchLoader but to takeCachedLoaders, which returns the
        // matching loaders as an array.
        return takeCachedLoaders(StringHelper.concat("bHdpaHl8dG97f2p7aX11Y3Vv", new StringBuilder(), sceneAdId), true, null, null,
                exceptLoader, isAdCodeCache);
    }

    /**
     * 判断是否存在缓存值
     * 
     * @param sceneAdId 广告代码位置ID（场景ID）
     * @return 是否存在缓存
     */
    public boolean hasCache(String sceneAdId) {
        return super.hasCachedLoader(StringHelper.concat("bHdpaHl8dG97f2p7aX11Y3Vv", new StringBuilder(), sceneAdId));
    }

    /**
     * 获取指定广告位的缓存实例加载器集合
     * 
     * @param sceneAdId 广告代码位置ID（场景ID）
     * @return 缓存的广告实例加载器集合
     */
    @Override
    public Set<AdCacheEntry> getCachedLoaders(String sceneAdId) {
        return super.getCachedEntries(StringHelper.concat("bHdpaHl8dG97f2p7aX11Y3Vv", new StringBuilder(), sceneAdId));
    }

    /**
     * 从缓存中根据唯一标识获取预加载的广告实例加载器
     * 
     * @param sceneAdId 广告代码位置ID（场景ID）
     * @param sessionId 唯一标识
     * @param showType 广告形式
     * @return 广告实例加载器
     */
    @Override
    public AdLoader getLoader(String sceneAdId, String sessionId, int showType) {
        return super.findBySessionId(StringHelper.concat("bHdpaHl8dG97f2p7aX11Y3Vv", new StringBuilder(), sceneAdId), sessionId, showType);
    }

    /**
     * 将缓存的广告实例加载器放入广告缓存池
     * 
     * @param sceneAdId 广告代码位置ID（场景ID）
     * @param loader 广告实例加载器
     */
    @Override
    public void putLoader(String sceneAdId, AdLoader loader) {
        // Every loader stored through this interface method is routed through putHighEcpmLoader
        // and so carries the high eCPM flag.
        putHighEcpmLoader(sceneAdId, loader);
    }

    /**
     * 获取缓存的广告实例加载器对象
     * 
     * @return 广告实例加载器集合
     */
    public Collection<? extends SortedSet<AdCacheEntry>> getAllCaches() {
        // Returns the sorted sets of all keys together, across every scene.
        return poolsByKey.values();
    }

    /**
     * 按广告位缓存键处理指定的广告实例加载器
     * 
     * @param sceneAdId 广告代码位置ID（场景ID）
     * @param loader 广告实例加载器
     */
    public void removeLoader(String sceneAdId, AdLoader loader) {
        super.removeFromCache(StringHelper.concat("bHdpaHl8dG97f2p7aX11Y3Vv", new StringBuilder(), sceneAdId), loader);
    }

    /**
     * 获取指定广告位缓存的简要信息
     * 
     * @param sceneAdId 广告代码位置ID（场景ID）
     * @return 缓存信息字符串
     */
    @Override
    public String describeCache(String sceneAdId) {
        String cacheKey = StringHelper.concat("bHdpaHl8dG97f2p7aX11Y3Vv", new StringBuilder(), sceneAdId);
        // When the key has no set, only this leading text is returned.
        StringBuilder cacheInfo = new StringBuilder(StringDecryptor.decrypt(""));
        NavigableSet<AdCacheEntry> cachedLoaders = poolsByKey.get(cacheKey);
        if(cachedLoaders != null ){
            cacheInfo.append(StringDecryptor.decrypt("")).append(cacheKey).append(StringDecryptor.decrypt(""));
            // Position ids are appended in the set's iteration order, each followed by a
            // separator.
            for (AdCacheEntry entry : cachedLoaders) {
                AdLoader adLoader = entry.loader;
                cacheInfo.append(adLoader.getPositionId()).append(StringDecryptor.decrypt(""));
            }
        }
        String cacheDescription = cacheInfo.toString();
        return cacheDescription;
    }

    /**
     * 获取缓存池中的预加载广告实例加载器对象
     * 
     * @param sceneAdId 广告代码位置ID（场景ID）
     * @param exceptLoader 需要排除的广告实例加载器
     * @param isAdCodeCache 是否为广告代码缓存
     * @return 广告实例加载器
     */
    public AdLoader fetchLoader(String sceneAdId, @Nullable final AdLoader exceptLoader, boolean isAdCodeCache){
        return obtainCachedLoader(StringHelper.concat("bHdpaHl8dG97f2p7aX11Y3Vv", new StringBuilder(), sceneAdId), true, null, null,
                exceptLoader, isAdCodeCache);
    }

    /**
     * 获取缓存池中的预加载广告实例加载器对象
     * 
     * @param sceneAdId 广告代码位置ID（场景ID）
     * @return 广告实例加载器
     */
    public AdLoader pollLoader(String sceneAdId){
        // Differs from fetchLoader only in passing false as the first flag to obtainCachedLoader,
        // with no excluded loader and the ad-code flag off.
        return obtainCachedLoader(StringHelper.concat("bHdpaHl8dG97f2p7aX11Y3Vv", new StringBuilder(), sceneAdId), false, null, null,
                null, false);
    }

    /**
     * 将缓存的广告实例加载器放入广告缓存池
     * 
     * @param sceneAdId 广告代码位置ID（场景ID）
     * @param loader 广告实例加载器
     */
    public void putHighEcpmLoader(String sceneAdId, AdLoader loader){
        // The flag is set before insertion, so the comparisons that place the entry in its sorted
        // set already see it.
        loader.setHighEcpmPoolCache();
        addToCache(StringHelper.concat("bHdpaHl8dG97f2p7aX11Y3Vv", new StringBuilder(), sceneAdId),loader);
    }

    /**
     * Passes the given name to the parent and skips the suffix that the no-argument constructor
     * adds.
     */
    public AdCachePool(String name) {
        super(name);
    }
}
