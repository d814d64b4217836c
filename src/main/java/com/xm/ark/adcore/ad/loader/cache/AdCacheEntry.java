/*
 * Wraps one AdLoader with the moment it was cached, a lock flag and a key, so a cache can test
 * expiry and keep entries in order. Entries are built only through create, which stamps
 * SystemClock.elapsedRealtime and also writes that time into the loader. isExpired and
 * getRemainingTime measure age against expiry times given in minutes. comparePriority, which
 * compareTo also uses, orders entries for sorted sets, and a negative result puts this entry
 * first.
 */
package com.xm.ark.adcore.ad.loader.cache;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdWorker;

import java.util.concurrent.TimeUnit;

/**
 * 缓存条目类，用于封装缓存中的单个广告加载器及其元数据
 * 
 * 该类负责管理缓存条目的状态、过期检查、优先级比较等功能
 * 支持不同场景下的优先级计算和缓存策略管理
 */
public class AdCacheEntry implements Comparable{
    /** 广告加载器实例 */
    public final AdLoader loader;
    /** 缓存时间（开机以来的毫秒数） */
    private final long cacheTime;
    /** 缓存键 */
    private final String cacheKey;
    /** 锁定状态 */
    private boolean locked;

    /**
     * The constructor is private so that callers go through create; setCacheTime gives the loader
     * the same timestamp the entry uses for its age checks.
     */
    private AdCacheEntry(AdLoader loader, long cacheTime) {
        this.loader = loader;
        this.cacheTime = cacheTime;
        this.loader.setCacheTime(cacheTime);
        this.locked = false;
        this.cacheKey = StringDecryptor.decrypt("") + this.loader.getSceneAdId();
    }
    
    /**
     * 判断加载器是否具有最高优先级
     * 
     * @param loader 广告加载器
     * @return 如果优先级为0则返回true，否则返回false
     */
    private boolean isTopPriority(AdLoader loader){
        // A null loader never counts as top priority; only a priority value of 0 does.
        return loader != null && loader.getPriorityS() == 0;
    }

    /**
     * 创建缓存条目实例
     * 
     * @param loader 广告加载器
     * @return 新的AdCacheEntry实例
     */
    public static AdCacheEntry create(AdLoader loader) {
        // elapsedRealtime counts milliseconds since boot and is not moved by wall-clock changes,
        // so the age of an entry cannot jump when the user sets the clock.
        return new AdCacheEntry(loader, SystemClock.elapsedRealtime());
    }

    /**
     * 检查缓存条目是否已经过期
     * 
     * 根据加载器配置和缓存策略判断是否过期
     * 
     * @return 如果缓存已过期返回true，否则返回false
     */
    public boolean isExpired() {
        int cacheExpireTime;
        boolean isTopPriority = isTopPriority(loader);
        // The global bidCacheTimeMinute replaces the loader's own expiry only for a top-priority
        // loader while frequency control is active and a global config loads; in every other case
        // the loader's own minutes apply.
        if (isTopPriority && AdConfigManager.getInstance().isAdFrequencyActive()){
            cacheExpireTime = AdCache.loadGlobalConfig() != null ? AdCache.loadGlobalConfig().bidCacheTimeMinute : loader.getCacheExpireTime();
        } else {
            cacheExpireTime = loader.getCacheExpireTime();
        }

        long currentTime = SystemClock.elapsedRealtime();
        // The boundary counts as expired. For example, cached at 1,000,000 ms with 30 minutes
        // (1,800,000 ms), the entry is expired at 2,800,000 ms. An expiry of 0 minutes makes every
        // entry expired at once.
        boolean isExpire = (currentTime - cacheTime) >= TimeUnit.MINUTES.toMillis(cacheExpireTime);

        StringDecryptor.decrypt("");
        loader.getSceneAdId();
        StringDecryptor.decrypt("");
        loader.getPositionId();
        StringDecryptor.decrypt("");
        Integer.toHexString(hashCode());
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");

        // The worker used for the re-check is the show-cache worker if there is one, and otherwise
        // the target worker.
        AdWorker worker = loader.getShowCacheAdWorker() != null ? loader.getShowCacheAdWorker() : loader.getTargetWorker();
        // Only expired top-priority entries get a second look; expired entries of lower priority
        // stay expired.
        if (isExpire && isTopPriority) {
            boolean isPreloadMode = worker != null && (worker.isStartPreLoadMode() || worker.isPreloadAfterImpressionMode() || worker.isCacheHighEcpmMode());
            // isSuccessLoader is asked only when the worker is in none of the three preload modes,
            // so a worker in a preload mode keeps the verdict from the global expiry time.
            boolean isSuccessLoader = !isPreloadMode && worker != null && worker.isSuccessLoader(loader);
            if(isPreloadMode){
                StringDecryptor.decrypt("");
            }
            // The recomputation can turn an expired entry back into a live one when the loader's
            // own minutes are longer than the global bid cache time.
            if (worker != null && isSuccessLoader) {
                // 已加载成功的广告改用其自身的缓存时长判断是否过期
                isExpire = (currentTime - cacheTime) >= TimeUnit.MINUTES.toMillis(loader.getCacheExpireTime());
                StringDecryptor.decrypt("");
                loader.getSceneAdId();
                StringDecryptor.decrypt("");
                loader.getPositionId();
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            } else {
                StringDecryptor.decrypt("");
                loader.getSceneAdId();
                StringDecryptor.decrypt("");
                loader.getPositionId();
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
        } else if(isExpire) {
            StringDecryptor.decrypt("");
            loader.getSceneAdId();
            StringDecryptor.decrypt("");
            loader.getPositionId();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
        return isExpire;
    }

    @Override
    public int compareTo(@NonNull Object otherEntry) {
        // The argument is cast without a check, so comparing with anything other than an
        // AdCacheEntry throws ClassCastException.
        return comparePriority((AdCacheEntry) otherEntry);
    }
    
    /**
     * 设置缓存条目的锁定状态
     * 
     * @param locked 是否锁定
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * 获取缓存条目剩余有效时间
     * 
     * @return 剩余有效时间（毫秒）
     */
    public long getRemainingTime() {
        long elapsedTime = SystemClock.elapsedRealtime() - cacheTime;
        // This uses only the loader's own expiry minutes, never the global bid cache time that
        // isExpired may use. Example: 30 minutes, 10 minutes elapsed gives 1,800,000 − 600,000 =
        // 1,200,000 ms; past expiry the result is clamped to 0.
        return Math.max(0, loader.getCacheExpireTime() * 60L * 1000L - elapsedTime);
    }

    /**
     * 获取缓存创建时间
     * @return 缓存时间
     */
    public long getCacheTime() {
        return cacheTime;
    }
    
    /**
     * 比较缓存条目优先级
     * 
     * 综合考虑ECPM、优先级、权重等多个因素
     * 
     * @param other 要比较的另一个缓存条目
     * @return 负数表示当前条目优先级更高，正数表示另一个条目优先级更高
     */
    public int comparePriority(AdCacheEntry other) {
        AdLoader loader1 = this.loader;
        AdLoader loader2 = other.loader;
        // The same loader instance compares equal, so a sorted set holds it only once.
        if(loader1 == loader2){
            return 0;
        }

        // Two share-pool entries are ordered by higher eCPM first; equal eCPM falls through to the
        // later rules.
        if(loader1.isAdCodeSharePoolCache() && loader2.isAdCodeSharePoolCache()){
            // 广告代码共享池缓存
            if(loader1.getEcpm() > loader2.getEcpm()){
                return -1;
            } else if(loader1.getEcpm() < loader2.getEcpm()){
                return 1;
            }
        }

        // The same higher-eCPM-first rule applies when both entries are in the high eCPM pool; a
        // tie falls through.
        if(loader1.isHighEcpmPoolCache() && loader2.isHighEcpmPoolCache()){
            // 高eCPM广告下高eCPM缓存
            if(loader1.getEcpm() > loader2.getEcpm()){
                return -1;
            } else if(loader1.getEcpm() < loader2.getEcpm()){
                return 1;
            }
        }

        // When neither entry is top priority, the smaller priority value goes first, then the
        // smaller weight. The hash code breaks the final tie so that distinct loaders rarely
        // compare equal, since a sorted set would treat them as one.
        if(!isTopPriority(loader1) && !isTopPriority(loader2)){
            // 均不是最高优先级，进行优先级比较
            if (loader1.getPriorityS() < loader2.getPriorityS()){
                return -1;
            } else if(loader1.getPriorityS() > loader2.getPriorityS()){
                return 1;
            } else {
                // 优先级相同，比较权重
                if (loader1.getWeightL() < loader2.getWeightL()) {
                    return -1;
                } else if(loader1.getWeightL() > loader2.getWeightL()){
                    return 1;
                }
                return Integer.compare(loader1.hashCode(), loader2.hashCode());
            }
        } else {
            // If either entry is top priority, the higher eCPM goes first, for example 12.5 before
            // 8.0 gives -1. A tie again falls back to hash codes.
            return loader1.getEcpm() > loader2.getEcpm() ? -1 : (loader1.getEcpm() < loader2.getEcpm() ? 1 : Integer.compare(loader1.hashCode(), loader2.hashCode()));
        }
    }
    
    /**
     * 检查缓存条目是否被锁定
     * 
     * @return 如果已被锁定返回true，否则返回false
     */
    public boolean isLocked() {
        return locked;
    }
    
    @NonNull
    @Override
    public String toString() {
        // getSource() is dereferenced and must be non-null. When the loader has no target worker,
        // the cache-key part is an empty string.
        return StringDecryptor.decrypt("") + loader.getPriorityS() + 
               StringDecryptor.decrypt("") + loader.getWeightL() + 
               StringDecryptor.decrypt("") + loader.getPositionId() + 
               StringDecryptor.decrypt("") + loader.getSource().getSourceType()+ 
               StringDecryptor.decrypt("") + loader.getEcpm() +
               '}' + StringDecryptor.decrypt("") + (loader.getTargetWorker() == null ? "" : loader.getTargetWorker().getNormalCacheKey()) +  StringDecryptor.decrypt("");
    }
}
