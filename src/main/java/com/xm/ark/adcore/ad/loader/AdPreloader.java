/*
 * Preloads ads for a list of configured ad positions and refills ad caches from existing workers.
 * startPreload starts up to queueSize loads from the position list, and each load's success or
 * failure callback starts the next list entry, so the list drains as loads finish. A set of
 * pending keys, guarded by a read-write lock, stops the same key from loading twice at once. When
 * an auto-push run has nothing left in the list or in flight, the work is handed once to
 * HighEcpmPoolLoader. loadCachedAd and loadHighEcpmCache reload caches from an existing AdWorker.
 */
package com.xm.ark.adcore.ad.loader;

import static com.quavafen.callshow.StringDecryptor.decrypt;

import android.os.Build;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.controller.AdPositionConfigManager;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.adcore.ad.data.PreLoadBean.AdConfigBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.cache.AdCache;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool2;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderPoolCache;
import com.xm.ark.adcore.ad.loader.cache.WaterfallCacheOperate;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.bean.ProductInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.StringHelper;

public class AdPreloader {

    private static final String TAG = decrypt("");
    /**
     * Keys of loads in flight: the virtual or real position id for preloads, or the group cache
     * key for cache reloads; read and written only under lock.
     */
    private final Set<String> pendingKeys = new HashSet<>();
    /**
     * Configs whose load has started and not yet reported back; copy-on-write because callbacks
     * remove entries while other calls add them.
     */
    private final List<AdConfigBean> preloadQueue = new CopyOnWriteArrayList<>();
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set when the handoff to HighEcpmPoolLoader happens and never reset in this class, so
     * refreshPending runs at most once per instance.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Overwritten from adLoadQueueSize on every startPreload call that gets past the
     * initialization check.
     */
    private int queueSize = 3;
    /**
     * Never reset in this class, so start requests the preload configs only once.
     */
    final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that thread-safe.
     */
    private static class InstanceHolder {
        private static final AdPreloader instance = new AdPreloader();
    }

    public static AdPreloader getInstance() {
        return InstanceHolder.instance;
    }

    final void startPreload(PreLoadBean preLoadBean, boolean isAutoPush) {
         // Nothing is preloaded until the SDK is initialized; the call returns without touching
         // the list.
         if (!AdSdkLauncher.isInitialized()) {
             if (StringHelper.log("xZyB3bO73biu04q407Sg1r6924au1KKQFg==", "A0NEXXpcWVRyUg==") < Build.VERSION.SDK_INT) {
                 System.out.println("i am a java");
             }
             return;
         }
        queueSize = preLoadBean.adLoadQueueSize;
        decrypt("");
        // The list is consumed in place: entries are removed as loads start or are skipped, so the
        // PreLoadBean's own list is changed.
        List<AdConfigBean> stratifyList = preLoadBean.positionList;
        decrypt("");
        stratifyList.toString();
        // With no positions, only the handoff check in refreshQueue remains.
        if (stratifyList.isEmpty()) {
            decrypt("");
            refreshQueue(isAutoPush);
            return;
        }
        // Example: 5 positions and queueSize 3 give 3 iterations. Each takes the current head, and
        // loadPosition removes it, along with any skipped heads, so the next iteration sees a new
        // head.
        int maxSize = Math.min(stratifyList.size(), queueSize);
        for (int i = 0; i < maxSize; i++) {
            // Skipped entries recurse through loadFirst and can empty the list before the loop
            // ends.
            if (stratifyList.isEmpty()) {
                return;
            }
            AdConfigBean config = stratifyList.get(0);
            loadPosition(stratifyList, config, isAutoPush);
        }
    }

    private void refreshQueue(boolean isAutoPush) {
        // Hands over only on auto-push with no preload in flight. Since every callback calls this,
        // the last load of an auto-push run to finish triggers it.
        if (!isAutoPush || !preloadQueue.isEmpty()) {
            if (!isAutoPush) {
                decrypt("");
            } else {
                decrypt("");
            }
            return;
        }
        // compareAndSet lets only one thread call refreshPending, even when several callbacks
        // finish together.
        if (started.compareAndSet(false, true)) {
            decrypt("");
            HighEcpmPoolLoader.getInstance().refreshPending(queueSize);
        }
    }

    private void loadPosition(List<AdConfigBean> stratifyList, AdConfigBean config, boolean isAutoPush) {
        String realId = config.adPosId;
        String virtualId = config.vAdPosId;
        // A non-empty virtual id is the key for the cache and pending checks, while the request
        // below is still built with realId.
        String id = TextUtils.isEmpty(virtualId) ? realId : virtualId;
        // An already cached position is dropped and the next head is tried, so one call can skip
        // several entries recursively.
        if (AdCachePool2.getLogger().hasCachedLoader2(id)) {
            decrypt("");
            decrypt("");
            stratifyList.remove(config);
            loadFirst(stratifyList, isAutoPush);
            return;
        }
        // An id already loading is skipped the same way rather than queued.
        if (isPending(id)) {
            decrypt("");
            decrypt("");
            stratifyList.remove(config);
            loadFirst(stratifyList, isAutoPush);
            return;
        }

        // Marked pending before the worker starts, so a concurrent call for the same id takes the
        // skip branch.
        addPending(id);
        SceneAdRequest adRequest = new SceneAdRequest(realId);
        String finalId = id;
        AdWorker adWorker = new AdWorker(AdSdkLauncher.getAppContext(), adRequest, new AdWorkerParams(), new AdEventListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Both callbacks free the key and the queue slot, start the next list entry to
                // keep the number in flight steady, then check for the handoff.
                removePending(AdPreloader.this, finalId);
                preloadQueue.remove(config);
                decrypt("");
                decrypt("");
                decrypt("");
                decrypt("");
                decrypt("");
                preloadQueue.size();
                decrypt("");
                preloadQueue.toString();

                loadFirst(stratifyList, isAutoPush);
                refreshQueue(isAutoPush);
            }

            @Override
            public void onAdFailed(String error) {
                super.onAdFailed(error);
                removePending(AdPreloader.this, finalId);
                preloadQueue.remove(config);
                decrypt("");
                decrypt("");
                decrypt("");
                decrypt("");
                decrypt("");
                preloadQueue.size();
                decrypt("");
                preloadQueue.toString();

                loadFirst(stratifyList, isAutoPush);
                refreshQueue(isAutoPush);
            }
        }) ;
        // Virtual ids use the vAdPosId fill path; the others use the push-cache path.
        if (!TextUtils.isEmpty(virtualId)) {
            adWorker.loadFillVADPosIdCacheForStartPreLoad();
        } else {
            adWorker.loadPushCacheForStartPreLoad();
        }
        // The config moves from the waiting list to the in-flight queue.
        stratifyList.remove(config);
        preloadQueue.add(config);
        decrypt("");
        decrypt("");
        decrypt("");
        preloadQueue.size();
        decrypt("");
        preloadQueue.toString();
    }

    private boolean isPending(String originAdId) {
        try {
            lock.readLock().lock();
            return pendingKeys.contains(originAdId);
        } finally {
            lock.readLock().unlock();
        }
    }

    private void addPending(String originAdId) {
        lock.writeLock().lock();
        try {
            pendingKeys.add(originAdId);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Static and package-visible, taking the instance explicitly; the callbacks pass
     * AdPreloader.this.
     */
    static void removePending(AdPreloader adPreloader, String originAdId) {
        adPreloader.lock.writeLock().lock();
        try {
            adPreloader.pendingKeys.remove(originAdId);
        } finally {
            adPreloader.lock.writeLock().unlock();
        }
    }

    /**
     * Uses the current head, not an index, because loadPosition removes whatever it handles.
     */
    private void loadFirst(List<AdConfigBean> stratifyList, boolean isAutoPush) {
        if (!stratifyList.isEmpty()) {
            AdConfigBean config = stratifyList.get(0);
            loadPosition(stratifyList, config, isAutoPush);
        }
    }

    /**
     * On auto-push, proceeds only if the position config allows empty-cache auto-push and the
     * group's chain is valid. A missing config, or a call without auto-push, skips both checks.
     */
    void loadCachedAd(AdLoaderStratifyGroup stratifyGroup, boolean isAutoPush) {
        if (stratifyGroup == null) {
            decrypt("");
            return;
        }
        String originAdId = stratifyGroup.sourceId;
        String posId = stratifyGroup.cacheKey;
        if (isAutoPush) {
            decrypt("");
            decrypt("");
            PositionConfigBean positionConfigBean = AdCache.loadPositionConfig(originAdId);
            if (positionConfigBean != null) {
                if (!positionConfigBean.isCacheEmptyAutoPush()) {
                    if (StringHelper.log("VV5FW1NdXUNXXXJycmd6fHl0bGZ/dml0eXJ8bw==",
                            "yo+l3Zur3oGT05qB0ZGM3IS825iT1IuW0Y+r1Z6uy4KW35+J35ay0ICR3r+c1rKY1peG1rO90Y+r1Z6uy4KW")
                            < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }
                decrypt("");
                decrypt("");
                boolean validChain = stratifyGroup.checkChainValid();
                if (!validChain) {
                    decrypt("");
                    decrypt("");
                    return;
                }
            } else {
                decrypt("");
                decrypt("");
            }
        } else {
            decrypt("");
            decrypt("");
        }
        // Here the pending key is the group's cacheKey, not its source id.
        if (isPending(posId)) {
            decrypt("");
            decrypt("");
            return;
        }
        addPending(posId);
        decrypt("");
        decrypt("");
        AdWorker adWorker = stratifyGroup.adWorker;
        // The new worker is built from the group's worker. Its listener only frees the pending key
        // and does not chain further loads.
        AdWorker cacheAdWorker = AdWorker.newCacheAdWorker(adWorker);
        cacheAdWorker.setAdListener(new AdEventListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                removePending(AdPreloader.this, posId);
            }

            @Override
            public void onAdFailed(String error) {
                super.onAdFailed(error);
                removePending(AdPreloader.this, posId);
            }
        });
        // Request mode and auto-push choose among four load calls. For example, vAdPosId mode with
        // auto-push uses loadFillVADPosIdCacheEmptyAutoPush.
        if (adWorker.isVAdPosIdRequestMode()) {
            if (isAutoPush) {
                cacheAdWorker.loadFillVADPosIdCacheEmptyAutoPush();
            } else {
                cacheAdWorker.loadFillVADPosIdCache();
            }
        } else {
            if (isAutoPush) {
                cacheAdWorker.loadPushCacheCheckCacheEmptyAutoPush();
            } else {
                cacheAdWorker.loadPushCache();
            }
        }
    }

    /**
     * Runs only when the position config enables auto-bidding with a non-empty cache. It looks for
     * a loader in the shared-pool cache by share key, position and vAdPosId, falls back to the
     * normal cache key, and returns if neither is found.
     */
    void loadHighEcpmCache(AdWorker adWorker) {
        if (adWorker == null) {
            return;
        }
        PositionConfigBean config = AdCache.loadPositionConfig(adWorker.getPosition());
        if (config == null || !config.isCacheNotEmptyAutoBidding()) {
            return;
        }
        AdLoader loader = null;
        WaterfallCacheOperate cache = AdCachePool2.getSelector();
        AdLoader tmpLoader = ((AdLoaderPoolCache) cache).createCachedLoader(adWorker.getAdCodeSharePoolCacheKey(), adWorker.getPosition(), adWorker.getVAdPosId());
        if (tmpLoader != null) {
            decrypt("");
            loader = tmpLoader;
        } else {
            decrypt("");
            tmpLoader = AdCachePool2.getLogger().getLoader(adWorker.getNormalCacheKey());
            if (tmpLoader != null) {
                decrypt("");
                loader = tmpLoader;
            } else {
                decrypt("");
            }
        }
        if (loader == null) {
            return;
        }
        decrypt("");
        decrypt("");
        loader.getSource().getSourceType();
        decrypt("");
        loader.getPositionId();
        decrypt("");
        loader.getEcpm();
        AdWorker cacheAdWorker = AdWorker.newCacheAdWorker(adWorker);
        // The loader's data travels in ProductInfo fields: type is the position id, description
        // the source type, price the eCPM, name the priority and duration the cache time.
        ProductInfo productInfo = new ProductInfo();
        productInfo.setType(loader.getPositionId());
        productInfo.setDescription(loader.getSource().getSourceType());
        productInfo.setPrice(loader.getEcpm());
        productInfo.setName(loader.getStatisticsAdBean().getPriority());
        productInfo.setDuration(loader.getCacheTime());
        cacheAdWorker.loadFillHighEcpm(productInfo);
    }

    /**
     * True once the high-eCPM handoff has happened, not when start was called.
     */
    public boolean isStarted() {
        return started.get();
    }

    /**
     * Only the first call fetches the preload configs, with a listener flagged true; later calls
     * do nothing more.
     */
    public void start() {
         if (running.compareAndSet(false, true)) {
             AdPositionConfigManager.getInstance(AdSdkLauncher.getAppContext()).fetchPreLoadConfigs(new PreLoadRequestListener(this, true));
         } else {
             decrypt("");
         }
    }

}
