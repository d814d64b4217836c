/*
 * Builds the loader chain for one ad position from its configuration, and picks the best loader
 * already held in the ad caches. loadAds creates a loader for each config item through
 * createItemLoader and createAdLoader. Bid items go into a single bidding group, or a cache-fill
 * loader when preloading. Ordinary items go into priority groups linked through parentGroup, with
 * that chain hung behind the bidding group. getBestCacheLoader and getBestCacheLoaders query the
 * high-eCPM pool, the shared pool and the normal cache, then compare the winner's eCPM with the
 * caller's current loader. Every method is static, and the only shared state sits in the cache
 * pools and AdImpressionCounter.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AdCache;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool2;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderPoolCache;
import com.xm.ark.adcore.ad.loader.cache.CachedLoaderEntry;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.NamedAdSource;
import com.xm.ark.adcore.core.AdSourceManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.SceneUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.TreeSet;

import unnamed.StringHelper;
import unnamed.RewardFlag;
import unnamed.AdStatisticsReporter;

/**
 * Stateless helper: it has only static methods plus two nested types, and loadAds,
 * getBestCacheLoader, getBestCacheLoaders and createAdLoader are its public entry points.
 */
public class LoaderMerger {
    /**
     * Walks the singly linked loader list of the bidding group, following getNextLoader from
     * headLoader. If group is null it walks the preload dispatcher's list instead. Every loader
     * whose source type matches the fixed identifier from StringDecryptor gets the shared target
     * id and random sequence id. When both arguments are null nothing happens, and a non-null
     * group is used even when a dispatcher is also passed.
     */
    private static void applyTargetCsjId(AdStratifyGroup group, AdLoaderDispatcher dispatcher, String targetCSJPrimeId, int randomCsjSeqId, String position) {
        StringHelper.checkThreeStrings("zrOm", "zrOn3Yqz3Ze40pWJVFFSV1FeVNGWt96Zk9aZm9azqHBlctG6gdavv8ioqNyKk92/sdC4g9mEulJcfFxXSVZEa1NCGA==", "ARNmSl9eXWJaQhcT");
        AdLoader current;
        if (group != null) {
            current = group.headLoader;
        } else if (dispatcher != null) {
            current = dispatcher.headLoader;
        } else {
            current = null;
        }
        while (current != null) {
            String sourceType = null;
            // A loader with no source leaves sourceType null, and a null argument to equals never
            // matches, so such loaders are skipped rather than failing.
            if (current.getSource() != null) {
                sourceType = current.getSource().getSourceType();
            }
            if (StringDecryptor.decrypt("").equals(sourceType)) {
                // targetCSJPrimeId may be null here when no layered config item of the matching
                // platform produced a loader; the loader then receives null.
                current.targetCSJPrimeId = targetCSJPrimeId;
                current.randomCsjSeqId = randomCsjSeqId;
            }
            current = current.getNextLoader();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Resolves the item's platform to a registered AdSource and builds a fully configured loader,
     * or returns null when the item can't be served. A null result covers two cases: a platform
     * with no registered source (reported with code 501) and a source whose createAdLoader result
     * is only the ConfiguredAdLoader fallback (reported with code 502). loadAds treats null as
     * "skip this item".
     */
    private static AdLoader createItemLoader(String sessionId, Context context, PositionConfigBean.PositionConfigItem item, IAdListener2 listener, AdWorkerParams params, SceneAdRequest request, long requestConfigTimeCost, String position, AdWorker adWorker, int cacheExpireTime) {
        AdLoader adLoader;
        String adPlatform = item.getAdPlatform();
        AdSource source = AdSourceManager.requireInstance().getSource(adPlatform);
        // For an unknown platform a throwaway ConfiguredAdLoader around a NamedAdSource is built
        // only so the 501 report has a statistics bean carrying the item's details.
        if (source == null) {
            StringDecryptor.decrypt("");
            NamedAdSource namedAdSource2 = new NamedAdSource(adPlatform);
            AdLoader itemLoader = new ConfiguredAdLoader(context, namedAdSource2, item, listener, params, position);
            AdStatisticsReporter.reportAdRequest(itemLoader.getStatisticsAdBean(), 501, StringDecryptor.decrypt(""));
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return null;
        }
        // position is passed as createAdLoader's final argument, which that method names sessionId
        // and hands on to the loader constructors.
        AdLoader adLoader2 = createAdLoader(context, source, item, listener, params, position);
        adLoader2.setSceneAdRequest(request);
        adLoader2.setRequestConfigTimeCost(requestConfigTimeCost);
        // setTargetWorker and setSessionId both receive the same session id, and the statistics
        // bean gets it too, so later reports from this loader can be tied to this load call.
        adLoader2.setTargetWorker(adWorker, sessionId);
        adLoader2.setSessionId(sessionId);
        // cacheExpireTime comes from the position-type config's expireTime, so every loader
        // created in one loadAds call shares the same expiry.
        adLoader2.setCacheExpireTime(cacheExpireTime);
        adLoader2.getStatisticsAdBean().setSessionId(sessionId);
        // ConfiguredAdLoader is the last-resort type produced by createAdLoader when no specific
        // loader exists, so it is reported with 502 and discarded here.
        if (adLoader2 instanceof ConfiguredAdLoader) {
            AdStatisticsReporter.reportAdRequest(adLoader2.getStatisticsAdBean(), 502, StringDecryptor.decrypt(""));
            adLoader = null;
        } else {
            adLoader = adLoader2;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adLoader;
    }

    /**
     * Chooses the concrete loader type in three steps. First, a RewardFlag when the source type
     * matches the fixed identifier and the item's adType is 1. Otherwise, whatever
     * AdComponentLoaderFactory.createLoader returns. Failing that, a generic ConfiguredAdLoader.
     * The result is never null, so callers must use the runtime type to detect the fallback.
     */
    public static AdLoader createAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener, AdWorkerParams params, String sessionId) {
        boolean z;
        RewardFlag rewardFlag;
        String sourceType = source.getSourceType();
        int adType = item.getAdType();
        // The switch on hashCode is only a cheap pre-check; equals confirms the match because
        // different strings can share a hash. z ends up false only when the source type really
        // equals the identifier, and any other type falls to default.
        switch (sourceType.hashCode()) {
            case -2123480495:
                if (sourceType.equals(StringDecryptor.decrypt(""))) {
                    z = false;
                    break;
                }
                z = true;
                break;
            default:
                z = true;
                break;
        }
        // Both conditions are needed: a matching source with any adType other than 1 goes on to
        // the factory like every other source.
        if (!z && adType == 1) {
            rewardFlag = new RewardFlag(context, source, item, listener, params, sessionId);
        } else {
            rewardFlag = null;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (rewardFlag != null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return rewardFlag;
        }
        // A non-null factory loader wins over the fallback; the factory alone decides which
        // platforms have dedicated loader classes.
        AdLoader adLoader = AdComponentLoaderFactory.createLoader(context, source, item, listener, params, sessionId);
        if (adLoader != null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return adLoader;
        }
        ConfiguredAdLoader configuredAdLoader = new ConfiguredAdLoader(context, source, item, listener, params, sessionId);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return configuredAdLoader;
    }

    /**
     * Builds the bidding group from the bid configs and the priority-layered groups from the
     * ad configs, linking the layers behind the bidding group when there is one.
     */
    public static AdLoaderStratifyGroup loadAds(LoadRequest request) {
        // request.sessionId is used both as the scene tag of every group config and as the session
        // id of every loader.
        String scene = request.sessionId;
        boolean preLoad = request.preLoad;
        Context context = request.context;
        PositionConfigBean positionConfig = request.positionConfig;
        AdWorker adWorker = request.adWorker;
        String position = adWorker.getPosition();
        IAdListener2 stratifyAdListener = adWorker.getADListener();
        AdWorkerParams params = adWorker.getParams();
        SceneAdRequest sceneAdRequest = request.sceneAdRequest;
        long requestConfigTimeCost = request.requestConfigTimeCost;
        // One random id per loadAds call; every loader of the matching platform, bidding or
        // layered, receives this same value.
        int newRandomIdInt = SceneUtil.newRandomIdInt();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        // The position type selects a shared GlobalConfigBean entry: expireTime becomes each
        // loader's cache expiry, and overTime becomes each group's startTime, which is also
        // recorded as the stratify-best-waiting value on each loader's statistics bean.
        int stgType = positionConfig.getAdPositionType();
        GlobalConfigBean.PositionAdTypeConfig config = AdConfigManager.getInstance().getConfig(stgType);
        int expireTime = config.expireTime;
        int overTime = config.overTime;
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfig = positionConfig.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> configs = positionConfig.getAdConfig();
        // In one call at most one of these two is built, because the bid loop checks preLoad.
        // stratifyGroup is built for show requests and cacheFillLoader for preloads, and both stay
        // null when no bid item qualifies.
        AdStratifyGroup stratifyGroup = null;
        CacheFillLoader cacheFillLoader = null;
        // First pass handles bid configs: every item that yields a loader and can calculate eCPM
        // is appended to one flat bidding group, in config order.
        for (PositionConfigBean.PositionConfigItem item : bidConfig) {
            AdLoader adLoader = createItemLoader(scene, context, item, stratifyAdListener, params, sceneAdRequest, requestConfigTimeCost, position, adWorker, expireTime);
            // Items with an unknown platform or only a fallback loader are dropped here;
            // createItemLoader has already reported them.
            if (adLoader == null) {
                item.getAdPlatform();
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            } else {
                adLoader.setLimitConfig(positionConfig);
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                item.getAdId();
                // Both filter methods return false on every path and their results are not read,
                // so they never exclude an item.
                AdItemFilter adItemFilter = new AdItemFilter();
                adItemFilter.shouldSkipItem(item);
                adItemFilter.checkPlatformBlock(item);
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                // A bid loader that can't calculate eCPM is not added to any group; it is silently
                // left out of the bidding chain.
                if (adLoader.isSupportCalculateECPM()) {
                    AdLoadConfig adGroupConfig = new AdLoadConfig();
                    adGroupConfig.setWorker(adWorker);
                    // The bidding group is built with retry count 0, while each layered group
                    // below gets its priorityS as retry count.
                    adGroupConfig.setRetryCount(0);
                    adGroupConfig.setPlacementId(position);
                    adGroupConfig.setListener(stratifyAdListener);
                    adGroupConfig.setContext(context);
                    adGroupConfig.setParams(params);
                    adGroupConfig.setTag(positionConfig.getStgId());
                    adGroupConfig.setSlotIndex(stgType);
                    adGroupConfig.setScene(scene);
                    // During preload only loaders that support preloading join; the others are
                    // reported with code 508 and dropped.
                    if (preLoad) {
                        if (!adLoader.isSupportPreLoad()) {
                            AdStatisticsReporter.reportAdRequest(adLoader.getStatisticsAdBean(), 508, StringDecryptor.decrypt(""));
                            StringDecryptor.decrypt("");
                            item.getAdPlatform();
                        } else {
                            // The group is created lazily on the first qualifying loader, so it
                            // stays null when none qualifies and later code relies on that null
                            // check.
                            if (cacheFillLoader == null) {
                                cacheFillLoader = new CacheFillLoader(adGroupConfig);
                                cacheFillLoader.startTime = overTime;
                            }
                            cacheFillLoader.appendLoader(adLoader);
                            adLoader.getStatisticsAdBean().setStratifyBestWaiting(cacheFillLoader.startTime);
                        }
                    } else {
                        if (stratifyGroup == null) {
                            stratifyGroup = new AdStratifyGroup(adGroupConfig);
                            stratifyGroup.startTime = overTime;
                        }
                        stratifyGroup.appendLoader(adLoader);
                        adLoader.getStatisticsAdBean().setStratifyBestWaiting(stratifyGroup.startTime);
                    }
                }
            }
        }
        // dispatcher is null for show requests; for preloads it is the cache-fill group built
        // above, or null when no bid item qualified.
        AdLoaderDispatcher dispatcher = cacheFillLoader;
        BaseStratifyGroup lastGroup = null;
        BaseStratifyGroup firstGroup = null;
        String targetCsjPrimeId = null;
        // lastPriority starts at -1 so the first item with any other priorityS opens the first
        // layer; lastGroup and firstGroup track the tail and head of the layer chain.
        int lastPriority = -1;
        // Second pass handles ordinary ad configs in their given order, grouping consecutive items
        // with equal priorityS into one layer.
        for (PositionConfigBean.PositionConfigItem item : configs) {
            Double thirdEcpm = item.getThirdEcpm();
            // In fill-high-eCPM mode, an item is skipped when the worker's lowest eCPM is at least
            // the item's thirdEcpm. Example: with lowest 50, an item with thirdEcpm 40 or 50 is
            // skipped, one with 60 is kept, and one with null thirdEcpm is always kept.
            if (!adWorker.isFillHighEcpmMode() || adWorker.getLowestEcmp() == null || thirdEcpm == null
                    || !(adWorker.getLowestEcmp() >= thirdEcpm)) {
                AdLoader adLoader = createItemLoader(scene, context, item, stratifyAdListener, params, sceneAdRequest, requestConfigTimeCost, position, adWorker, expireTime);
                if (adLoader == null) {
                    StringDecryptor.decrypt("");
                    item.getAdPlatform();
                } else {
                    adLoader.setLimitConfig(positionConfig);
                    // Same preload rule as for bid items: loaders without preload support are
                    // reported with 508 and left out.
                    if (preLoad && !adLoader.isSupportPreLoad()) {
                        AdStatisticsReporter.reportAdRequest(adLoader.getStatisticsAdBean(), 508, StringDecryptor.decrypt(""));
                        StringDecryptor.decrypt("");
                        item.getAdPlatform();
                    } else {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        item.getAdId();
                        AdItemFilter adItemFilter = new AdItemFilter();
                        adItemFilter.shouldSkipItem(item);
                        adItemFilter.checkPlatformBlock(item);
                        // Show counting is off by default and is switched on only when the item
                        // passes every condition below: a record key, an eCPM limit other than
                        // Integer.MAX_VALUE, and a non-null thirdEcpm at or above that limit.
                        adLoader.setNeedRecordShowCount(false);
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        String recordShowCountKey = item.getRecordShowCountKey();
                        if (recordShowCountKey == null) {
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                        } else {
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            int ecpmLimit = positionConfig.getEcpmLimit();
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            if (ecpmLimit == Integer.MAX_VALUE) {
                                StringDecryptor.decrypt("");
                                StringDecryptor.decrypt("");
                            } else {
                                StringDecryptor.decrypt("");
                                StringDecryptor.decrypt("");
                                StringDecryptor.decrypt("");
                                String ecpmLog = StringDecryptor.decrypt("") + thirdEcpm;
                                if (thirdEcpm != null) {
                                    // Example: with ecpmLimit 100, an item with thirdEcpm 120 and
                                    // maxShowCount 3 is dropped when its key's recorded count is
                                    // already 3, and kept with counting enabled when the count is
                                    // 2. An item with thirdEcpm 80 is kept and not counted.
                                    if (thirdEcpm >= ecpmLimit) {
                                        StringDecryptor.decrypt("");
                                        StringDecryptor.decrypt("");
                                        int maxShowCount = item.getMaxShowCount();
                                        StringDecryptor.decrypt("");
                                        StringDecryptor.decrypt("");
                                        // AdImpressionCounter keeps a count per record key, so
                                        // items sharing a key share one cap.
                                        int showCount = AdImpressionCounter.getInstance().getTagCount(recordShowCountKey);
                                        StringDecryptor.decrypt("");
                                        StringDecryptor.decrypt("");
                                        adLoader.setNeedRecordShowCount(true);
                                        if (showCount >= maxShowCount) {
                                            // The capped item is reported with placement code 4,
                                            // and continue skips it without touching lastPriority
                                            // or lastGroup, so the next item can still join the
                                            // current layer.
                                            AdStatisticsReporter.reportPlacementInfo(adLoader.getStatisticsAdBean(), 4);
                                            StringDecryptor.decrypt("");
                                            StringDecryptor.decrypt("");
                                            StringDecryptor.decrypt("");
                                            StringDecryptor.decrypt("");
                                            StringDecryptor.decrypt("");
                                            StringDecryptor.decrypt("");
                                            StringDecryptor.decrypt("");
                                            StringDecryptor.decrypt("");
                                            continue;
                                        }
                                    } else {
                                        StringHelper.checkFourStrings("VV5FW1NdXUNXXXJhc3t5YXxvcnJyYH53YWx7f2Z4eQ==",
                                                "z7Ou3I2Q35Cy0pC+3paI1IWe1KypVlVIW9G4qRPTnbzSgrgT2rCr05Cg07G714OT1Jas14u104Kt15eMxKqm3b6F36q30paE0JiKVltAXtStqg==",
                                                "VV5FW1NdXUNXXXJhc3t5YXxvcnJyYH53YWx7f2Z4eQ==",
                                                "y56S3I2Q35Cy0pC+0oC72qGg1r6b25mP0IK61p+Xy6aG");
                                    }
                                } else {
                                    StringDecryptor.decrypt("");
                                    StringDecryptor.decrypt("");
                                }
                            }
                        }
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        // The first layered item of the matching platform fixes targetCsjPrimeId
                        // from its ad id; every later matching item, and the bidding loaders
                        // through applyTargetCsjId, reuse that same id.
                        if (StringDecryptor.decrypt("").equals(item.getAdPlatform())) {
                            if (targetCsjPrimeId == null) {
                                targetCsjPrimeId = item.getAdId();
                                StringDecryptor.decrypt("");
                                StringDecryptor.decrypt("");
                                StringDecryptor.decrypt("");
                            }
                            adLoader.targetCSJPrimeId = targetCsjPrimeId;
                            adLoader.randomCsjSeqId = newRandomIdInt;
                        }
                        int priorityS = item.getPriorityS();
                        BaseStratifyGroup group;
                        // A new layer starts whenever priorityS differs from the previous kept
                        // item, so only adjacent equal priorities merge. Example: priorities 1, 1,
                        // 2, 1 give three layers: [1, 1], [2], [1].
                        if (lastPriority != priorityS) {
                            AdLoadConfig adGroupConfig = new AdLoadConfig();
                            adGroupConfig.setWorker(adWorker);
                            adGroupConfig.setRetryCount(priorityS);
                            adGroupConfig.setPlacementId(position);
                            adGroupConfig.setListener(stratifyAdListener);
                            adGroupConfig.setContext(context);
                            adGroupConfig.setParams(params);
                            adGroupConfig.setTag(positionConfig.getStgId());
                            adGroupConfig.setScene(scene);
                            adGroupConfig.setSlotIndex(stgType);
                            // Preload layers are CacheAdLoader and show layers are
                            // ShowStratifyGroup2. Each registers the bidding group of its kind as
                            // an observer on its lazily created ChangeObservable, so the bidding
                            // group is attached to every layer.
                            if (preLoad) {
                                CacheAdLoader preloadGroup = new CacheAdLoader(adGroupConfig);
                                if (dispatcher != null) {
                                    if (preloadGroup.observable == null) {
                                        preloadGroup.observable = new BaseStratifyGroup.ChangeObservable();
                                    }
                                    preloadGroup.observable.addObserver(dispatcher);
                                }
                                preloadGroup.startTime = overTime;
                                group = preloadGroup;
                            } else {
                                group = new ShowStratifyGroup2(adGroupConfig);
                                if (stratifyGroup != null) {
                                    if (group.observable == null) {
                                        group.observable = new BaseStratifyGroup.ChangeObservable();
                                    }
                                    group.observable.addObserver(stratifyGroup);
                                }
                                group.startTime = overTime;
                            }
                            // The first layer becomes the chain head; each later layer is attached
                            // as parentGroup of the previous one, so parentGroup links run in
                            // config order.
                            if (firstGroup == null) {
                                firstGroup = group;
                            } else {
                                Objects.requireNonNull(lastGroup);
                                // Within one call preLoad is fixed, so every layer has the same
                                // class; a mix would throw IllegalArgumentException before the
                                // chain is linked.
                                if (group.getClass() != lastGroup.getClass()) {
                                    throw new IllegalArgumentException(StringDecryptor.decrypt(""));
                                }
                                lastGroup.parentGroup = group;
                            }
                        } else {
                            // Same priority as the previous kept item: the loader joins the
                            // existing layer.
                            group = lastGroup;
                            priorityS = lastPriority;
                        }
                        // Each layer's loaders are appended in config order, and lastPriority and
                        // lastGroup are updated only after the loader has been placed.
                        group.appendLoader(adLoader);
                        adLoader.getStatisticsAdBean().setStratifyBestWaiting(group.startTime);
                        lastPriority = priorityS;
                        lastGroup = group;
                    }
                }
            }
        }
        // Runs after both passes because targetCsjPrimeId is only known once the layered pass is
        // done; bid loaders of the matching platform, created earlier, receive it here.
        applyTargetCsjId(stratifyGroup, dispatcher, targetCsjPrimeId, newRandomIdInt, position);
        // Return rule: a preload with a dispatcher returns the dispatcher, and a show request with
        // a bidding group returns that group. In both cases the layer chain is linked as
        // parentGroup when it exists. Otherwise the head layer is returned, which is null when no
        // item produced a loader.
        if (preLoad) {
            if (dispatcher != null) {
                if (firstGroup != null) {
                    dispatcher.parentGroup = firstGroup;
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return dispatcher;
            }
        } else if (stratifyGroup != null) {
            if (firstGroup != null) {
                stratifyGroup.parentGroup = firstGroup;
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return stratifyGroup;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return firstGroup;
    }

    /**
     * Returns whichever argument is non-null, or the one with the higher eCPM when both are
     * present, with ties going to first. Example: 5.0 against 5.0 returns first, and null against
     * x returns x. Two nulls give null.
     */
    private static AdLoader higherEcpm(AdLoader first, AdLoader second) {
        if (second != null) {
            if (first != null) {
                if (first.getEcpm() >= second.getEcpm()) {
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return first;
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return second;
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return second;
        }
        for (int i = 0; i < 10; i++) {}
        return first;
    }

    /**
     * Wraps each non-null loader in a CachedLoaderEntry and adds it. A null array is allowed, and
     * the varargs form also accepts a single loader.
     */
    private static void addCacheEntries(Collection<CachedLoaderEntry> collection, AdLoader... loaders) {
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    collection.add(new CachedLoaderEntry(loader));
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns a cached loader to use in place of currentLoader, or null when none should replace
     * it. The high-eCPM pool is queried when the position config enables it, the shared pool when
     * AdConfigManager.isAdFrequencyEnabled is true, and the normal cache when the config enables
     * caching. With no position config only the shared pool can supply a loader.
     */
    public static AdLoader getBestCacheLoader(String adPositionId, AdWorker worker, AdLoader currentLoader, boolean skipCompareAllowed) {
        // -1.0 stands for "no current loader", so any cached loader with eCPM above -1 wins the
        // comparison below.
        double currentEcpm = currentLoader != null ? currentLoader.getEcpm() : -1.0;
        PositionConfigBean bean = AdCache.loadPositionConfig(adPositionId);
        String normalCacheKey = worker.getNormalCacheKey();
        String highEcpmPoolCacheKey = worker.getHighEcpmPoolCacheKey();
        String adCodeSharePoolCacheKey = worker.getAdCodeSharePoolCacheKey();
        worker.getAdWorkerLog();
        AdLoader result = null;
        AdLoader highEcpmLoader;
        if (bean != null && bean.isEnableCacheHighEcpmAdPool()) {
            StringDecryptor.decrypt("");
            highEcpmLoader = ((AdCachePool) AdCachePool2.getSettings()).fetchLoader(highEcpmPoolCacheKey, currentLoader, skipCompareAllowed);
            if (highEcpmLoader != null) {
                StringDecryptor.decrypt("");
                highEcpmLoader.getPositionId();
                StringDecryptor.decrypt("");
                highEcpmLoader.getEcpm();
            } else {
                StringDecryptor.decrypt("");
            }
        } else {
            StringDecryptor.decrypt("");
            highEcpmLoader = null;
        }
        boolean sharePoolEnabled = AdConfigManager.isAdFrequencyEnabled();
        AdLoader shareLoader;
        if (sharePoolEnabled) {
            StringDecryptor.decrypt("");
            AdLoaderPoolCache shareCache = (AdLoaderPoolCache) AdCachePool2.getSelector();
            String vAdPosId = worker.getVAdPosId();
            shareLoader = ((AdLoaderPoolCache) shareCache).createSharedLoader(adCodeSharePoolCacheKey, adPositionId, vAdPosId, currentLoader, skipCompareAllowed);
            if (shareLoader != null) {
                StringDecryptor.decrypt("");
                shareLoader.getPositionId();
                StringDecryptor.decrypt("");
                shareLoader.getEcpm();
            } else {
                StringDecryptor.decrypt("");
            }
        } else {
            StringDecryptor.decrypt("");
            shareLoader = null;
        }
        AdLoader normalLoader;
        if (bean != null && bean.isEnableCache()) {
            StringDecryptor.decrypt("");
            normalLoader = AdCachePool2.getLogger().getBiddingLoader(normalCacheKey, currentLoader, skipCompareAllowed);
            if (normalLoader != null) {
                StringDecryptor.decrypt("");
                normalLoader.getPositionId();
                StringDecryptor.decrypt("");
                normalLoader.getEcpm();
            } else {
                StringDecryptor.decrypt("");
            }
        } else {
            StringDecryptor.decrypt("");
            normalLoader = null;
        }
        // Picks the highest eCPM among the three candidates. On ties the high-eCPM pool wins, then
        // the shared pool, then the normal cache, because higherEcpm keeps its first argument when
        // the values are equal.
        AdLoader bestLoader = higherEcpm(higherEcpm(highEcpmLoader, shareLoader), normalLoader);
        if (highEcpmLoader == null && normalLoader == null && !sharePoolEnabled) {
            bestLoader = null;
        }
        l1: {
            if (bestLoader != null) {
                // When the best cached loader is the current loader itself, result stays null, so
                // the caller keeps what it has.
                if (bestLoader == currentLoader) {
                    StringDecryptor.decrypt("");
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                } else {
                    double ecpm = bestLoader.getEcpm();
                    StringDecryptor.decrypt("");
                    bestLoader.getSceneAdId();
                    StringDecryptor.decrypt("");
                    bestLoader.getPositionId();
                    StringDecryptor.decrypt("");
                    // An exempt current loader skips the eCPM comparison entirely, so any other
                    // cached loader replaces it.
                    if (skipCompareAllowed && currentLoader != null && CacheCompareUtil.isExemptFromEcpmCompare(currentLoader)) {
                        StringDecryptor.decrypt("");
                    } else {
                        // A cached loader must beat the current eCPM strictly. Example: current
                        // 10.0 with cached 10.0 or 9.5 returns null, while cached 12.0 is
                        // returned.
                        if (ecpm < currentEcpm) {
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            break l1;
                        }
                        if (ecpm == currentEcpm) {
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                            break l1;
                        }
                    }
                    // The quote count is raised only for a loader actually handed back, never for
                    // one rejected by the comparison.
                    bestLoader.addCacheQuoteCount();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    result = bestLoader;
                }
            } else if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Returns a two-element array. Slot 0 holds the cached loader that should replace
     * currentLoader, or null. Slot 1 holds a fallback: normally the entry just after the best one
     * in the merged set, but the best cached loader itself when it loses on eCPM. With peekOnly
     * set, the chosen loader's quote count is not raised.
     */
    public static AdLoader[] getBestCacheLoaders(String adPositionId, AdWorker worker, AdLoader currentLoader, boolean skipCompareAllowed, boolean peekOnly) {
        double currentEcpm = currentLoader != null ? currentLoader.getEcpm() : -1.0;
        PositionConfigBean bean = AdCache.loadPositionConfig(adPositionId);
        String normalCacheKey = worker.getNormalCacheKey();
        String highEcpmPoolCacheKey = worker.getHighEcpmPoolCacheKey();
        String adCodeSharePoolCacheKey = worker.getAdCodeSharePoolCacheKey();
        worker.getAdWorkerLog();
        AdLoader[] result = new AdLoader[2];
        int i = 0;
        AdLoader[] highEcpmLoaders;
        if (bean != null && bean.isEnableCacheHighEcpmAdPool()) {
            StringDecryptor.decrypt("");
            highEcpmLoaders = ((AdCachePool) AdCachePool2.getSettings()).getLoaders(highEcpmPoolCacheKey, currentLoader, skipCompareAllowed);
            // Each pool's getLoaders or createLoaders result is indexed at [0] directly, so this
            // method relies on those calls returning a non-null array even when nothing is cached.
            if (highEcpmLoaders[0] != null) {
                AdLoader topLoader = highEcpmLoaders[0];
                StringDecryptor.decrypt("");
                topLoader.getPositionId();
                StringDecryptor.decrypt("");
                topLoader.getEcpm();
            } else {
                StringDecryptor.decrypt("");
            }
        } else {
            StringDecryptor.decrypt("");
            highEcpmLoaders = null;
        }
        AdLoader[] shareLoaders;
        if (AdConfigManager.isAdFrequencyEnabled()) {
            StringDecryptor.decrypt("");
            AdLoaderPoolCache shareCache = (AdLoaderPoolCache) AdCachePool2.getSelector();
            String vAdPosId = worker.getVAdPosId();
            shareLoaders = ((AdLoaderPoolCache) shareCache).createLoaders(adCodeSharePoolCacheKey, adPositionId, vAdPosId, currentLoader, skipCompareAllowed);
            if (shareLoaders[0] != null) {
                AdLoader topLoader = shareLoaders[0];
                StringDecryptor.decrypt("");
                topLoader.getPositionId();
                StringDecryptor.decrypt("");
                topLoader.getEcpm();
            } else {
                StringDecryptor.decrypt("");
            }
        } else {
            StringDecryptor.decrypt("");
            shareLoaders = null;
        }
        AdLoader[] normalLoaders;
        if (bean != null && bean.isEnableCache()) {
            StringDecryptor.decrypt("");
            normalLoaders = AdCachePool2.getLogger().getLoaders(normalCacheKey, currentLoader, skipCompareAllowed);
            if (normalLoaders[0] != null) {
                AdLoader topLoader = normalLoaders[0];
                StringDecryptor.decrypt("");
                topLoader.getPositionId();
                StringDecryptor.decrypt("");
                topLoader.getEcpm();
            } else {
                StringDecryptor.decrypt("");
            }
        } else {
            StringDecryptor.decrypt("");
            normalLoaders = null;
        }
        // All candidates from the enabled pools are merged into one TreeSet; the set's first
        // element is taken as best, so CachedLoaderEntry's ordering defines the ranking.
        TreeSet<CachedLoaderEntry> set = new TreeSet<>();
        addCacheEntries(set, highEcpmLoaders);
        addCacheEntries(set, shareLoaders);
        addCacheEntries(set, normalLoaders);
        CachedLoaderEntry bestEntry;
        if (!set.isEmpty()) {
            bestEntry = set.first();
        } else {
            bestEntry = null;
        }
        AdLoader bestLoader;
        if (bestEntry != null) {
            bestLoader = bestEntry.loader;
        } else {
            bestLoader = null;
        }
        // currentLoader is added only after the best entry is chosen, so it can only show up as
        // the following entry in slot 1, never as the best.
        addCacheEntries(set, currentLoader);
        CachedLoaderEntry nextEntry;
        if (bestEntry != null && !set.isEmpty()) {
            // higher returns the element strictly after bestEntry in the set's order, or null when
            // bestEntry is last.
            nextEntry = set.higher(bestEntry);
        } else {
            nextEntry = null;
        }
        AdLoader nextLoader = nextEntry != null ? nextEntry.loader : null;
        result[0] = null;
        result[1] = nextLoader;
        if (bestLoader != null) {
            // When the best cached loader is the current one, slot 0 stays null and slot 1 keeps
            // the following entry.
            if (bestLoader == currentLoader) {
                StringDecryptor.decrypt("");
                for (; i < 10; i++) {}
                return result;
            }
            double ecpm = bestLoader.getEcpm();
            StringDecryptor.decrypt("");
            bestLoader.getSceneAdId();
            StringDecryptor.decrypt("");
            bestLoader.getPositionId();
            StringDecryptor.decrypt("");
            if (skipCompareAllowed && currentLoader != null && CacheCompareUtil.isExemptFromEcpmCompare(currentLoader)) {
                StringDecryptor.decrypt("");
            } else {
                // A cheaper cached loader doesn't replace the current one, but it overwrites slot
                // 1 so the caller still receives it as the fallback.
                if (ecpm < currentEcpm) {
                    StringHelper.checkThreeStrings("xbCq3bGJ36q30ZGg05Wu1oGP1qen14u1U1BIXQkW",
                            "DdaGt9KJttWOpci6u9yLjN+km9G3t9OBidapulZVXV4MGA==", "ARPSgLvXhY/UooXUiqvTnqA=");
                    result[1] = bestLoader;
                    for (; i < 10; i++) {}
                    return result;
                }
                // An equal eCPM is not enough to replace the current loader; slot 0 stays null and
                // slot 1 keeps the following entry.
                if (ecpm == currentEcpm) {
                    StringHelper.checkThreeStrings("xbCq3bGJ36q30ZGg05Wu1oGP1qen14u1U1BIXQkW",
                            "DdSbsdKJttWOpci6u9yLjN+km9G3t9OBidapulZVXV4MGA==",
                            "ARPRg5HUg53Xi5LUopDTvafWrpPKqbLdj4zdobk=");
                    for (; i < 10; i++) {}
                    return result;
                }
            }
            // Without peekOnly, handing out slot 0 counts as one more cache quote for that loader,
            // just as in getBestCacheLoader.
            if (!peekOnly) {
                bestLoader.addCacheQuoteCount();
            }
            result[0] = bestLoader;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Per-item checks run by loadAds; both methods return false on every path, and loadAds does
     * not read their results.
     */
    private static final class AdItemFilter {

        public boolean shouldSkipItem(PositionConfigBean.PositionConfigItem item) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            if (item.getAdPlatform().equals(StringDecryptor.decrypt(""))) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return false;
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }

        public boolean checkPlatformBlock(PositionConfigBean.PositionConfigItem item) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            String adPlatform = item.getAdPlatform();
            item.getAdPositionType();
            if (adPlatform.equals(StringDecryptor.decrypt(""))) {
                if (67108864L > StringHelper.checkTwoStrings("VV5FW1NdXUNXXXJhc3t5YXxvcnJyYH53YWx7f2Z4eQ==",
                        "yIqJ3ae53oqj0pWJ0YSS1aas3Iqh14610JC41oa9")) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return false;
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return false;
        }
    }

    /**
     * Input holder for loadAds; it is read field by field and not changed. adWorker and
     * positionConfig must be non-null, and the config's bid and ad config lists are iterated
     * directly. preLoad selects cache-fill groups instead of show groups.
     */
    public static final class LoadRequest {
        public PositionConfigBean positionConfig;
        public AdWorker adWorker;
        public boolean preLoad;
        public Context context;
        public String sessionId;
        public SceneAdRequest sceneAdRequest;
        public long requestConfigTimeCost;
    }
}
