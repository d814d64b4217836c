/*
 * Caches loaded ad loaders per product id with their load times, runs at most five loads at once
 * and queues the rest. A single shared instance holds the state. `loadAdWithCache` skips products
 * whose cached loader is still fresh or already loading; otherwise it starts an `AdWorker`. Each
 * completion, success or failure, frees the product's active slot, starts one queued request, then
 * tries a refresh of expired entries. A read-write lock guards the set of active requests, while
 * the loader and time maps are concurrent maps.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloadManager {
    private static final String tagKey = StringDecryptor.decrypt("");

    // 预加载广告对象来缓存广告数据
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();

    // 记录每个广告的加载时间
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();

    // 缓存过期时间（单位：毫秒），默认设置为 45 分钟
    private static long cacheExpiryMillis = TimeUnit.MINUTES.toMillis(45);

    // 上次缓存刷新时间
    private volatile long lastRefreshTime;

    // 当前加载中的广告场景请求，最大长度为5
    private volatile Set<SceneAdRequest> activeRequests = new HashSet<>();
    /**
     * Guards adding, removing and scanning entries of `activeRequests`, which is a plain
     * `HashSet`.
     */
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    // 等待加载的广告场景请求队列
    private Queue<SceneAdRequest> pendingRequests = new LinkedBlockingQueue<>();
    /**
     * Volatile so that the double-checked locking in `getInstance` never hands out a partly built
     * instance.
     */
    private static volatile AdPreloadManager instance;

    private AdPreloadManager() {}
    public static AdPreloadManager getInstance() {
        if (instance == null) {
            synchronized (AdPreloadManager.class) {
                if (instance == null) {
                    instance = new AdPreloadManager();
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return instance;
    }

    /**
     * The expiry is static, so this changes it for every entry at once: 30 minutes becomes
     * 1,800,000 ms. With 0 or a negative value, every entry counts as expired, since elapsed time
     * is never below it.
     */
    public void setCacheExpiryMinutes(int minutes) {
        AdPreloadManager.cacheExpiryMillis = TimeUnit.MINUTES.toMillis(minutes);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 检查缓存数据是否过期
     * @param adProductId 广告产品ID
     * @return 缓存是否过期
     */
    private boolean isCacheExpired(String adProductId) {
        Long loadTime = loadTimes.get(adProductId);
        // A product with no recorded time counts as expired. With the default 2,700,000 ms, an
        // entry loaded at T is expired from exactly T+2,700,000 on, because the test is `>=`.
        boolean expired = loadTime == null || (System.currentTimeMillis() - loadTime) >= cacheExpiryMillis;

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return expired;
    }

    /**
     * Same as `loadAdWithCache` with `isCache` false; queued and refresh reloads also come through
     * here.
     */
    public void loadAd(Activity activity, SceneAdRequest request) {
        loadAdWithCache( activity,  request,  false);

        
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        
    }

    /**
     * The checks run in order: no usable activity means nothing happens; a fresh cached loader or
     * an in-flight load of the same product id ends the call; five active loads send the request
     * to the queue. The queue may hold the same product more than once, because each entry is
     * checked again when it is dequeued.
     */
    public void loadAdWithCache(Activity activity, SceneAdRequest request, boolean isCache) {
        if (activity == null || activity.getApplicationContext() == null) {
            StringDecryptor.decrypt("");

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        // 检查缓存并检查是否过期
        final String adProductId = request.getAdProductId();
        AdLoader loader = loaders.get(adProductId);
        if (loader != null && !isCacheExpired(adProductId)) {
            StringDecryptor.decrypt("");
            // 如果缓存的广告数据有效且未过期，直接返回，不再重新加载
            for (int i = 0; i < 10; i++) {}
            return;
        }
        if (isActive(request)) {
            StringDecryptor.decrypt("");

            for (int i = 0; i < 10; i++) {}
            return;  // 已在加载中，直接返回
        }
        // Example: with five products loading, a sixth request is queued and waits for a
        // completion to call `loadNextPending`.
        if (activeRequests.size() >= 5) {
            pendingRequests.add(request);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            StringDecryptor.decrypt("");

            
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        StringDecryptor.decrypt("");

        AdWorkerParams params = new AdWorkerParams();
        params.setUseCache(true);
        params.setForceCache(isCache);
        final AdWorker worker = new AdWorker(activity, request, params);
        worker.setAdListener(new AdEventListener() {
            @Override
            public void onAdLoaded() {
                // A null succeed-loader leaves any earlier cache entry and its time unchanged, but
                // the slot is still freed below.
                AdLoader succeedLoader = worker.getSucceedLoader();
                if (succeedLoader != null) {
                    loaders.put(adProductId, succeedLoader.toCache());
                    loadTimes.put(adProductId, System.currentTimeMillis());
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                }
                // Freeing the slot first lets the dequeued request pass the five-load limit.
                // Refreshing last matters because the refresh only runs once nothing is active or
                // pending.
                removeByProductId(adProductId);
                loadNextPending();
                refreshIfExpired(AdPreloadManager.this);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onAdFailed(String error) {
                // A failure keeps any older cached loader for this product; only the active slot
                // is released.
                removeByProductId(adProductId);
                loadNextPending();
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                refreshIfExpired(AdPreloadManager.this);

                
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                
            }
        });


        // The request is marked active before `load()`, so a completion callback always finds it
        // to remove, even one that arrives during `load()`.
        lock.writeLock().lock();
        try {
            activeRequests.add(request);
        } finally {
            lock.writeLock().unlock();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        worker.load();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Removes every active request with this product id, not just one object. Matches are
     * collected first because removing from a `HashSet` while iterating it would throw
     * `ConcurrentModificationException`.
     */
    private void removeByProductId(String adProductId) {
        lock.writeLock().lock();
        try {
            List<SceneAdRequest> list = new ArrayList<>();
            for (SceneAdRequest sceneAdRequest : activeRequests) {
                if (sceneAdRequest.getAdProductId().equals(adProductId)) {
                    list.add(sceneAdRequest);
                }
            }
            activeRequests.removeAll(list);
        } finally {
            lock.writeLock().unlock();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Runs at most once per expiry period and only when no load is active or queued.
     * `lastRefreshTime` starts at 0, so the first qualifying call passes the time test. Each
     * expired product is reloaded from its cached loader's own `SceneAdRequest`. Beyond five
     * reloads, the extra requests land in the queue.
     */
    static void refreshIfExpired(AdPreloadManager buzzEntity) {
        Objects.requireNonNull(buzzEntity);
        long currentTime = System.currentTimeMillis();
        if ((currentTime - buzzEntity.lastRefreshTime) >= cacheExpiryMillis && buzzEntity.activeRequests.size() == 0 && buzzEntity.pendingRequests.size() == 0) {
            StringDecryptor.decrypt("");
            buzzEntity.lastRefreshTime = currentTime;
            // This iterates a live key view of the concurrent map, so entries that `loadAd`
            // changes during the loop do not throw.
            Set<String> keys = buzzEntity.loaders.keySet();
            for (String productId : keys) {
                if (buzzEntity.loaders.get(productId) == null || buzzEntity.isCacheExpired(productId)) {
                    Activity sceneAdActivity = AdSdkLauncher.getCurrentActivity();
                    if (sceneAdActivity != null) {
                        AdLoader loader = buzzEntity.loaders.get(productId);
                        if (loader != null) {
                            buzzEntity.loadAd(sceneAdActivity, loader.getSceneAdRequest());
                        }
                    }
                }
            }
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Matches by product id only, so a different request object for the same product still counts
     * as active.
     */
    private boolean isActive(SceneAdRequest request) {
        boolean active = false;
        lock.readLock().lock();
        try {
            for (SceneAdRequest sceneAdRequest : activeRequests) {
                if (sceneAdRequest.getAdProductId().equals(request.getAdProductId())) {
                    active = true;
                    break;
                }
            }
        } finally {
            lock.readLock().unlock();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return active;
    }

    /**
     * Dequeues at most one request per completion. With no current activity, the queue is left
     * untouched. A polled request with an empty product id is dropped, not retried.
     */
    private void loadNextPending() {
        Activity activity = AdSdkLauncher.getCurrentActivity();
        if (activity != null) {
            SceneAdRequest sceneAdRequest = pendingRequests.poll();
            if (sceneAdRequest != null && !TextUtils.isEmpty(sceneAdRequest.getAdProductId())) {
                loadAd(activity, sceneAdRequest);
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
