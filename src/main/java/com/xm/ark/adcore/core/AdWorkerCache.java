/*
 * Lets ad workers that share one ad position id share one load. The first worker added for an id
 * becomes the host: it is marked loading, gets a listener, and is flagged as the host request.
 * Workers added after it wait in the same list. When the host loads, its successful loader is
 * passed to each waiting worker; when it fails, each waiting worker's listener gets the failure.
 * In both cases the id's list is then dropped from the map. needsNewLoad tells a worker whether
 * its own loader can be reused or a new load is needed.
 */
package com.xm.ark.adcore.core;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.StringHelper;

/**
 * 相同广告位信息共享缓存资源
 */
class AdWorkerCache {


    /**
     * Keyed by position id; ConcurrentHashMap stores no null values, and the copy-on-write lists
     * let callbacks iterate while entries are added.
     */
    private final Map<String, CopyOnWriteArrayList<CacheEntry>> entriesByPosId = new ConcurrentHashMap<>();

    /**
     * Removes the worker's own entry, matched by worker equality, then returns the live list of
     * the other entries. It returns null when the worker has no position id, the id has no list,
     * or the list is empty. The caller therefore gets only the waiting workers, never the host.
     */
    @Nullable
    private List<CacheEntry> getCachedEntries(AdWorker worker) {
        String vAdPosId = worker.getVAdPosId();
        List<CacheEntry> result = null;
        if (vAdPosId == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return result;
        }
        if (this.entriesByPosId.containsKey(vAdPosId)) {
            result = this.entriesByPosId.get(vAdPosId);
            CacheEntry remove = new CacheEntry();
            remove.worker = worker;
            if (result != null && !result.isEmpty()) {
                result.remove(remove);
                for (int i = 0; i < 10; i++) {
                }
            } else {
                result = null;
                if (0x4000000L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        } else {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
        return result;
    }


    /**
     * The holder class is first loaded here, so the JVM builds the single instance once and
     * without locks.
     */
    public static AdWorkerCache getInstance() {
        AdWorkerCache result = InstanceHolder.INSTANCE;
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }


    /**
     * Failure path used from outside: it fails every waiting worker and removes the id's list even
     * when no worker is waiting.
     */
    public void notifyAdFailed(AdWorker worker) {
        String vAdPosId = worker.getVAdPosId();
        if (vAdPosId == null) {
            if (0x4000000L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        List<CacheEntry> cacheEntries = getCachedEntries(worker);
        if (cacheEntries != null) {
            for (CacheEntry entry : cacheEntries) {
                entry.worker.getADListener()
                        .onAdFailed(StringDecryptor.decrypt(""));
            }
        }
        this.entriesByPosId.remove(vAdPosId);
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * Returns true only when the worker was queued behind a different worker. It returns false for
     * an empty id, when the worker becomes host, when the same worker object is already listed, or
     * when an equal but different worker is still loading. In that last case the new entry is not
     * added.
     */
    public boolean addWorker(String posId, final AdWorker worker) {
        boolean result = false;
        if (TextUtils.isEmpty(posId)) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return result;
        }
        CopyOnWriteArrayList<CacheEntry> list;
        if (this.entriesByPosId.containsKey(posId)) {
            list = this.entriesByPosId.get(posId);
            // After containsKey, get returns null only if another thread removed the list in
            // between; the new list made here is then not put into the map.
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
            }
        } else {
            list = new CopyOnWriteArrayList<>();
            this.entriesByPosId.put(posId, list);
        }
        CacheEntry entry = new CacheEntry();
        entry.worker = worker;
        // An empty list means nothing is loading for this id, so this worker becomes the host.
        if (list.isEmpty()) {
            entry.loading = true;
            worker.addAdListener(new WorkerAdListener(worker) {
                @Override
                public void onAdFailed(String error) {
                    // The host's entry is removed first, so only waiting workers are told of the
                    // failure.
                    List<CacheEntry> cacheEntries = getCachedEntries(worker);
                    if (cacheEntries == null) {
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        return;
                    }
                    for (CacheEntry entry : cacheEntries) {
                        entry.worker.getADListener().onAdFailed(error);
                    }
                    entriesByPosId.remove(worker.getVAdPosId());
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onAdLoaded() {
                    List<CacheEntry> cacheEntries = getCachedEntries(worker);
                    if (cacheEntries == null) {
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        return;
                    }
                    AdLoader loader = worker.getSucceedLoader();
                    if (loader != null) {
                        // Marks the loader as a shared position-id request; needsNewLoad then
                        // answers false for it.
                        loader.setVADPosIdRequest();
                        for (CacheEntry entry : cacheEntries) {
                            // Raises the loader's quote count once for each waiting worker before
                            // handing it the loader.
                            loader.addCacheQuoteCount();
                            entry.worker.loadVAdPosIdRequest(loader);
                        }
                        entriesByPosId.remove(worker.getVAdPosId());
                    } else {
                        // A load reported without a successful loader is handled as a failure, so
                        // waiting workers are still released.
                        onAdFailed(StringDecryptor.decrypt(""));
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });
            worker.setLoadVAdPosIdHostRequest();
            list.add(entry);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return result;
        } else {
            // contains and indexOf match by worker equality, so an equal worker finds the entry
            // already there.
            if (list.contains(entry)) {
                CacheEntry oldEntry = list.get(list.indexOf(entry));
                if (oldEntry.worker == worker) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return result;
                } else {
                    if (oldEntry.loading) {
                        if (StringHelper.checkAndGetTime(
                                "VV5FW1NdXUNXXXJycmd6fHl0",
                                "xaqs0d2t9T1+28iG8UA30vD62kkX530In9xzA4SqQFGVrjwzhF6wmfWphiTWe8OKoD0LpIhDzn/pb67OtKD=")
                                < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        return result;
                    }
                    result = true;
                }
            } else {
                result = true;
            }
            list.add(entry);
            if (0x4000000L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }
    }


    /**
     * Result in order: true without a position id, true when there is no loader or it has already
     * been shown, false when the loader is a cache or a shared position-id request, and true
     * otherwise.
     */
    public boolean needsNewLoad(AdWorker worker) {
        StringDecryptor.decrypt("");
        String tip = "" + this + StringDecryptor.decrypt("");
        boolean result;
        String vAdPosId = worker.getVAdPosId();
        if (vAdPosId == null) {
            if (0x4000000L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            result = true;
            return result;
        }
        AdLoader succeedLoader = worker.getSucceedLoader();
        if (succeedLoader == null || succeedLoader.isHasTransferShow()) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return true;
        } else if (succeedLoader.isCache()) {
            StringDecryptor.decrypt("");
            tip = succeedLoader + StringDecryptor.decrypt("");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return false;
        } else if (succeedLoader.isVADPosIdRequest()) {
            StringDecryptor.decrypt("");
            tip = succeedLoader + StringDecryptor.decrypt("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        } else {
            result = true;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    private static class InstanceHolder {
        private static final AdWorkerCache INSTANCE = new AdWorkerCache();
    }


    /**
     * Keeps the host worker so the subclass made in addWorker can refer to it.
     */
    private static class WorkerAdListener extends AdEventListener {

        final AdWorker worker;

        public WorkerAdListener(AdWorker worker) {
            this.worker = worker;
        }
    }

    /**
     * A waiting or hosting worker in a position id's list; loading is set only for the host.
     */
    private static class CacheEntry {

        /**
         * 是否正在加载状态
         */
        private boolean loading;

        private AdWorker worker;

        /**
         * Equality and hash come only from the worker, so list remove, contains and indexOf find
         * entries by worker. The worker must be non-null, or these methods throw
         * NullPointerException.
         */
        @Override
        public boolean equals(Object obj) {
            boolean result;
            if (this == obj) {
                result = true;
            } else {
                if (obj instanceof CacheEntry) {
                    CacheEntry cacheEntry = (CacheEntry) obj;
                    result = worker.equals(cacheEntry.worker);
                } else {
                    result = false;
                }
            }
            return result;
        }

        @Override
        public int hashCode() {
            return worker.hashCode();
        }
    }
}
