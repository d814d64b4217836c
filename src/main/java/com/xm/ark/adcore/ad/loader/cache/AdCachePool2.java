/*
 * Keeps pools of cached ad loaders, each under a cache key, and hands the best usable loaders back
 * to callers. Each pool is a ConcurrentSkipListSet of AdCacheEntry. Loaders enter through
 * addToCache or mergeCacheEntries. They leave through obtainCachedLoader (one loader),
 * takeCachedLoaders (up to two), removeFromCache, or purgeExpired. purgeExpired runs before every
 * read scan and drops expired or already transfer-shown entries. When several entries tie on ecpm,
 * selectBestCandidate breaks the tie using caller preferences. The AdConfigManager frequency flag
 * switches the scans between two paths. The active path hides zero-priority loaders and may report
 * bidding losses when loaders are released.
 */
package com.xm.ark.adcore.ad.loader.cache;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.BiddingResultReporter;
import com.xm.ark.adcore.ad.loader.AdFrequencyLimiter;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdSdkLauncher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

import unnamed.AdStatisticsReporter;
import unnamed.AdLoaderStrings;
import unnamed.StringHelper;

public abstract class AdCachePool2 {

    /**
     * Default pool name; the one-argument constructor extends it by appending a decrypted piece
     * and then its argument.
     */
    protected String cacheName = StringDecryptor.decrypt("");

    /**
     * Map from cache key to that key's pool; every set this class creates is a
     * ConcurrentSkipListSet, so scans can remove entries while other threads add to the same pool.
     */
    protected final Map<String, NavigableSet<AdCacheEntry>> poolsByKey = new ConcurrentHashMap<>();


    protected AdCachePool2() {
    }

    /**
     * Builds a name from the default value, so each subclass pool gets a distinct cacheName that
     * still shares the common start.
     */
    protected AdCachePool2(String str) {
        this.cacheName = this.cacheName + StringDecryptor.decrypt("") + str;
    }

    /**
     * Holder idiom: the JVM initializes this class, creating all three shared operators together,
     * on the first call to any of the three getters, and class initialization guarantees that
     * happens once.
     */
    private static class SingletonHolder {
        private static final BiddingCacheOperate settingsInstance = new AdCachePool();
        private static final AdCacheOperator loggerInstance = new AdCacheOperator();
        static final WaterfallCacheOperate selectorInstance = new AdLoaderPoolCache();
    }


    /**
     * Returns the shared bidding-cache operator from the lazily initialized holder.
     */
    public static BiddingCacheOperate getSettings() {
        BiddingCacheOperate instance = SingletonHolder.settingsInstance;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return instance;
    }


    /**
     * Returns the shared AdCacheOperator from the lazily initialized holder.
     */
    public static AdCacheOperator getLogger() {
        AdCacheOperator instance = SingletonHolder.loggerInstance;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return instance;
    }


    /**
     * Returns the shared waterfall-cache operator from the lazily initialized holder.
     */
    public static WaterfallCacheOperate getSelector() {
        WaterfallCacheOperate instance = SingletonHolder.selectorInstance;
        for (int i = 0; i < 10; i++) {
        }
        return instance;
    }


    /**
     * Walks the pool in set order and returns the first usable loader, after preference
     * tie-breaking, or null when the key is absent, the pool is empty, or every entry is expired,
     * shown, zero-priority (active mode) or cooling down. Unless peekOnly, the returned loader's
     * quote count is raised; the loader stays in the pool either way.
     */
    protected AdLoader obtainCachedLoader(String cacheKey, boolean peekOnly, @Nullable String primaryPreference,
            @Nullable String secondaryPreference, @Nullable AdLoader currentLoader, boolean checkCooldown) {
        // With frequency control active, zero-priority entries are never returned, and expired or
        // shown entries are dropped without a cache-pool report; the else branch reports those
        // drops.
        if (AdConfigManager.getInstance().isAdFrequencyActive()) {
            if (this.poolsByKey.containsKey(cacheKey)) {
                NavigableSet<AdCacheEntry> entries = this.poolsByKey.get(cacheKey);
                if (!(entries == null || entries.isEmpty())) {
                    // Purging first removes stale entries in bulk; the per-entry checks below
                    // still run because an entry can be found stale during the scan.
                    purgeExpired(entries);
                    // set when the caller's own loader was skipped because of its cooldown
                    boolean currentLoaderSkipped = false;
                    if (!entries.isEmpty()) {
                        // The skip-list iterator is weakly consistent and supports remove, so
                        // dropping entries mid-scan does not throw and concurrent additions do not
                        // break the loop.
                        Iterator<AdCacheEntry> it = entries.iterator();
                        while (it.hasNext()) {
                            AdCacheEntry next = it.next();
                            AdLoader entryLoader = next.loader;
                            // Expired entries are removed and released with no winner, so
                            // releaseLoader may report a bidding loss against null.
                            if (next.isExpired()) {
                                if (AdSdkLauncher.isDebugMode()) {
                                    if (peekOnly) {
                                        if (AdLoaderStrings.decryptAndGetTargetWorker("",
                                                "",
                                                entryLoader, "") != null) {
                                            entryLoader.getTargetWorker().getNormalCacheKey();
                                        }
                                        StringDecryptor.decrypt("");
                                    } else {
                                        if (AdLoaderStrings.decryptAndGetTargetWorker("",
                                                "",
                                                entryLoader, "") != null) {
                                            entryLoader.getTargetWorker().getNormalCacheKey();
                                        }
                                        StringDecryptor.decrypt("");
                                    }
                                }
                                it.remove();
                                releaseLoader(entryLoader, null);
                            } else if (entryLoader.isHasTransferShow()) {
                                if (AdSdkLauncher.isDebugMode()) {
                                    if (peekOnly) {
                                        if (AdLoaderStrings.decryptAndGetTargetWorker("",
                                                "",
                                                entryLoader, "") != null) {
                                            entryLoader.getTargetWorker().getNormalCacheKey();
                                        }
                                        StringDecryptor.decrypt("");
                                    } else {
                                        if (AdLoaderStrings.decryptAndGetTargetWorker("",
                                                "",
                                                entryLoader, "") != null) {
                                            entryLoader.getTargetWorker().getNormalCacheKey();
                                        }
                                        StringDecryptor.decrypt("");
                                    }
                                }
                                it.remove();
                            } else if (entryLoader.getPriorityS() == 0) {
                                // Zero-priority entries are kept in the pool but skipped, so
                                // hasCachedLoader in this mode also ignores them.
                                if (AdLoaderStrings.decryptAndGetTargetWorker("",
                                        "", entryLoader, "")
                                        != null) {
                                    entryLoader.getTargetWorker().getNormalCacheKey();
                                }
                                StringDecryptor.decrypt("");
                            } else {
                                // Passing false for includeZeroPriority keeps zero-priority
                                // loaders out of the tie-break, matching the skip just above.
                                AdLoader bestLoader = selectBestCandidate(cacheKey, next, entries, primaryPreference,
                                        secondaryPreference, false, checkCooldown).loader;
                                // The chosen loader may differ from next, so cooldown is checked
                                // on the chosen one; with checkCooldown false it is returned
                                // unconditionally.
                                if (!checkCooldown || !AdFrequencyLimiter.isInCooldown(bestLoader)) {
                                    // currentLoaderSkipped is only set when currentLoader is
                                    // non-null, so this dereference holds. The caller's own
                                    // loader, skipped earlier for cooldown, is reported once
                                    // another loader is picked in its place.
                                    if (currentLoaderSkipped && bestLoader != currentLoader) {
                                        AdStatisticsReporter.reportPlacementInfo(currentLoader.getStatisticsAdBean(), 1);
                                    }
                                    if (AdSdkLauncher.isDebugMode()) {
                                        if (peekOnly) {
                                            if (AdLoaderStrings.decryptAndGetTargetWorker("",
                                                    "", bestLoader,
                                                    "") != null) {
                                                bestLoader.getTargetWorker().getNormalCacheKey();
                                            }
                                            StringDecryptor.decrypt("");
                                        } else {
                                            if (AdLoaderStrings.decryptAndGetTargetWorker("",
                                                    "", bestLoader,
                                                    "") != null) {
                                                bestLoader.getTargetWorker().getNormalCacheKey();
                                            }
                                            StringDecryptor.decrypt("");
                                        }
                                    }
                                    if (AdSdkLauncher.isDebugMode()) {
                                        StringDecryptor.decrypt("");
                                        StringDecryptor.decrypt("");
                                        entries.toString();
                                    }
                                    // A peek leaves the quote count unchanged, so repeated peeks
                                    // do not count as uses.
                                    if (!peekOnly) {
                                        bestLoader.addCacheQuoteCount();
                                    }
                                    // -1 marks the loader as served from the pool rather than from
                                    // a pool placement ecpm.
                                    bestLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1.0d);
                                    return bestLoader;
                                }
                                // Cooling-down pick: nothing is returned for this entry and the
                                // scan moves on to the next one.
                                StringDecryptor.decrypt("");
                                StringDecryptor.decrypt("");
                                bestLoader.getPositionId();
                                StringDecryptor.decrypt("");
                                bestLoader.getPositionType();
                                StringDecryptor.decrypt("");
                                bestLoader.getSessionId();
                                StringDecryptor.decrypt("");
                                // The caller's own loader is only flagged here; its placement
                                // report waits until a different loader wins, or never happens if
                                // none does.
                                if (currentLoader != null && bestLoader == currentLoader) {
                                    currentLoaderSkipped = true;
                                } else {
                                    AdStatisticsReporter.reportPlacementInfo(bestLoader.getStatisticsAdBean(), 1);
                                }
                            }
                        }
                    }
                }
            }
        } else if (this.poolsByKey.containsKey(cacheKey)) {
            // Same scan as the active branch, with three differences: zero-priority loaders are
            // eligible, the tie-break includes them, and expired or shown drops are reported as
            // cache events 1 and 2.
            NavigableSet<AdCacheEntry> entries = this.poolsByKey.get(cacheKey);
            if (!(entries == null || entries.isEmpty())) {
                purgeExpired(entries);
                if (!entries.isEmpty()) {
                    // set when the caller's own loader was skipped because of its cooldown
                    boolean currentLoaderSkipped = false;
                    Iterator<AdCacheEntry> it = entries.iterator();
                    while (it.hasNext()) {
                        AdCacheEntry next = it.next();
                        AdLoader entryLoader = next.loader;
                        if (next.isExpired()) {
                            if (AdSdkLauncher.isDebugMode()) {
                                if (peekOnly) {
                                    if (AdLoaderStrings.decryptAndGetTargetWorker("",
                                            "", entryLoader,
                                            "") != null) {
                                        entryLoader.getTargetWorker().getNormalCacheKey();
                                    }
                                    StringDecryptor.decrypt("");
                                } else {
                                    if (AdLoaderStrings.decryptAndGetTargetWorker("",
                                            "", entryLoader,
                                            "") != null) {
                                        entryLoader.getTargetWorker().getNormalCacheKey();
                                    }
                                    StringDecryptor.decrypt("");
                                }
                            }
                            // The event is reported before removal, so the pool description
                            // attached to it still lists this entry.
                            reportCacheEvent(entryLoader, 1);
                            it.remove();
                            releaseLoader(entryLoader, null);
                        } else if (entryLoader.isHasTransferShow()) {
                            if (AdSdkLauncher.isDebugMode()) {
                                if (peekOnly) {
                                    if (AdLoaderStrings.decryptAndGetTargetWorker("",
                                            "",
                                            entryLoader, "") != null) {
                                        entryLoader.getTargetWorker().getNormalCacheKey();
                                    }
                                    StringDecryptor.decrypt("");
                                } else {
                                    if (AdLoaderStrings.decryptAndGetTargetWorker("",
                                            "",
                                            entryLoader, "") != null) {
                                        entryLoader.getTargetWorker().getNormalCacheKey();
                                    }
                                    StringDecryptor.decrypt("");
                                }
                            }
                            // Shown entries are reported with event type 2 and removed without
                            // release.
                            reportCacheEvent(entryLoader, 2);
                            it.remove();
                        } else {
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            // true lets zero-priority loaders take part in the tie-break in this
                            // mode.
                            AdLoader bestLoader = selectBestCandidate(cacheKey, next, entries, primaryPreference,
                                    secondaryPreference, true, checkCooldown).loader;
                            if (!checkCooldown || !AdFrequencyLimiter.isInCooldown(bestLoader)) {
                                if (currentLoaderSkipped && bestLoader != currentLoader) {
                                    AdStatisticsReporter.reportPlacementInfo(currentLoader.getStatisticsAdBean(), 1);
                                }
                                if (AdSdkLauncher.isDebugMode()) {
                                    if (peekOnly) {
                                        if (AdLoaderStrings.decryptAndGetTargetWorker("",
                                                "", bestLoader,
                                                "") != null) {
                                            bestLoader.getTargetWorker().getNormalCacheKey();
                                        }
                                        StringDecryptor.decrypt("");
                                    } else {
                                        if (AdLoaderStrings.decryptAndGetTargetWorker("",
                                                "", bestLoader,
                                                "") != null) {
                                            bestLoader.getTargetWorker().getNormalCacheKey();
                                        }
                                        StringDecryptor.decrypt("");
                                    }
                                }
                                if (AdSdkLauncher.isDebugMode()) {
                                    StringDecryptor.decrypt("");
                                    StringDecryptor.decrypt("");
                                    entries.toString();
                                }
                                if (!peekOnly) {
                                    bestLoader.addCacheQuoteCount();
                                }
                                bestLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1.0d);
                                return bestLoader;
                            }
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            bestLoader.getPositionId();
                            StringDecryptor.decrypt("");
                            bestLoader.getPositionType();
                            StringDecryptor.decrypt("");
                            bestLoader.getSessionId();
                            StringDecryptor.decrypt("");
                            if (currentLoader != null && bestLoader == currentLoader) {
                                currentLoaderSkipped = true;
                            } else {
                                AdStatisticsReporter.reportPlacementInfo(bestLoader.getStatisticsAdBean(), 1);
                            }
                        }
                    }
                }
            }
        }
        // Reached when the key is missing or no entry passed the checks; callers must handle null.
        return null;
    }

    /**
     * Stores the cache form of a loader under cacheKey and renumbers the impression order of every
     * entry in the pool. Null loaders, loaders that do not support caching, and loaders already
     * transfer-shown are ignored.
     */
    protected void addToCache(String cacheKey, AdLoader adLoader) {
        int i;
        if (adLoader != null) {
            if (!adLoader.isSupportCache()) {
                if (AdSdkLauncher.isDebugMode()) {
                    if (AdLoaderStrings.decryptAndGetTargetWorker("",
                            "", adLoader,
                            "") != null) {
                        adLoader.getTargetWorker().getNormalCacheKey();
                    }
                    StringDecryptor.decrypt("");
                }
            } else if (adLoader.isHasTransferShow()) {
                if (AdSdkLauncher.isDebugMode()) {
                    if (AdLoaderStrings.decryptAndGetTargetWorker("",
                            "", adLoader,
                            "") != null) {
                        adLoader.getTargetWorker().getNormalCacheKey();
                    }
                    StringDecryptor.decrypt("");
                }
            } else {
                // Request-mode flags are set on the original loader before toCache() is called;
                // the vAd-pos-id flag takes precedence over the high-ecpm-pool flag when both
                // worker modes hold.
                AdWorker targetWorker = adLoader.getTargetWorker();
                if (targetWorker != null) {
                    if (targetWorker.isFillVAdPosIdCacheMode() || targetWorker.isLoadVAdPosIdHostRequest()) {
                        adLoader.setVADPosIdRequest();
                    } else if (targetWorker.isFillHighEcpmPoolMode()) {
                        adLoader.setHighEcpmPoolCache();
                    }
                }
                // The pool stores the object returned by toCache(), not adLoader, so identity
                // checks elsewhere compare against this cached object.
                AdLoader cache = adLoader.toCache();
                NavigableSet<AdCacheEntry> concurrentSkipListSet;
                // ConcurrentHashMap does not store null values, so a null here can only come from
                // a concurrent removal; the fresh set is mapped by the put further down.
                if (this.poolsByKey.containsKey(cacheKey)) {
                    concurrentSkipListSet = this.poolsByKey.get(cacheKey);
                    if (concurrentSkipListSet == null) {
                        concurrentSkipListSet = new ConcurrentSkipListSet<>();
                    }
                } else {
                    concurrentSkipListSet = new ConcurrentSkipListSet<>();
                    this.poolsByKey.put(cacheKey, concurrentSkipListSet);
                }
                // Because this is a set, an entry that compares equal to one already pooled is not
                // added a second time.
                concurrentSkipListSet.add(AdCacheEntry.create(cache));
                // Numbering starts at 1 when a normal-mode worker already has a succeeded loader,
                // leaving slot 0 for it. For example, with three pooled entries the orders are 1,
                // 2, 3 in that case, and 0, 1, 2 otherwise.
                if (targetWorker != null && targetWorker.isNormalMode() && adLoader.getSucceedLoader() != null) {
                    i = 1;
                } else {
                    i = 0;
                }
                // Every entry is renumbered in set order after each insertion, so orders stay
                // consecutive even when the new entry lands in the middle.
                for (AdCacheEntry adCacheEntry : concurrentSkipListSet) {
                    adCacheEntry.loader.setImpressionOrder(i);
                    i++;
                }
                if (AdSdkLauncher.isDebugMode()) {
                    if (AdLoaderStrings.decryptAndGetTargetWorker("",
                            "", cache, "") != null) {
                        cache.getTargetWorker().getNormalCacheKey();
                    }
                    StringDecryptor.decrypt("");
                }
                // Re-putting makes sure the set built above is the one mapped, including when a
                // concurrent removal left the key unmapped.
                this.poolsByKey.put(cacheKey, concurrentSkipListSet);
                if (AdSdkLauncher.isDebugMode()) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    concurrentSkipListSet.toString();
                }
            }
        }
    }

    /**
     * Returns the live pool set, not a copy, so changes made by the caller change the pool; null
     * for a null or unknown key.
     */
    protected Set<AdCacheEntry> getCachedEntries(String cacheKey) {
        if (cacheKey == null) {
            return null;
        }
        if (!this.poolsByKey.containsKey(cacheKey)) {
            return null;
        }
        return this.poolsByKey.get(cacheKey);
    }

    /**
     * Reports whether cacheKey has something worth serving, purging stale entries as a side
     * effect. It returns false for a null key or an unknown key in either mode.
     */
    protected boolean hasCachedLoader(String cacheKey) {
        if (cacheKey == null) {
            return false;
        }
        // In active mode, only loaders with priorityS above zero count, so a pool holding just
        // zero-priority loaders reports false even though it is not empty.
        if (AdConfigManager.getInstance().isAdFrequencyActive()) {
            boolean hasLoader = false;
            if (this.poolsByKey.containsKey(cacheKey)) {
                NavigableSet<AdCacheEntry> entries = this.poolsByKey.get(cacheKey);
                purgeExpired(entries);
                ArrayList<AdCacheEntry> arrayList = new ArrayList<>();
                if (entries != null) {
                    for (AdCacheEntry entry : entries) {
                        AdLoader adLoader = entry.loader;
                        if (adLoader != null && adLoader.getPriorityS() > 0) {
                            arrayList.add(entry);
                        }
                    }
                }
                if (!arrayList.isEmpty()) {
                    hasLoader = true;
                }
                return hasLoader;
            }
        } else if (this.poolsByKey.containsKey(cacheKey)) {
            NavigableSet<AdCacheEntry> entries = this.poolsByKey.get(cacheKey);
            // purgeExpired accepts null, so a purge before the null check does not throw.
            purgeExpired(entries);
            if (entries == null || entries.isEmpty()) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Finds a pooled loader by session id without removing it or changing its quote count; returns
     * null for a null sessionId, an unknown key, or no match.
     */
    protected AdLoader findBySessionId(String cacheKey, String sessionId, int mode) {
        AdLoader adLoader;
        if (sessionId == null) {
            return null;
        }
        if (!this.poolsByKey.containsKey(cacheKey)) {
            return null;
        }
        NavigableSet<AdCacheEntry> entries = this.poolsByKey.get(cacheKey);
        if (entries == null) {
            return null;
        }
        for (AdCacheEntry entry : entries) {
            // Expired and already shown entries are passed over even though they may still be in
            // the pool.
            if (!entry.isExpired() && (adLoader = entry.loader) != null && !adLoader.isHasTransferShow()
                    && sessionId.equals(adLoader.getSessionId())) {
                // Mode 1 matches only bidding or multilevel loaders; any other mode matches only
                // loaders that are neither, so each session can map to one loader per kind.
                if (mode == 1) {
                    if (adLoader.isBiddingMode() || adLoader.isMultilevelMode()) {
                        return adLoader;
                    }
                } else if (!adLoader.isBiddingMode() && !adLoader.isMultilevelMode()) {
                    return adLoader;
                }
            }
        }
        return null;
    }

    /**
     * Removes one loader from a pool; a null key or an empty or unknown pool leaves everything
     * unchanged.
     */
    protected void removeFromCache(String cacheKey, AdLoader adLoader) {
        StringDecryptor.decrypt("");
        if (cacheKey == null) {
            return;
        }
        if (this.poolsByKey.containsKey(cacheKey)) {
            NavigableSet navigableSet = this.poolsByKey.get(cacheKey);
            if (!navigableSet.isEmpty()) {
                // ConcurrentSkipListSet finds entries by comparison, not identity, so a fresh
                // entry wrapping the loader removes whatever entry compares equal to it.
                AdCacheEntry create = AdCacheEntry.create(adLoader);
                boolean remove = navigableSet.remove(create);
                StringDecryptor.decrypt("");
                if (!remove) {
                    // equality lookup failed; fall back to matching the loader instance and rebuilding the set
                    StringDecryptor.decrypt("");
                    create.loader.getPositionId();
                    // The fallback works on a copy and then maps a new set under the key. Anyone
                    // still holding the old set, for example from getCachedEntries, keeps the old
                    // contents; the new set is stored even when no entry matched.
                    ArrayList arrayList = new ArrayList(navigableSet);
                    AdCacheEntry matched = null;
                    Iterator it = arrayList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        AdCacheEntry candidate = (AdCacheEntry) it.next();
                        if (candidate.loader == create.loader) {
                            matched = candidate;
                            break;
                        }
                    }
                    if (matched != null) {
                        arrayList.remove(matched);
                    }
                    this.poolsByKey.put(cacheKey, new ConcurrentSkipListSet<>(arrayList));
                } else {
                    if (AdLoaderStrings.decryptAndGetTargetWorker("",
                            "", adLoader, "") != null) {
                        adLoader.getTargetWorker().getNormalCacheKey();
                    }
                    StringDecryptor.decrypt("");
                }
                if (AdSdkLauncher.isDebugMode()) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    navigableSet.toString();
                }
            }
        }
    }

    /**
     * Removes expired and transfer-shown entries from one pool. Only expired removals are
     * released, with the highest-ecpm head of the related pools named as winner; both kinds raise
     * a cache event. A null set is ignored.
     */
    protected void purgeExpired(NavigableSet<AdCacheEntry> navigableSet) {
        if (navigableSet != null) {
            // Removing through the set while iterating it relies on the skip-list's weakly
            // consistent iterator; every set this class creates is of that kind.
            for (AdCacheEntry entry : navigableSet) {
                AdLoader adLoader = entry.loader;
                if (entry.isExpired()) {
                    // remove returns true for only one caller, so when pools are purged
                    // concurrently each expired entry is released and reported once.
                    boolean remove = navigableSet.remove(entry);
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    adLoader.getSceneAdId();
                    StringDecryptor.decrypt("");
                    adLoader.getPositionId();
                    StringDecryptor.decrypt("");
                    adLoader.getEcpmByProperty();
                    StringDecryptor.decrypt("");
                    if (remove) {
                        // the highest-ecpm head among the related pools is reported as the winner
                        String normalKey = "";
                        // The three related keys come from the entry's worker: its share-pool key
                        // and high-ecpm-pool key (each behind a decrypted prefix) and its normal
                        // key. Without a worker, all three keep normalKey's starting value.
                        String sharePoolKey = entry.loader.getTargetWorker() != null ? StringDecryptor.decrypt("") + entry.loader.getTargetWorker().getAdCodeSharePoolCacheKey() : normalKey;
                        String highEcpmPoolKey = entry.loader.getTargetWorker() != null ? StringDecryptor.decrypt("") + entry.loader.getTargetWorker().getHighEcpmPoolCacheKey() : normalKey;
                        if (entry.loader.getTargetWorker() != null) {
                            normalKey = entry.loader.getTargetWorker().getNormalCacheKey();
                        }
                        // Heads are compared with getEcpm and the larger one wins. For example,
                        // heads with ecpm 3.0 and 5.0 give the 5.0 loader. The expired entry was
                        // removed first, so it cannot be its own winner through its own pool.
                        AdCacheEntry best = null;
                        for (String key : this.poolsByKey.keySet()) {
                            if ((key.equals(sharePoolKey) || key.equals(highEcpmPoolKey) || key.equals(normalKey)) && this.poolsByKey.get(key) != null && this.poolsByKey.get(key).size() != 0) {
                                if (best == null) {
                                    best = this.poolsByKey.get(key).first();
                                } else if (best.loader.getEcpm() < this.poolsByKey.get(key).first().loader.getEcpm()) {
                                    best = this.poolsByKey.get(key).first();
                                }
                            }
                        }
                        // The winner may be null when all related pools are empty; releaseLoader
                        // passes it on as given.
                        releaseLoader(entry.loader, best == null ? null : best.loader);
                        reportCacheEvent(adLoader, 1);
                    }
                } else if (adLoader.isHasTransferShow() && navigableSet.remove(entry)) {
                    // Shown entries leave with event type 2 and are not released, so no bidding
                    // loss is reported for them.
                    reportCacheEvent(adLoader, 2);
                }
            }
        }
    }

    /**
     * Releases a loader leaving the pool. The only outward effect is a bidding-loss report through
     * BiddingResultReporter, and it happens only when frequency control is active, priorityS is 0
     * and the loader has a target worker.
     */
    private void releaseLoader(AdLoader adLoader, AdLoader winnerLoader) {
        // With frequency control off, the method only reads loader fields and returns, so no loss
        // is ever reported in that mode.
        if (!AdConfigManager.getInstance().isAdFrequencyActive()) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            adLoader.getSource().getSourceType();
            StringDecryptor.decrypt("");
            adLoader.getSceneAdId();
            adLoader.getPositionId();
            adLoader.getEcpmByProperty();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            adLoader.getSceneAdId();
            adLoader.getPositionId();
            StringDecryptor.decrypt("");
            return;
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        // Loaders with non-zero priority return here without a loss report.
        if (adLoader == null || adLoader.getPriorityS() != 0) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            adLoader.getSource().getSourceType();
            StringDecryptor.decrypt("");
            adLoader.getSceneAdId();
            adLoader.getPositionId();
            adLoader.getEcpmByProperty();
            StringDecryptor.decrypt("");
            return;
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        adLoader.getSource().getSourceType();
        StringDecryptor.decrypt("");
        adLoader.getSceneAdId();
        adLoader.getPositionId();
        adLoader.getEcpmByProperty();
        StringDecryptor.decrypt("");
        // The loss report needs the target worker; without one the loader is dropped silently.
        if (adLoader.getTargetWorker() != null) {
            BiddingResultReporter.reportBiddingLoss(adLoader, winnerLoader);
        } else {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        adLoader.getSource().getSourceType();
        StringDecryptor.decrypt("");
        adLoader.getSceneAdId();
        adLoader.getPositionId();
        adLoader.getEcpmByProperty();
        StringDecryptor.decrypt("");
    }

    /**
     * Builds a readable listing of a pool: a prefix, the key, then each entry's position id
     * followed by a separator in set order. An unknown key yields the prefix alone.
     */
    public String describeCache(String cacheKey) {
        StringBuilder builder = new StringBuilder(StringDecryptor.decrypt(""));
        NavigableSet<AdCacheEntry> entries = this.poolsByKey.get(cacheKey);
        if (entries != null) {
            builder.append(StringDecryptor.decrypt(""));
            builder.append(cacheKey);
            builder.append(StringDecryptor.decrypt(""));
            for (AdCacheEntry entry : entries) {
                builder.append(entry.loader.getPositionId());
                builder.append(StringDecryptor.decrypt(""));
            }
        }
        return builder.toString();
    }


    /**
     * Sends a cache-pool statistics event for a loader. In this class, eventType 1 marks an expiry
     * drop and 2 marks a transfer-show drop.
     */
    private void reportCacheEvent(AdLoader adLoader, int eventType) {
        if (adLoader != null) {
            StatisticsAdBean statisticsAdBean = adLoader.getStatisticsAdBean();
            String cacheKey = null;
            // getCacheKey on the worker is used here, not the normal cache key used elsewhere, so
            // the attached listing is of whichever pool that key names.
            if (adLoader.getTargetWorker() != null) {
                cacheKey = adLoader.getTargetWorker().getCacheKey();
            }
            if (!TextUtils.isEmpty(cacheKey)) {
                statisticsAdBean.setCachePoolStrWhenAdShow(describeCache(cacheKey));
            }
            // The event is sent even without a worker or cache key; the key is then passed as null
            // and no pool listing is attached.
            AdStatisticsReporter.reportCachePoolAd(statisticsAdBean, cacheKey, eventType, adLoader.getPositionId());
        }
    }

    /**
     * Moves entries from incoming into the pool under cacheKey, skipping those contained in
     * excluded, and then empties incoming. A null or empty incoming set changes nothing.
     */
    protected void mergeCacheEntries(String cacheKey, Set<AdCacheEntry> incoming, Set<AdCacheEntry> excluded) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        if (incoming == null || incoming.isEmpty()) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            return;
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        incoming.toString();
        // Creates and maps the pool if the key has none, so merging into a new key works.
        NavigableSet<AdCacheEntry> concurrentSkipListSet = this.poolsByKey.get(cacheKey);
        if (concurrentSkipListSet == null) {
            concurrentSkipListSet = new ConcurrentSkipListSet<>();
            this.poolsByKey.put(cacheKey, concurrentSkipListSet);
        }
        // A null or empty exclusion set lets every incoming entry through in one addAll.
        if (excluded == null || excluded.size() == 0) {
            concurrentSkipListSet.addAll(incoming);
        } else {
            for (AdCacheEntry entry : incoming) {
                // Membership is decided by excluded's own contains, so for a skip-list set this
                // means comparison-equal rather than the same object.
                if (!excluded.contains(entry)) {
                    concurrentSkipListSet.add(entry);
                } else {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    entry.loader.getPositionId();
                    StringDecryptor.decrypt("");
                }
            }
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        concurrentSkipListSet.toString();
        // Clearing incoming leaves the caller's set empty after the merge, so its entries now
        // belong only to the pool.
        incoming.clear();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        incoming.toString();
    }

    /**
     * Returns a two-slot array holding up to two usable loaders from the front of the pool; unused
     * slots stay null, so an unknown key or empty pool yields two nulls. Unless peekOnly, each
     * returned loader's quote count is raised; nothing usable is removed.
     */
    protected AdLoader[] takeCachedLoaders(String cacheKey, boolean peekOnly, @Nullable String primaryPreference,
            @Nullable String secondaryPreference, @Nullable AdLoader currentLoader, boolean checkCooldown) {
        AdLoader[] loaders = new AdLoader[2];
        if (!this.poolsByKey.containsKey(cacheKey)) {
            return loaders;
        }
        NavigableSet<AdCacheEntry> entries = this.poolsByKey.get(cacheKey);
        int count;
        AdCacheEntry lastTaken;
        // A null or empty pool skips the scan with count 0, so the reordering step below is
        // skipped too.
        if (entries != null && !entries.isEmpty()) {
            purgeExpired(entries);
            if (entries.isEmpty()) {
                return loaders;
            }
            Iterator<AdCacheEntry> it = entries.iterator();
            StringDecryptor.decrypt("");
            int index = 0;
            count = 0;
            lastTaken = null;
            // takes at most two usable loaders from the head of the pool
            while (it.hasNext() && index < 2) {
                StringDecryptor.decrypt("");
                AdCacheEntry next = it.next();
                AdLoader entryLoader = next.loader;
                // As in obtainCachedLoader, expired entries are removed and released without a
                // winner and do not use a slot.
                if (next.isExpired()) {
                    if (AdSdkLauncher.isDebugMode()) {
                        if (peekOnly) {
                            if (AdLoaderStrings.decryptAndGetTargetWorker("",
                                    "", entryLoader,
                                    "") != null) {
                                entryLoader.getTargetWorker().getNormalCacheKey();
                            }
                            StringDecryptor.decrypt("");
                        } else {
                            if (AdLoaderStrings.decryptAndGetTargetWorker("",
                                    "", entryLoader,
                                    "") != null) {
                                entryLoader.getTargetWorker().getNormalCacheKey();
                            }
                            StringDecryptor.decrypt("");
                        }
                    }
                    it.remove();
                    releaseLoader(entryLoader, null);
                    continue;
                }
                // Shown entries are removed and do not use a slot.
                if (entryLoader.isHasTransferShow()) {
                    if (AdSdkLauncher.isDebugMode()) {
                        if (peekOnly) {
                            if (AdLoaderStrings.decryptAndGetTargetWorker("",
                                    "", entryLoader,
                                    "") != null) {
                                entryLoader.getTargetWorker().getNormalCacheKey();
                            }
                            StringDecryptor.decrypt("");
                        } else {
                            if (AdLoaderStrings.decryptAndGetTargetWorker("",
                                    "", entryLoader,
                                    "") != null) {
                                entryLoader.getTargetWorker().getNormalCacheKey();
                            }
                            StringDecryptor.decrypt("");
                        }
                    }
                    it.remove();
                    continue;
                }
                // Cooling-down loaders stay in the pool but do not use a slot, so the scan moves
                // on to later entries.
                if (checkCooldown && AdFrequencyLimiter.isInCooldown(entryLoader)) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    entryLoader.getPositionId();
                    StringDecryptor.decrypt("");
                    entryLoader.getPositionType();
                    StringDecryptor.decrypt("");
                    entryLoader.getSessionId();
                    StringDecryptor.decrypt("");
                    // The caller's own loader is skipped without a placement report; any other
                    // cooling-down loader is reported.
                    if (currentLoader != null && entryLoader == currentLoader) {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        entryLoader.getSceneAdId();
                        StringDecryptor.decrypt("");
                        entryLoader.getPositionId();
                        StringDecryptor.decrypt("");
                        continue;
                    }
                    AdStatisticsReporter.reportPlacementInfo(entryLoader.getStatisticsAdBean(), 1);
                    continue;
                }
                if (AdSdkLauncher.isDebugMode()) {
                    if (peekOnly) {
                        if (AdLoaderStrings.decryptAndGetTargetWorker("",
                                "", entryLoader, "") != null) {
                            entryLoader.getTargetWorker().getNormalCacheKey();
                        }
                        StringDecryptor.decrypt("");
                    } else {
                        if (AdLoaderStrings.decryptAndGetTargetWorker("",
                                "", entryLoader, "") != null) {
                            entryLoader.getTargetWorker().getNormalCacheKey();
                        }
                        StringDecryptor.decrypt("");
                    }
                }
                if (AdSdkLauncher.isDebugMode()) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    entries.toString();
                }
                // count and index move together, so after the loop count is the number of filled
                // slots and lastTaken is the entry in the highest filled slot.
                entryLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1.0d);
                count = index + 1;
                loaders[index] = entryLoader;
                index = count;
                lastTaken = next;
            }
        } else {
            lastTaken = null;
            count = 0;
        }
        // The tie-break is anchored on lastTaken, so only loaders whose ecpm equals the last taken
        // loader's ecpm can be promoted.
        if (count > 0 && (!TextUtils.isEmpty(primaryPreference) || !TextUtils.isEmpty(secondaryPreference))) {
            AdLoader bestLoader = selectBestCandidate(cacheKey, lastTaken, entries, primaryPreference,
                    secondaryPreference, true, checkCooldown).loader;
            // With two loaders, the tie-break winner can displace one. If it is new and both taken
            // loaders tie on ecpm, the result is [best, first] and the old second is dropped. If
            // it is new and they differ, only the second slot is replaced, keeping the
            // higher-placed first.
            if (count == 2) {
                AdLoader first = loaders[0];
                AdLoader second = loaders[1];
                if (bestLoader != first && bestLoader != second) {
                    if (first.getEcpmByProperty() == second.getEcpmByProperty()) {
                        loaders[0] = bestLoader;
                        loaders[1] = first;
                    } else {
                        loaders[1] = bestLoader;
                    }
                } else if (first.getEcpmByProperty() == second.getEcpmByProperty() && second == bestLoader) {
                    // The winner is already the second loader and ties with the first, so the two
                    // are swapped to put the winner in front; if the winner is the first loader,
                    // nothing changes.
                    AdLoader swapped = loaders[0];
                    loaders[0] = loaders[1];
                    loaders[1] = swapped;
                }
            } else {
                // With one loader taken, the tie-break result fills the only slot; it may be a
                // different loader of equal ecpm.
                loaders[0] = bestLoader;
            }
        }
        // Quote counts are raised only after reordering, so they go to the loaders actually
        // returned.
        if (!peekOnly) {
            for (int i = 0; i < 2; i++) {
                AdLoader loader = loaders[i];
                if (loader != null) {
                    loader.addCacheQuoteCount();
                }
            }
        }
        return loaders;
    }

    /**
     * Among the entries sharing the given entry's ecpm, picks the first one after sorting
     * by the given preferences; returns the given entry when no preference is set.
     */
    private AdCacheEntry selectBestCandidate(String cacheKey, AdCacheEntry entry,
            NavigableSet<AdCacheEntry> entries, @Nullable String primaryPreference,
            @Nullable String secondaryPreference, boolean includeZeroPriority, boolean checkCooldown) {
        // The candidate scan walks the whole pool from its start, not from entry. It stops at the
        // first remaining candidate whose ecpm differs from entry's, so ties sitting after a
        // differing loader are never reached.
        if (!TextUtils.isEmpty(primaryPreference) || !TextUtils.isEmpty(secondaryPreference)) {
            ArrayList<AdCacheEntry> candidates = new ArrayList<>();
            double ecpmByProperty = entry.loader.getEcpmByProperty();
            // Worked example: entry has ecpm 10 and the set order is A(10), entry, B(10), C(8). A
            // adds entry then A, entry itself is skipped, B is added, and C ends the scan; the
            // sort then runs over [entry, A, B].
            for (AdCacheEntry candidate : entries) {
                AdLoader candidateLoader = candidate.loader;
                if (candidate.isExpired() || candidateLoader != null && candidateLoader.isHasTransferShow()
                        || candidate == entry) {
                    continue;
                }
                // Zero-priority loaders are excluded only when the caller says so and frequency
                // control is active. Like the other skips, this happens before the ecpm test, so a
                // skipped loader never ends the scan.
                if (!includeZeroPriority && AdConfigManager.getInstance().isAdFrequencyActive()
                        && candidateLoader != null && candidateLoader.getPriorityS() == 0) {
                    if (AdLoaderStrings.decryptAndGetTargetWorker("",
                            "", candidateLoader, "") != null) {
                        candidateLoader.getTargetWorker().getNormalCacheKey();
                    }
                    StringDecryptor.decrypt("");
                    continue;
                }
                // Cooling-down candidates are dropped before the ecpm test; entry itself was not
                // checked here, so callers check the result.
                if (checkCooldown && AdFrequencyLimiter.isInCooldown(candidateLoader)) {
                    continue;
                }
                // A candidate with a null loader counts as ecpm 0.0, which ends the scan unless
                // entry's ecpm is also 0.0.
                if (ecpmByProperty != (candidateLoader != null ? candidateLoader.getEcpmByProperty() : 0.0)) {
                    break;
                }
                // entry is added only once a tie is found, so with no ties the list stays empty
                // and entry is returned unchanged.
                if (candidates.size() == 0) {
                    candidates.add(entry);
                }
                candidates.add(candidate);
            }
            if (candidates.size() > 0) {
                // CacheEntryComparator orders candidates by the two preference strings; its first
                // element becomes the result.
                Collections.sort(candidates, new CacheEntryComparator(primaryPreference, secondaryPreference));
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                new SimpleDateFormat(StringDecryptor.decrypt(""), Locale.CHINA);
                for (AdCacheEntry sorted : candidates) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    sorted.loader.getSceneAdId();
                    StringDecryptor.decrypt("");
                    sorted.loader.getAdPosId();
                    StringDecryptor.decrypt("");
                    sorted.loader.getPositionId();
                    StringDecryptor.decrypt("");
                    sorted.loader.getSource().getSourceType();
                    StringDecryptor.decrypt("");
                    sorted.loader.getEcpm();
                    StringDecryptor.decrypt("");
                    sorted.getCacheTime();
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                }
                StringDecryptor.decrypt("");
                // The winner can be any tied candidate, so callers compare the result against
                // their own loaders by identity.
                entry = candidates.get(0);
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                entry.loader.getSceneAdId();
                StringDecryptor.decrypt("");
                entry.loader.getPositionId();
                return entry;
            }
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            entry.loader.getPositionId();
            return entry;
        }
        return entry;
    }
}
