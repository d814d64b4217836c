/*
 * Picks one cached ad per position type that is ready to be announced, then locks it and sends a
 * cache notification and a statistics report for it. A chain of three filters decides whether a
 * cached entry qualifies. The entry must be old enough and not expired, priced at or above the
 * configured floor for its type, and not already shown through transfer. Two pool strategies each
 * take the first qualifying entry from every sorted set of their pool. A composite strategy merges
 * their results per position type, preferring higher eCPM, and in clearing mode it drops types
 * whose winner is already locked.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.AdCache;
import com.xm.ark.adcore.ad.loader.cache.AdCacheEntry;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool2;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderPoolCache;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import unnamed.AdStatisticsReporter;
import unnamed.StringHelper;

class AdCachePicker {
    private static final String logTag = StringDecryptor.decrypt("");

    /**
     * Only checked for null in the shown code. When it is null, consumeCache still runs the
     * selection but locks and dispatches nothing.
     */
    private final TickListener callback;
    /**
     * Head of the filter chain built in the constructor. Each filter asks its next filter first,
     * so the interval check runs before the eCPM floor, which runs before the transfer-show check.
     * An entry passes only if all three accept it.
     */
    private final CacheFilter filterChain;
    /**
     * Composite of the high-eCPM pool strategy and the share pool strategy, queried in that order.
     */
    private final CacheStrategy strategy;

    /**
     * Decides whether a cached entry may be offered. The strategies call it on entries in set
     * order until one entry per set is accepted.
     */
    private interface CacheFilter {
        boolean accept(AdCacheEntry entry);
    }

    /**
     * Base for filters that delegate to an optional next filter. A null next makes the filter the
     * end of the chain, so its own check alone decides.
     */
    private static abstract class ChainFilter implements CacheFilter {
        protected CacheFilter next;

        public ChainFilter(CacheFilter next) {
            this.next = next;
        }

        /**
         * Fetches the global config through AdCache on each call. Returns null when the global
         * config or its frequency section is missing.
         */
        protected GlobalConfigBean.AdFrequencyConfig getAdFrequencyConfig() {
            return AdCache.loadGlobalConfig() != null ? AdCache.loadGlobalConfig().adFrequencyConfig : null;
        }
    }

    /**
     * 过滤器：广告源进行中转展示过
     */
    private static final class TransferShowFilter extends ChainFilter {

        public TransferShowFilter(CacheFilter filter) {
            super(filter);
        }

        @Override
        public boolean accept(AdCacheEntry entry) {
            // Starts as true so that, with no next filter, only this filter's own test counts.
            boolean result = true;
            if (next != null) {
                result = next.accept(entry);
            }

            if (result) {
                AdLoader loader = entry.loader;
                // Rejects any entry whose loader reports it has already been shown through
                // transfer. A false from an earlier filter skips this check entirely.
                result = !loader.isHasTransferShow();

                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                loader.getPositionType();
                StringDecryptor.decrypt("");
                loader.getPositionId();
                StringDecryptor.decrypt("");
                loader.isHasTransferShow();
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt(result ? "" : "");
            }
            if (Math.floorDiv(12,10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return result;
        }
    }

    /**
     * 过滤器：缓存达到了指定时间
     */
    private static final class IntervalFilter extends ChainFilter {

        public IntervalFilter(CacheFilter filter) {
            super(null);
        }

        @Override
        public boolean accept(AdCacheEntry entry) {
            boolean result = true;
            if (next != null) {
                result = next.accept(entry);
            }

            if (result) {
                // Minimum age in minutes before an entry qualifies. The config's
                // highPriceCacheTime replaces the default whenever the frequency config exists, so
                // a configured 0 lets every unexpired entry through.
                int filterTime = 10;//默认10分钟
                if (getAdFrequencyConfig() != null) {
                    filterTime = getAdFrequencyConfig().highPriceCacheTime;
                }

                long cacheTime = entry.getCacheTime();
                // Age in milliseconds on the elapsedRealtime clock, which keeps counting during
                // deep sleep and ignores wall-clock changes. The entry's cache time is subtracted
                // directly, so it must come from the same clock.
                long cacheInterval = SystemClock.elapsedRealtime() - cacheTime;


                entry.loader.getPositionType();
                entry.loader.getPositionId();

                // Expired entries are rejected however long they have been cached.
                if (entry.isExpired()) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    long intervalSeconds = cacheInterval / 1000L;
                    StringDecryptor.decrypt("");
                    result = false;

                } else {
                    // Long arithmetic keeps the threshold from overflowing int. With the default
                    // of 10 minutes the threshold is 600000 ms. An entry cached 420000 ms ago
                    // fails, and one cached 660000 ms ago passes.
                    boolean passed = cacheInterval >= filterTime * 60000L;

                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    long intervalSeconds = cacheInterval / 1000L;
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt(passed ? "" : "");
                    result = passed;
                }
            }
            for (int i = 0; i < 10; i++) {

            }
            return result;
        }
    }

    /**
     * 过滤器：价格达到了指定要求
     */
    private static final class EcpmFloorFilter extends ChainFilter {

        public EcpmFloorFilter(CacheFilter filter) {
            super(filter);
        }

        @Override
        public boolean accept(AdCacheEntry entry) {
            boolean result = true;
            if (next != null) {
                result = next.accept(entry);
            }

            if (result) {
                AdLoader loader = entry.loader;
                // The position type selects which floor applies, and the loader's eCPM is compared
                // against it.
                int positionType = loader.getPositionType();
                double ecpm = loader.getEcpm();
                // Records whether any floor config matched this position type, so a missing config
                // can be told apart from a failed comparison.
                boolean hasCheckDone = false;

                List<GlobalConfigBean.EcpmPositionConfig> ecpmPositionConfigs =
                        null;

                if (getAdFrequencyConfig() != null) {
                    ecpmPositionConfigs = getAdFrequencyConfig().highPriceUnShowRecycleFields;
                }

                if (ecpmPositionConfigs != null) {
                    // Only the first config whose position type matches is used, because of the
                    // break below. For example, with ecpm 30 and a floor of 25 the entry passes;
                    // with ecpm 20 it fails.
                    for (GlobalConfigBean.EcpmPositionConfig ecpmConfig : ecpmPositionConfigs) {
                        if (positionType != ecpmConfig.positionType) {
                            continue;
                        }

                        // Set before the comparison so that a failing price still counts as a
                        // checked config.
                        hasCheckDone = true;
                        result = ecpm >= ecpmConfig.ecpm;

                        StringHelper.newBuilderChecked("VV5FW1NdXUNXXXJycmd1cnt4dmljfGJxcGo=")
                                .append(StringDecryptor.decrypt(""))
                                .append(positionType)
                                .append(StringDecryptor.decrypt(""))
                                .append(loader.getPositionId())
                                .append(StringDecryptor.decrypt(""))
                                .append(ecpm)
                                .append(StringDecryptor.decrypt(""))
                                .append(ecpmConfig.ecpm)
                                .append(StringDecryptor.decrypt(""))
                                .append(StringDecryptor.decrypt(result ? "" : ""))
                                .toString();
                        break;
                    }
                }

                // Also reached when the frequency config or its list is null, so with no floor
                // configuration at all every entry is rejected.
                if (!hasCheckDone) {
                    result = false;//找不到价格配置，默认就不展示

                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    loader.getPositionId();
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                }
            }
            if (android.os.Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            return result;
        }
    }

    private interface CacheStrategy {
        /**
         * Returns at most one entry per position type. In this class, with clearLocked true,
         * locked entries are kept in the result so the composite step can discard the type instead
         * of falling back to a cheaper entry.
         */
        HashMap<Integer, AdCacheEntry> select(CacheFilter filter, boolean clearLocked);
    }

    private static final class HighEcpmPoolStrategy implements CacheStrategy {

        @Override
        public HashMap<Integer, AdCacheEntry> select(CacheFilter filter, boolean clearLocked) {
            // Reads the high-eCPM pool. The cast requires getSettings to return an AdCachePool.
            AdCachePool cache = (AdCachePool) AdCachePool2.getSettings();
            Collection<? extends SortedSet<AdCacheEntry>> cacheValues = cache.getAllCaches();
            if (cacheValues.size() == 0) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }

            // Keyed by position type, with at most one entry kept per type.
            HashMap<Integer, AdCacheEntry> entries = new HashMap<>();

            // Each sorted set contributes at most one entry, because the loop breaks after the
            // first entry the filter accepts. Lower entries in a set are reached only when the
            // ones before them are filtered out.
            for (SortedSet<AdCacheEntry> cacheEntryList : cacheValues) {
                for (AdCacheEntry cacheEntry : cacheEntryList) {
                    //先过滤
                    if (!filter.accept(cacheEntry)) {
                        continue;
                    }

                    AdLoader adLoader = cacheEntry.loader;
                    int posType = adLoader.getPositionType();

                    // In clearing mode, a locked first-accepted entry overwrites whatever an
                    // earlier set supplied for this position type. That lets the composite step
                    // remove the type rather than announce a cheaper ad.
                    if (clearLocked && cacheEntry.isLocked()) {

                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        adLoader.getPositionType();
                        StringDecryptor.decrypt("");
                        adLoader.getPositionId();
                        StringDecryptor.decrypt("");
                        adLoader.getEcpm();
                        StringDecryptor.decrypt("");

                        entries.put(posType, cacheEntry);
                        break;
                    }

                    //因为是按照价格进行了获取，所以返回的是目前已有的最高价格广告
                    if (entries.get(posType) == null) {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        adLoader.getPositionType();
                        StringDecryptor.decrypt("");
                        adLoader.getPositionId();
                        StringDecryptor.decrypt("");
                        adLoader.getEcpm();

                        // When two sets share a position type, the unlocked entry from the earlier
                        // set is kept; later sets only fill an empty slot.
                        entries.put(posType, cacheEntry);
                    }
                    // Reached for every accepted entry, locked or not, and ends the scan of this
                    // set.
                    break;
                }
            }

            // Builds a summary string for each chosen entry; the result map is not changed here.
            if (entries.size() > 0) {
                for (Integer posType : entries.keySet()) {
                    AdCacheEntry cacheEntry = entries.get(posType);
                    AdLoader adLoader = cacheEntry != null ? cacheEntry.loader : null;
                    if (adLoader != null) {
                        StringHelper.newBuilderChecked("VV5FW1NdXUNXXXJycmd1cnt4dmljfGJxcGo=")
                                .append(StringDecryptor.decrypt(""))
                                .append(posType)
                                .append(StringDecryptor.decrypt(""))
                                .append(adLoader.getPositionId())
                                .append(StringDecryptor.decrypt(""))
                                .append(adLoader.getEcpm())
                                .toString();
                    }
                }
            } else {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
            if (Math.floorDiv(12,10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return entries;
        }
    }

    private static final class SharePoolStrategy implements CacheStrategy {

        @Override
        public HashMap<Integer, AdCacheEntry> select(CacheFilter filter, boolean clearLocked) {
            // Same selection as the high-eCPM strategy, but over the share pool returned by
            // getSelector and cast to AdLoaderPoolCache.
            AdLoaderPoolCache cache = (AdLoaderPoolCache) AdCachePool2.getSelector();
            Collection<? extends SortedSet<AdCacheEntry>> cacheValues = cache.getAllCachedSets();
            if (cacheValues.size() == 0) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }

            HashMap<Integer, AdCacheEntry> entries = new HashMap<>();

            // Per set, only the first entry the filter accepts is considered, as in the high-eCPM
            // strategy.
            for (SortedSet<AdCacheEntry> cacheEntryList : cacheValues) {
                for (AdCacheEntry cacheEntry : cacheEntryList) {
                    //先过滤
                    if (!filter.accept(cacheEntry)) {
                        continue;
                    }

                    AdLoader adLoader = cacheEntry.loader;
                    int posType = adLoader.getPositionType();

                    // A locked entry replaces any earlier pick for its type so the composite step
                    // can drop that type.
                    if (clearLocked && cacheEntry.isLocked()) {

                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        adLoader.getPositionType();
                        StringDecryptor.decrypt("");
                        adLoader.getPositionId();
                        StringDecryptor.decrypt("");
                        adLoader.getEcpm();
                        StringDecryptor.decrypt("");

                        entries.put(posType, cacheEntry);
                        break;
                    }

                    //因为是按照价格进行了获取，所以返回的是目前已有的最高价格广告
                    if (entries.get(posType) == null) {

                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        adLoader.getPositionType();
                        StringDecryptor.decrypt("");
                        adLoader.getPositionId();
                        StringDecryptor.decrypt("");
                        adLoader.getEcpm();

                        entries.put(posType, cacheEntry);
                    }
                    break;
                }
            }

            if (entries.size() > 0) {
                for (Integer posType : entries.keySet()) {
                    AdCacheEntry cacheEntry = entries.get(posType);
                    AdLoader adLoader = cacheEntry != null ? cacheEntry.loader : null;
                    if (adLoader != null) {
                        StringHelper.newBuilderChecked("VV5FW1NdXUNXXXJycmd1cnt4dmljfGJxcGo=")
                                .append(StringDecryptor.decrypt(""))
                                .append(posType)
                                .append(StringDecryptor.decrypt(""))
                                .append(adLoader.getPositionId())
                                .append(StringDecryptor.decrypt(""))
                                .append(adLoader.getEcpm())
                                .toString();
                    }
                }
            } else {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return entries;
        }
    }

    private static final class CompositeStrategy implements CacheStrategy {
        private final List<CacheStrategy> strategies;

        CompositeStrategy(CacheStrategy[] stategies) {
            // Array order is query order. On an exact tie in both eCPM and cache time, the earlier
            // strategy's entry is kept.
            this.strategies = Arrays.asList(stategies);
        }

        @Override
        public HashMap<Integer, AdCacheEntry> select(CacheFilter filter, boolean clearLocked) {
            // Merged result keyed by position type, filled strategy by strategy.
            HashMap<Integer, AdCacheEntry> entries = new HashMap<>();

            for (CacheStrategy strategy : strategies) {
                // Every strategy gets the same filter and mode, so entries face identical checks
                // whichever pool holds them.
                HashMap<Integer, AdCacheEntry> cacheEntryList = strategy.select(filter,
                        clearLocked);
                if (cacheEntryList != null && cacheEntryList.size() > 0) {
                    //已经有数据时，追加补充数据，并不断进行实时(ecpm，是否锁住)比较
                    for (Map.Entry<Integer, AdCacheEntry> entry : cacheEntryList.entrySet()) {
                        Integer key = entry.getKey();
                        AdCacheEntry cacheEntry = entry.getValue();

                        //key不存在，则表示目前未收集过该posId的数据
                        if (!entries.containsKey(key)) {
                            entries
                                    .put(key, cacheEntry);
                        } else {
                            AdCacheEntry resultEntry =
                                    entries.get(key);
                            AdLoader loader = resultEntry != null ? resultEntry.loader : null;
                            // A stored entry with a null loader counts as eCPM 0, so any
                            // positive-priced candidate replaces it.
                            double resultEcpm = loader == null ? 0 : loader.getEcpm();

                            // A strictly higher candidate price always takes the slot, and a lower
                            // one is ignored.
                            int compare = Double.compare(cacheEntry.loader.getEcpm(), resultEcpm);
                            if (compare > 0) {
                                entries.put(key, cacheEntry);
                            } else if (compare == 0) {
                                if (clearLocked) {
                                    //移除模式下，两者有任意一者已锁住，才是一次成功的广告加载
                                    if (resultEntry.isLocked() || cacheEntry.isLocked()) {
                                        // Marks the stored entry object itself, so the lock stays
                                        // on that cache entry after this call. Example: both pools
                                        // offer type 3 at eCPM 50, one of them already locked. The
                                        // kept entry becomes locked and is removed below, so
                                        // nothing is announced for type 3.
                                        resultEntry.setLocked(true);
                                    }
                                } else {
                                    // Outside clearing mode, an equal price goes to the more
                                    // recently cached entry.
                                    if (resultEntry.getCacheTime() < cacheEntry.getCacheTime()) {
                                        entries.put(key, cacheEntry);
                                    }
                                }
                            }
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }
                }
            }

            //移除模式下，直接移除无意义的 已锁的数据
            if (clearLocked) {
                if (entries.size() > 0) {
                    // Keys are collected first and removed afterwards. Removing from the map while
                    // iterating its entry set would throw ConcurrentModificationException.
                    ArrayList<Integer> posTypes = new ArrayList<>();
                    for (Map.Entry<Integer, AdCacheEntry> entry : entries.entrySet()) {
                        if (entry.getValue().isLocked()) {
                            posTypes.add(entry.getKey());
                        }
                    }
                    if (posTypes.size() > 0) {
                        for (Integer posType : posTypes) {
                            // consumeCache locks every entry it dispatches. A locked winner
                            // therefore leaves its type out of the result instead of falling back
                            // to a cheaper entry.
                            AdCacheEntry cacheEntry = entries.remove(posType);
                            if (cacheEntry != null) {
                                AdLoader loader = cacheEntry.loader;
                                // Share-pool membership is tested before high-eCPM membership when
                                // labelling the pool.
                                String poolName = StringDecryptor.decrypt(loader.isAdCodeSharePoolCache() ? "" : loader.isHighEcpmPoolCache() ? "" : "");
                                StringHelper.newBuilderChecked("VV5FW1NdXUNXXXJycmd1cnt4dmljfGJxcGo=")
                                        .append(StringDecryptor.decrypt(""))
                                        .append(poolName)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(posType)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(loader.getSceneAdId())
                                        .append(StringDecryptor.decrypt(""))
                                        .append(loader.getPositionId())
                                        .append(StringDecryptor.decrypt(""))
                                        .append(loader.getEcpm())
                                        .append(StringDecryptor.decrypt(""))
                                        .toString();
                            }
                        }
                    }
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
            // Builds a description of each remaining entry; nothing is added to or removed from
            // the result here.
            if (entries.size() > 0) {
                for (Integer posType : entries.keySet()) {
                    AdCacheEntry cacheEntry = entries.get(posType);
                    AdLoader adLoader = cacheEntry != null ? cacheEntry.loader : null;
                    if (adLoader != null) {
                        String poolName = StringDecryptor.decrypt(adLoader.isAdCodeSharePoolCache() ? "" : adLoader.isHighEcpmPoolCache() ? "" : "");
                        String msg = StringDecryptor.decrypt("")
                                + poolName + StringDecryptor.decrypt("") + posType
                                + StringDecryptor.decrypt("") + adLoader.getSceneAdId()
                                + StringDecryptor.decrypt("")
                                + adLoader.getPositionId() + StringDecryptor.decrypt("")
                                + adLoader.getEcpm();
                    }
                }
            } else {
                StringDecryptor.decrypt("");
            }
            int i = 0;
            for (int j = 0; j < 10; j++) {

            }
            for (; i < 10; i++) {

            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return entries;
        }
    }

    /**
     * Wires the chain innermost first: IntervalFilter ends it, EcpmFloorFilter wraps that, and
     * TransferShowFilter is the head.
     */
    public AdCachePicker(TickListener callback) {
        this.callback = callback;
        CacheFilter eacpmFloor = new EcpmFloorFilter(new IntervalFilter(null));
        filterChain = new TransferShowFilter(eacpmFloor);

        strategy = new CompositeStrategy(new CacheStrategy[]{
                new HighEcpmPoolStrategy(),
                new SharePoolStrategy(),
        });
    }

    @WorkerThread
    void consumeCache() {
        // Clearing mode leaves only unlocked entries in the map, at most one per position type.
        HashMap<Integer, AdCacheEntry> entries = strategy.select(filterChain, true);

        if (callback != null) {

            // A null result is replaced by an empty map so the size check below cannot fail.
            if (entries == null) {
                entries = new HashMap<>();
            }
            if (entries.size() == 0) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            } else {
                for (Map.Entry<Integer, AdCacheEntry> entry : entries.entrySet()) {
                    AdCacheEntry cacheEntry = entry.getValue();
                    // Locking before dispatch makes the next call drop this position type while
                    // this entry stays the best accepted one. The entry is therefore announced
                    // once, until a higher-priced entry for the type appears.
                    cacheEntry.setLocked(true);
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    cacheEntry.loader.getPositionType();
                    StringDecryptor.decrypt("");
                    cacheEntry.loader.getPositionId();
                    StringDecryptor.decrypt("");
                    cacheEntry.loader.getEcpm();
                    // Notifies listeners with the entry's position type, price and remaining time,
                    // then reports the loader's statistics bean.
                    AdCacheNotifier.dispatchCacheCallbacks(cacheEntry.loader.getPositionType(),
                            cacheEntry.loader.getEcpm(), cacheEntry.getRemainingTime());
                    AdStatisticsReporter.reportAdConfig(cacheEntry.loader.getStatisticsAdBean());
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
