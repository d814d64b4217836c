/*
 * Preloads ad pools for the high-eCPM pool positions and keeps retrying each position until the
 * cache pool holds an ad for its type. refreshPending fetches the flattened config, stores it as a
 * pending queue and starts loads in batches. Each finished load starts the next queued item, so a
 * batch of N keeps about N chains running. Loads are keyed by position type, and activePositions,
 * under a read-write lock, stops two loads of one type from overlapping. After a load ends,
 * scheduleRetry posts a delayed onRetry to the UI thread, which looks up the position's config
 * again and loads it through loadItemDirect, outside the queue.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.controller.AdPositionConfigManager;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.cache.AdCache;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool2;
import com.xm.ark.adcore.ad.statistics.bean.ErrorInfoBean;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.AdStatisticsReporter;
import unnamed.StringHelper;

public final class HighEcpmPoolLoader {

    private static final String logTag = StringDecryptor.decrypt("");

    /**
     * Queue of items waiting to load, consumed from the head. loadPosition removes each item it
     * handles, and refreshPending replaces the whole list.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();

    /**
     * Position types with a load in flight. It is read and written only under rwLock.
     */
    private final Set<String> activePositions = new HashSet<>();

    /**
     * Retry attempt per position type, used to lengthen the retry delay. It is a plain HashMap
     * with no lock.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();

    /**
     * Position types with a delayed onRetry already posted, so each type has at most one pending
     * retry.
     */
    private final Set<String> scheduledPositions = Collections.synchronizedSet(new HashSet<String>());

    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();

    /**
     * Loads one queued item. If a load of the same type is already in flight, the item is dropped
     * and the next pending one is tried instead. Either way the item leaves the queue, so calling
     * loadPosition(pendingItems.get(0)) again moves on to the next item.
     */
    private void loadPosition(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem) {

        final String adType = String.valueOf(highEcpmPositionConfigItem.getAdPositionType());
        String adPositionCode = highEcpmPositionConfigItem.getAdPoolId();

        if (isActive(adType)) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            pendingItems.remove(highEcpmPositionConfigItem);
            loadNextPending();
            return;
        }

        SceneAdRequest sceneAdRequest = new SceneAdRequest(adPositionCode);

        AdWorker adWorker = new AdWorker(AdSdkLauncher.getAppContext(), sceneAdRequest, new AdWorkerParams(), new AdEventListener() {
            @Override
            public void onAdFailed(String errorMsg) {
                // A failed load still advances the queue. A retry is scheduled only when the item
                // has at least one ad config or bid config, because an item with neither has
                // nothing to load.
                StringHelper.checkThreeStrings("VV5FW1NdXUNXXXJycmd+en94bHNuY3s=", "xJGy3byT0I2O0Zag0KWp3IS82p21142P07OE14KNyK2914qp", "wo+6cXLchKo=");
                loadNextPending();
                unmarkActive(adType);
                // 广告加载失败安排重加载
                List<PositionConfigBean.PositionConfigItem> mAdConfig = highEcpmPositionConfigItem.getAdConfig();

                List<PositionConfigBean.PositionConfigItem> mBiddingConfig = highEcpmPositionConfigItem.getBidConfigs();

                boolean shouldReload = (mAdConfig != null && !mAdConfig.isEmpty()) || (mBiddingConfig != null && !mBiddingConfig.isEmpty());

                if (shouldReload) {
                    scheduleRetry(adType);
                }
            }

            @Override
            public void onAdLoaded() {
                StringHelper.checkThreeStrings("VV5FW1NdXUNXXXJycmd+en94bHNuY3s=", "xJGy3byT0I2O0Zag0KWp3IS82p21142P07OE14KNyK2914qp", "wo+6cXLchKo=");
                // After a successful load, scheduleRetry returns at once if the cache pool now
                // holds this type. Otherwise it keeps refilling.
                loadNextPending();
                unmarkActive(adType);
                scheduleRetry(adType);
            }
        });

        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        adWorker.setAdWorkerLog(StringDecryptor.decrypt("") + adPositionCode);
        // The request and success timestamps kept by requestConfig are passed to the worker with
        // the item.
        adWorker.loadFillHighEcpmPool(highEcpmPositionConfigItem, requestTime, successTime);
        pendingItems.remove(highEcpmPositionConfigItem);
        // The type is marked active only after the load call returns.
        markActive(adType);
    }

    private void markActive(String adPositionType) {
        rwLock.writeLock().lock();
        try {
            activePositions.add(adPositionType);
        } finally {
            rwLock.writeLock().unlock();
        }
    }

    private boolean isActive(String adPositionType) {
        rwLock.readLock().lock();
        try {
            return activePositions.contains(adPositionType);
        } finally {
            rwLock.readLock().unlock();
        }
    }

    /**
     * Success pools come before error pools. Because the queue is consumed from the head,
     * success-pool items load first. Null or empty lists add nothing, so the result can be empty
     * but is never null.
     */
    final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> flattenConfig(HighEcpmPositionConfigBean config) {
        ArrayList<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successPools = config.successPools;

        if (successPools != null && !successPools.isEmpty()) {
            result.addAll(successPools);
        }

        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorPools = config.errorPools;
        if (errorPools != null && !errorPools.isEmpty()) {
            result.addAll(errorPools);
        }
        return result;
    }

    /**
     * The holder class creates the singleton lazily the first time getInstance is called, and the
     * JVM's class initialization makes that thread-safe.
     */
    public static class InstanceHolder {
        private static final HighEcpmPoolLoader INSTANCE = new HighEcpmPoolLoader();
    }

    public static HighEcpmPoolLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Leaves removal to loadPosition, which removes the item whether it loads it or skips it.
     */
    private void loadNextPending() {
        if (!pendingItems.isEmpty()) {
            loadPosition(pendingItems.get(0));
        }
    }

    /**
     * Time the config was last delivered to a listener, whether fresh, cached or a fallback.
     */
    long successTime;
    /**
     * Time of the last successful remote fetch. It starts at 0, so the first requestConfig on a
     * new instance always goes to the network.
     */
    long lastCacheTime;
    private long requestTime;

    private void requestConfig(final ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> listener) {

        requestTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cachedBean = AdCache.loadHighEcpmConfig();
        // The cached config is reused for 12 h, which is 43,200,000 ms after the last successful
        // fetch, and only if a cached bean exists.
        if (System.currentTimeMillis() - lastCacheTime <= 12 * 60 * 60 * 1000L && cachedBean != null) {
            successTime = System.currentTimeMillis();
            listener.onSuccess(flattenConfig(cachedBean));

        } else {
            AdPositionConfigManager.getInstance(AdSdkLauncher.getAppContext()).fetchHighEcpmConfigs(new ICommonRequestListener<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean bean) {
                    lastCacheTime = System.currentTimeMillis();
                    successTime = System.currentTimeMillis();
                    listener.onSuccess(flattenConfig(bean));
                    // The listener runs before the bean is saved to the cache.
                    AdCache.saveHighEcpmConfig(bean);
                }

                @Override
                public void onFail(String errMsg) {
                    successTime = System.currentTimeMillis();

                    ErrorInfoBean errorInfoBean = new ErrorInfoBean();
                    errorInfoBean.errorType = StringDecryptor.decrypt("");
                    errorInfoBean.resultInfo = errMsg;
                    AdStatisticsReporter.reportAdConfig(errorInfoBean);

                    // If the fetch fails, the cached config is used regardless of its age. onFail
                    // is reported only when no cache exists.
                    if (cachedBean != null) {
                        listener.onSuccess(flattenConfig(cachedBean));
                    } else {
                        listener.onFail(errMsg);
                    }
                }
            });
        }
    }

    void unmarkActive(String adPositionType) {
        rwLock.writeLock().lock();
        try {
            activePositions.remove(adPositionType);
        } finally {
            rwLock.writeLock().unlock();
        }
    }

    /**
     * Drops items whose type already has a cached ad, then starts at most max loads. Example: with
     * max 3 and 5 items left, three loadPosition calls each take the current head, and two items
     * stay queued for the completion callbacks. If max is zero or negative, nothing starts.
     */
    void loadPendingBatch(int max) {
        if (pendingItems != null && !pendingItems.isEmpty()) {
            ArrayList<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> toRemove = new ArrayList<>();
            Iterator<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> iterator = pendingItems.iterator();
            while (iterator.hasNext()) {

                HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = iterator.next();
                String t = String.valueOf(item.getAdPositionType());
                if (((AdCachePool) AdCachePool2.getSettings()).hasCache(t)) {
                    toRemove.add(item);
                }
            }

            pendingItems.removeAll(toRemove);
            if (pendingItems.isEmpty()) {
                StringDecryptor.decrypt("");
                return;
            }

            int batchSize = Math.min(max, pendingItems.size());
            for (int i = 0; i < batchSize; ++i) {
                // A skipped item, one whose type is already active, also empties the queue, so the
                // loop can run out before batchSize is reached.
                if (pendingItems.isEmpty()) {
                    return;
                }
                loadPosition(pendingItems.get(0));
            }

        } else {
            StringDecryptor.decrypt("");
        }
    }

    /**
     * Schedules a delayed reload for one type unless the cache pool already holds it or a retry is
     * already pending. A type with no recorded count, or a null count, starts at 0.
     */
    private void scheduleRetry(String adPositionType) {
        if (((AdCachePool) AdCachePool2.getSettings()).hasCache(adPositionType)) return;

        if (scheduledPositions.contains(adPositionType)) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            return;
        }

        if (retryCounts.containsKey(adPositionType)) {
            if (retryCounts.get(adPositionType) == null) {
                retryCounts.put(adPositionType, 0);
            }
        } else {
            retryCounts.put(adPositionType, 0);
        }

        int retryCount = retryCounts.get(adPositionType);
        // delay in milliseconds, growing logarithmically with the retry count
        int delay = (int) ((Math.log((retryCount + 34) * 0.5615468709932208) * 71.45003445257866 - 179.9974132387273) * 1000);
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        // The lambda captures the count at scheduling time, and onRetry stores that value plus
        // one.
        ThreadUtils.runInUIThreadDelayed(() -> {
            onRetry(adPositionType, retryCount);
        }, delay);
        // The type is added to the set after posting. The delay is tens of seconds, so the task
        // cannot run before this line.
        scheduledPositions.add(adPositionType);
    }

    /**
     * Loads a single item without touching the pending queue, so no next item is started when it
     * completes. Both outcomes call scheduleRetry, which stops the chain once the cache pool holds
     * the type.
     */
    private void loadItemDirect(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final String adType = String.valueOf(item.getAdPositionType());
        String adPositionCode = item.getAdPoolId();
        SceneAdRequest sceneAdRequest = new SceneAdRequest(adPositionCode);
        if (isActive(adType)) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            return;
        }
        AdWorker adWorker = new AdWorker(AdSdkLauncher.getAppContext(), sceneAdRequest, null, new AdEventListener() {
            @Override
            public void onAdFailed(String errorMsg) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                unmarkActive(adType);
                scheduleRetry(adType);
            }

            @Override
            public void onAdLoaded() {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                unmarkActive(adType);
                scheduleRetry(adType);
            }
        });
        StringDecryptor.decrypt("");

        adWorker.loadFillHighEcpmPool(item, requestTime, successTime);
        markActive(adType);
    }

    /**
     * Does nothing until AdPreloader reports started. It then gets the config, which may be cached
     * for up to 12 h, and loads the first item whose position type equals position. If nothing
     * matches, nothing loads.
     */
    public void loadByPosition(final String position) {
        if (!AdPreloader.getInstance().isStarted()) {
            StringHelper.checkAndGetTime("xJiu3I2E3oGT3pKr0KSc1oSw1pGm1peT07a934+6y6m03I6+3b2m0aaf05md1r2125mI1IeD062z34+s", "ARPel4HVm7DVqYjVrpfTo57UjonKp57cjLXRm6vSloTQiZbWmZvWs6jVoY7Qr4LVu7DKlY3frLfduqzero4=");
            return;
        }

        StringDecryptor.decrypt("");
        requestConfig(new ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> itemList) {
                if (itemList != null && !itemList.isEmpty()) {
                    Iterator<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> iterator = itemList.iterator();
                    HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem;
                    do {
                        if (!iterator.hasNext()) {
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            return;
                        }

                        highEcpmPositionConfigItem = iterator.next();
                    } while (!position.equals(String.valueOf(highEcpmPositionConfigItem.getAdPositionType())));

                    loadItemDirect(highEcpmPositionConfigItem);
                } else {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                }
            }

            @Override
            public void onFail(String errMsg) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");

            }
        });
    }

    /**
     * Does the same lookup as loadByPosition but skips the 12 h cache and the AdPreloader check,
     * and always starts a remote fetch. The fetch result goes to ConfigRequestCallback together
     * with this loader, the listener and the cached bean read beforehand.
     */
    public void requestPosition(final String position) {
        StringDecryptor.decrypt("");
        ICommonRequestListener iCommonRequestListener = new ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pending) {
                if (pending != null && !pending.isEmpty()) {
                    Iterator<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> iterator = pending.iterator();
                    HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem;
                    do {
                        if (!iterator.hasNext()) {
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            return;
                        }
                        highEcpmPositionConfigItem = iterator.next();
                    } while (!position.equals(String.valueOf(highEcpmPositionConfigItem.getAdPositionType())));
                    loadItemDirect(highEcpmPositionConfigItem);
                } else {
                    StringHelper.checkThreeStrings("VV5FW1NdXUNXXXJycmd+en94bHNuY3s=", "yI+23ZG40LeZ06eb05md1r212p21142P07OE1YqJyKK83oeT14y/34ar0oOB1riM1IeW1qiz2Y+i", "DdeOs9O8qdamhsu+mNyOid+ZiQ==");
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (StringHelper.checkAndGetTime("VV5FW1NdXUNXXXJycmd+en94bHNuY3s=", "xbSc3byb3ZGY06i235Ou14OH1raR1o+H06Ky1oKWwo+63bmi36Ss05Gx04CO3ISq") < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        };
        // Sets requestTime before the fetch so the loads started from the callback carry this
        // request's time.
        this.requestTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cachedBean = AdCache.loadHighEcpmConfig();
        AdPositionConfigManager.getInstance(AdSdkLauncher.getAppContext()).fetchHighEcpmConfigs(new ConfigRequestCallback(this, iCommonRequestListener, cachedBean));
    }

    /**
     * Replaces the queue with the fetched config and starts up to concurrent loads. Any items
     * still queued from an earlier refresh are discarded.
     */
    public void refreshPending(final int concurrent) {
        StringDecryptor.decrypt("");
        ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> iCommonRequestListener = new ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                // The listener's list is stored as the queue and items are removed from it later,
                // so it must be modifiable. flattenConfig's ArrayList is.
                pendingItems = list;
                loadPendingBatch(concurrent);
            }

            @Override
            public void onFail(String errMsg) {
                StringHelper.checkAndGetTime("VV5FW1NdXUNXXXJycmd+en94bHNuY3s=", "yI+23ZG40LeZ06eb05md1r212p21142P07OE1YqJyKK83oeT14yp");
            }
        };
        requestConfig(iCommonRequestListener);
    }

    /**
     * Clears the pending-retry mark first, so a later scheduleRetry for this type can post again.
     * If the cache pool has since been filled, the chain stops here without counting another
     * attempt.
     */
    public void onRetry(final String adPositionType,int retry){
        scheduledPositions.remove(adPositionType);
        if (((AdCachePool) AdCachePool2.getSettings()).hasCache(adPositionType)) return;

        retryCounts.put(adPositionType, retry + 1);
        loadByPosition(adPositionType);
    }
}
