/*
 * Keeps a group's ad loaders in a doubly linked chain, from headLoader to tailLoader through each
 * loader's pre and next links, and makes each loader point back to the group as its parent;
 * subclasses decide how to load, show and react to each loader's result. Append, insert-as-head,
 * set-head and detach keep both ends of the chain in step, store each loader's position and write
 * each edit to logBuffer. The status checks walk the chain from the head: all failed, all earlier
 * failed, every loader processed, loop detection. A failure reaches onLoaderFailed through
 * LoaderFailTask, and only a group without a parent turns a fully processed chain into
 * onGroupFailed. tryShareCachePool can replace the group's head with a loader from the shared pool
 * that belongs to another worker.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool2;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderPoolCache;
import com.xm.ark.adcore.ad.loader.cache.WaterfallCacheOperate;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.AdStatisticsReporter;

public abstract class AdLoaderStratifyGroup {
    protected final Context context;
    protected final AdWorker adWorker;
    @Nullable
    protected IAdListener2 listener;
    protected final AdWorkerParams params;
    protected final int type;
    /**
     * When this is set, clearListener also clears the parent's listener, and checkAndNotify
     * reports nothing, so only a top-level group raises onGroupFailed.
     */
    protected AdLoaderStratifyGroup parentGroup;
    /**
     * The chain is empty when headLoader is null; with one loader, head and tail are the same
     * object.
     */
    protected AdLoader headLoader;
    protected AdLoader tailLoader;
    protected long startTime;
    protected boolean ended;
    protected boolean stopped;
    protected boolean loading;
    protected final String sourceId;
    protected String adCode;

    public String groupName;

    /**
     * 是否从缓存中获取得到
     */
    protected boolean fromCache;

    /**
     * Read from the worker once; tryShareCachePool puts a displaced loader back under this key,
     * and onLoaderCached refreshes the pool with it.
     */
    protected final String cacheKey;
    protected boolean cacheEnabled;
    /**
     * Collects a trace of chain edits and, when a loop is found, the dump that goes into the error
     * report.
     */
    protected StringBuffer logBuffer;
    protected List<AdLoader> loaderList;
    public String logPrefix;

    public AdLoaderStratifyGroup(AdLoadConfig config) {
        this.adWorker = config.getWorker();
        this.adCode = config.getScene();
        // Comes from the config's retry count and is returned unchanged by getType.
        this.type = config.getRetryCount();
        this.sourceId = config.getPlacementId();
        this.cacheKey = adWorker.getCacheKey();
        this.listener = config.getListener();
        this.params = config.getParams();
        this.context = config.getContext();
        config.getSlotIndex();
        this.loading = false;
        this.logPrefix = adWorker.getAdWorkerLog() + StringDecryptor.decrypt("");
        loaderList = new ArrayList<>();

        // Read once here, so later changes to the frequency setting do not reach this group.
        this.cacheEnabled = AdConfigManager.getInstance().isAdFrequencyActive();
        logBuffer = new StringBuffer();
    }

    /**
     * Returns false at the first loader whose parent has not processed it yet; it returns true
     * only when every loader reached has been processed, including after a loop has been cut.
     */
    public boolean checkChainValid() {
        AdLoader findNode = headLoader;
        // Holds the loaders already visited; meeting one of them again means the next links loop
        // back.
        HashSet<AdLoader> stt = new HashSet<>();
        while (findNode != null) {
            if (!findNode.isParentHasProcess()) {
                return false;
            }
            if (stt.contains(findNode)) {
                // 链表出现环：记录环上的节点，并在重复节点之前断开
                logBuffer.append(StringDecryptor.decrypt(""));
                AdLoader printNode = headLoader;

                // Dumps ids from the head up to the repeated loader and then stops; for A→B→C→B it
                // writes A and B.
                while (printNode != null) {
                    logBuffer.append(printNode.getPositionId());
                    logBuffer.append(StringDecryptor.decrypt(""));
                    if (printNode == findNode) {
                        printNode = null;
                    } else {
                        printNode = printNode.getNextLoader();
                    }
                }

                logBuffer.append(StringDecryptor.decrypt(""));
                // Cuts the loop by clearing the next link of the repeated loader's predecessor;
                // the error report then carries the dump.
                AdLoader node = findNode.getPreLoader();
                if (node != null) {
                    node.setNextLoader(null);
                }
                AdStatisticsReporter.reportErrorCode(1, logBuffer.toString());
                // Ends the walk once the loop is reported, so the method still returns true.
                findNode = null;
            } else {
                stt.add(findNode);
                findNode = findNode.getNextLoader();
            }
        }
        return true;
    }

    /**
     * Needs a non-empty chain, because the head is dereferenced before any null check. Returns
     * true at once if the loader is the head, and false if any earlier loader has no result yet or
     * has succeeded.
     */
    protected boolean allPreviousFailed(AdLoader loader) {
        AdLoader findNode = headLoader;
        while (true) {
            if (findNode == loader) {
                return true;
            }
            if (findNode.mHasLoadResult) {
                if (findNode.loadSucceed) {
                    return false;
                }
                findNode = findNode.getNextLoader();
                // The walk also stops at the chain's end or at the first loader whose weight is
                // above the target's; with a failed head of weight 1, then weight 3 and a target
                // of weight 2, the result is true before the target is reached.
                if (findNode == null || findNode.getWeightL() > loader.getWeightL()) {
                    return true;
                }
            } else {
                return false;
            }
        }
    }


    public boolean isFromCache() {
        return this.fromCache;
    }

    /**
     * Counts by following next links from the head; an empty chain gives 0.
     */
    public int countLoaders() {
        AdLoader loader = this.headLoader;
        int i = 0;
        while (loader != null) {
            ++i;
            loader = loader.getNextLoader();
        }
        return i;
    }

    public int getType() {
        return type;
    }


    /**
     * Clears the listener in this group and in every ancestor.
     */
    public void clearListener() {
        this.listener = null;
        if (parentGroup != null) {
            parentGroup.clearListener();
        }
    }

    /**
     * Moves the loader to the front; calling it with the current head only writes the log.
     */
    public void insertAsHead(AdLoader loader) {
        logBuffer.append(StringDecryptor.decrypt(""))
                .append(loader.getPositionId())
                .append(StringDecryptor.decrypt(""))
                .append(loader.getWeightL())
                .append(StringDecryptor.decrypt(""));
        if (loader == this.headLoader) {
            return;
        }
        logBuffer.append(StringDecryptor.decrypt(""));
        // Unlinks the loader from its current place first, without disconnecting it, so it is not
        // linked into the chain twice.
        this.detachLoader(loader, false);
        AdLoader hl = this.headLoader;
        if (hl != null) {
            hl.setPreLoader(loader);
            loader.setNextLoader(this.headLoader);


            // If the old head has no successor, it was the only loader, so it becomes the tail
            // behind the new head.
            if (this.headLoader.getNextLoader() == null) {
                this.tailLoader = this.headLoader;
            }
        } else {
            loader.setPreLoader(null);
            loader.setNextLoader(null);
            this.tailLoader = loader;
        }

        this.headLoader = loader;
        loader.setParentAdLoaderStratifyGroup(this);
        // The loader is now the head, so the stored index is 0.
        int index = indexOfLoader(loader);
        loader.setCurrentIndex(index);
    }


    public AdLoaderStratifyGroup getParentGroup() {
        return this.parentGroup;
    }


    public void detachLoader(AdLoader loader, boolean disconnect) {
        logBuffer.append(StringDecryptor.decrypt(""))
                .append(loader.getPositionId())
                .append(StringDecryptor.decrypt(""))
                .append(loader.getWeightL())
                .append(StringDecryptor.decrypt(""));
        this.removeLoader(loader, disconnect);
    }


    /**
     * Only the head loader is destroyed, and only when disconnect is true; only the head reference
     * is cleared.
     */
    public void destroyCurrent(boolean disconnect) {
        if (this.headLoader == null) {
            return;
        }

        if (disconnect) {
            this.headLoader.destroy();
        }


        this.headLoader = null;
    }

    /**
     * Only a group without a parent reports, and only when every loader in the chain has been
     * processed.
     */
    protected void checkAndNotify() {
        if (this.parentGroup != null) {
            return;
        }
        if (this.checkChainValid()) {
            StringDecryptor.decrypt("");
            this.onGroupFailed();
        }
    }

    public String getAdCode() {
        return this.adCode;
    }

    public boolean isLoading() {
        return this.loading;
    }


    /**
     * The loader is linked after the current tail; its own next link is not reset, so it should
     * not already be in a chain.
     */
    public void appendLoader(AdLoader loader) {
        logBuffer.append(StringDecryptor.decrypt("")).append(loader.getPositionId()).append(StringDecryptor.decrypt("")).append(loader.getWeightL()).append(StringDecryptor.decrypt(""));
        if (this.headLoader == null) {
            this.headLoader = loader;
        } else {
            this.tailLoader.setNextLoader(loader);
            loader.setPreLoader(this.tailLoader);
        }

        this.tailLoader = loader;
        loader.setParentAdLoaderStratifyGroup(this);
        // Appending to a chain of two loaders stores index 2.
        int index = this.indexOfLoader(loader);
        loader.setCurrentIndex(index);
    }

    /**
     * An empty chain counts as all failed; any loader without a result, or one that succeeded,
     * makes the result false.
     */
    public boolean allLoadedAndFailed() {
        AdLoader loader = this.headLoader;

        do {
            if (loader == null) {
                return true;
            }

            if (!loader.mHasLoadResult) {
                return false;
            }

            if (loader.loadSucceed) {
                return false;
            }

            loader = loader.getNextLoader();
        } while (true);
    }

    protected void recordLoadSuccess(AdLoader loader) {
        adWorker.addAdLoadedSuccessCount(adCode);
    }

    /**
     * 加载成功的广告放入缓存之后，把缓存同步到广告位的缓存池
     */
    protected void onLoaderCached(AdLoader loader) {
        if (adWorker != null) {
            adWorker.refreshCacheToAdCachePool(cacheKey);
        }
    }

    protected boolean isEmpty() {
        return this.headLoader == null;
    }

    public abstract AdLoader obtainLoader(boolean useCache);

    protected abstract void onLoaderSucceed(AdLoader loader);

    protected abstract void onGroupFailed();

    protected abstract void onLoaderFailed(AdLoader loader);

    public abstract boolean canShow();

    public abstract void startLoad();

    public abstract void showAd(Activity context, int fromInTop);

    /**
     * The same as obtainLoader with the cache allowed.
     */
    public AdLoader takeLoader() {
        return this.obtainLoader(true);
    }

    /**
     * Returns true only when the group's head was replaced by a shared-pool loader; every other
     * path leaves the chain as it was and returns false.
     */
    protected boolean tryShareCachePool(AdLoader loader) {
        if (adWorker != null) {
            // Pooled loaders are taken only when the worker is in normal mode.
            if (adWorker.isNormalMode()) {
                WaterfallCacheOperate selector = AdCachePool2.getSelector();
                String adCodeShareKey = adWorker.getAdCodeSharePoolCacheKey();
                String positionId = adWorker.getPosition();
                String vAdPosId = adWorker.getVAdPosId();
                // This lookup is used only for the owner check and the eCPM comparison; a second
                // lookup supplies the loader that is installed.
                AdLoader cacheLoader = ((AdLoaderPoolCache) selector).createCachedLoader(adCodeShareKey, positionId, vAdPosId);
                if (cacheLoader != null) {
                    // A pooled loader that belongs to this same worker is skipped.
                    if (cacheLoader.getTargetWorker() != adWorker) {
                        StringDecryptor.decrypt("");
                        if (loader == null) {
                            WaterfallCacheOperate cache = AdCachePool2.getSelector();
                            AdLoader loader2 = ((AdLoaderPoolCache) cache).createLoader(adWorker.getAdCodeSharePoolCacheKey(), adWorker.getPosition(), adWorker.getVAdPosId());
                            if (loader2 != null) {
                                StringDecryptor.decrypt("");
                                logBuffer.append(StringDecryptor.decrypt(""));
                                // With no current loader, the pooled one becomes the only loader
                                // and the group is marked as served from cache.
                                this.setHeadLoader(loader2);
                                this.fromCache = true;
                                return true;
                            }
                        } else {
                            // A swap happens only if the pooled loader pays more: own eCPM 50
                            // against pooled 80 swaps, while 80 against 50 returns false.
                            if (loader.getEcpm() < cacheLoader.getEcpm()) {
                                StringDecryptor.decrypt("");
                                WaterfallCacheOperate cache = AdCachePool2.getSelector();
                                AdLoader cachedLoader = ((AdLoaderPoolCache) cache).createLoader(adWorker.getAdCodeSharePoolCacheKey(), adWorker.getPosition(), adWorker.getVAdPosId());
                                if (cachedLoader != null) {
                                    logBuffer.append(StringDecryptor.decrypt(""));
                                    // The displaced loader is disconnected and unlinked, then kept
                                    // in this worker's own cache under cacheKey; its worker's unit
                                    // data is updated with it.
                                    this.detachLoader(loader, true);
                                    this.putCache(this.cacheKey, loader);
                                    if (loader.getTargetWorker() != null) {
                                        loader.getTargetWorker().updateUnitBeanByShareCachePoolAd(loader.getSessionId(), loader);
                                    }

                                    logBuffer.append(StringDecryptor.decrypt(""));
                                    this.setHeadLoader(cachedLoader);
                                    return true;
                                }
                            }
                        }
                    } else {
                        StringDecryptor.decrypt("");
                    }
                } else {
                    StringDecryptor.decrypt("");
                }
            } else {
                StringDecryptor.decrypt("");
            }
        }
        return false;
    }

    protected AdLoader fetchCachedLoader(boolean visible) {
        return adWorker.autoGetCache(visible);
    }

    public void putCache(String key, AdLoader loader) {
        adWorker.autoPutCache(key, loader);
    }


    /**
     * A loader owned by another group is handed to that group; a loader with no group is only
     * logged, even if it still has links.
     */
    private void removeLoader(AdLoader loader, boolean disconnect) {
        AdLoaderStratifyGroup group = loader.getParentAdLoaderStratifyGroup();
        if (group == this) {
            AdLoader finder = headLoader;
            if (loader != finder) {
                // Walks from the head to the loader; finder is null if the loader is not in this
                // chain.
                for (; finder != null && finder != loader; finder = finder.getNextLoader()) {
                }

                if (finder == headLoader) {
                    finder = null;
                }
            }

            if (finder != null) {
                if (finder == headLoader) {
                    // When the head is removed, its successor becomes the head.
                    headLoader = finder.getNextLoader();
                } else if (finder == tailLoader) {
                    tailLoader = finder.getPreLoader();
                    if (finder.getPreLoader() != null) {
                        finder.getPreLoader().setNextLoader(null);
                    }
                } else {
                    if (finder.getPreLoader() != null) {
                        finder.getPreLoader().setNextLoader(finder.getNextLoader());
                    }
                    if (finder.getNextLoader() != null) {
                        finder.getNextLoader().setPreLoader(finder.getPreLoader());
                    }
                }
                finder.setPreLoader(null);
                finder.setNextLoader(null);
            }

            // The loader is disconnected even if it was not found in the chain, as long as it
            // belongs to this group.
            if (disconnect) {
                loader.disconnect();
            }
        } else if (group != null) {
            group.removeLoader(loader, disconnect);
        } else if (loader.getPreLoader() != null || loader.getNextLoader() != null) {
            logBuffer.append(StringDecryptor.decrypt(""));
            logBuffer.append(StringDecryptor.decrypt(""));
        }
    }



    /**
     * Returns -1 for an empty chain; a loader that is not in the chain gets the chain's length, so
     * 3 for a chain of three.
     */
    protected int indexOfLoader(AdLoader loader) {
        AdLoader finder = headLoader;
        if (finder == null) {
            return -1;
        } else {
            int index;
            for (index = 0; finder != null && finder != loader; ++index) {
                finder = finder.getNextLoader();
            }

            return index;
        }
    }

    public boolean isEnded() {
        return ended;
    }



    /**
     * Makes the loader both head and tail, so it stands alone in the chain; it must not be null.
     */
    public void setHeadLoader(AdLoader headLoader) {
        logBuffer.append(StringDecryptor.decrypt(""));
        this.headLoader = headLoader;
        this.tailLoader = headLoader;
        // The loader gets this group as its parent only if it had none; a loader that already has
        // a group keeps that parent.
        if (headLoader.getParentAdLoaderStratifyGroup() == null) {
            logBuffer.append(StringDecryptor.decrypt(""));
            this.detachLoader(headLoader, true);
            this.headLoader = headLoader;
            this.tailLoader = headLoader;
            headLoader.setParentAdLoaderStratifyGroup(this);
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public long getStartTime() {
        return startTime;
    }
}
