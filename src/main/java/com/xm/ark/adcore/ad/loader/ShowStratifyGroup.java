/*
 * Show-stage group that keeps a chain of ad loaders and, at show time, may replace the head loader
 * with a cached or merged loader before showing. create seeds the chain with one loader. startLoad
 * replays that loader's result on the UI thread through onLoaderSucceed and handleLoadResult,
 * which sets the shared fromCache flag and posts a loaded or failed notice. showAd needs fromCache
 * set and works on the loader returned by takeLoader. Both showAd and canShow recurse after
 * swapping out a transfer-show loader for one from fetchCachedLoader.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.thread.ThreadUtils;

import unnamed.AdStatisticsReporter;

public class ShowStratifyGroup extends AdLoaderStratifyGroup {

    /**
     * sourceId, type and adWorker are inherited fields read after super(config) returns; the
     * request-mode label takes a second value when the worker is in VAdPosId request mode, and
     * groupName joins sourceId, the config tag, type and that label.
     */
    public ShowStratifyGroup(AdLoadConfig config) {
        super(config);
        String requestModeLabel = StringDecryptor.decrypt("");
        if (adWorker.isVAdPosIdRequestMode()) {
            requestModeLabel = StringDecryptor.decrypt("");
        }
        groupName = StringDecryptor.decrypt("") + sourceId + StringDecryptor.decrypt("") + config.getTag() + StringDecryptor.decrypt("") +
                type +
                StringDecryptor.decrypt("") + requestModeLabel +
                StringDecryptor.decrypt("");
    }

    /**
     * Head and tail both start as the given loader, so the chain holds a single entry.
     */
    public static ShowStratifyGroup create(AdLoadConfig config, AdLoader mAdLoader) {
        ShowStratifyGroup group = new ShowStratifyGroup(config);
        group.headLoader = mAdLoader;
        group.tailLoader = mAdLoader;
        // Only a loader with no parent, or with a parent that is not a ShowStratifyGroup, is
        // detached and adopted here; a loader already owned by another show group keeps that
        // parent while this group still points at it.
        if (mAdLoader.getParentAdLoaderStratifyGroup() == null
                || !(mAdLoader.getParentAdLoaderStratifyGroup() instanceof ShowStratifyGroup)) {
            group.logBuffer.append(StringDecryptor.decrypt(""));
            group.detachLoader(mAdLoader, true);
            // Head and tail are set again right after detachLoader so the chain holds this loader
            // whatever the detach did to them.
            group.headLoader = mAdLoader;
            group.tailLoader = mAdLoader;
            mAdLoader.setParentAdLoaderStratifyGroup(group);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return group;
    }

    @Override
    public AdLoader obtainLoader(boolean needWaitingLoad) {
        AdLoader mLoaderOrigin;
        if (fromCache) {
            if (headLoader != null) {
                mLoaderOrigin = headLoader.getSucceedLoader();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return mLoaderOrigin;
            }
            // With no head and no waiting allowed, null is returned without touching the cache.
            if (!needWaitingLoad) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return null;
            }
            // False is passed here, whereas showAd and canShow pass the taken loader's
            // isHighEcpmPoolCache value.
            AdLoader mAdLoader = fetchCachedLoader(false);
            if (mAdLoader != null) {
                StringDecryptor.decrypt("");
                mAdLoader.getPositionId();
                // The cached loader becomes the head, and the result is read back through
                // takeLoader rather than returned directly.
                insertAsHead(mAdLoader);
                mLoaderOrigin = takeLoader();
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return mLoaderOrigin;
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    @Override
    protected void onLoaderSucceed(AdLoader loader) {
        if (loader == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        StringDecryptor.decrypt("");
        loader.getIndex();
        StringDecryptor.decrypt("");
        loader.getPositionId();
        StringDecryptor.decrypt("");

        handleLoadResult(loader);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void onLoaderFailed(AdLoader loader) {

        StringDecryptor.decrypt("");
        loader.getIndex();
        StringDecryptor.decrypt("");
        loader.getPositionId();
        StringDecryptor.decrypt("");

        handleLoadResult(loader);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void onGroupFailed() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void startLoad() {
        // An empty group returns at once, so no loaded or failed notice is posted.
        if (isEmpty()) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        StringDecryptor.decrypt("");
        headLoader.getPositionId();

        Runnable runnable = this::retryShowOnUi;
        int i = 0;
        ThreadUtils.runInUIThread(runnable, false);
        for (; i < 10; i++) {
        }
    }

    /**
     * headLoader is read when the task runs, so a head replaced between posting and running is the
     * one reported.
     */
    private void retryShowOnUi() {
        onLoaderSucceed(headLoader);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * An empty group returns before fromCache changes; otherwise fromCache follows
     * loader.loadSucceed and exactly one of AdLoadedNotifier or AdFailNotifier is posted to the UI
     * thread.
     */
    private void handleLoadResult(AdLoader loader) {
        if (isEmpty()) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        if (loader.loadSucceed) {
            // Setting fromCache is what lets obtainLoader and showAd proceed later; clearing it
            // below makes showAd fail with -500.
            fromCache = true;
            // The taken loader is only read through its getters here; the loaded notice is posted
            // even when takeLoader returns null.
            AdLoader mAdLoader = takeLoader();
            if (mAdLoader != null) {
                StringDecryptor.decrypt("");
                mAdLoader.getSceneAdId();
                StringDecryptor.decrypt("");
                mAdLoader.getPositionId();
                StringDecryptor.decrypt("");
                mAdLoader.getEcpmByProperty();
                StringDecryptor.decrypt("");
            }
            StringDecryptor.decrypt("");
            loader.getIndex();
            StringDecryptor.decrypt("");
            loader.getPositionId();
            StringDecryptor.decrypt("");
            loader.getPositionId();
            StringDecryptor.decrypt("");
            ThreadUtils.runInUIThread(new AdLoadedNotifier(this));
        } else {
            fromCache = false;
            ThreadUtils.runInUIThread(new AdFailNotifier(this));
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void showAd(Activity activity, int positionId) {
        StringDecryptor.decrypt("");
        // When fromCache is false, nothing is shown and the show fails with code -500.
        if (fromCache) {
            AdLoader mAdLoader = takeLoader();
            // With no loader to take, the code is 506 when the worker is in VAdPosId request mode
            // and a listener exists, and 509 otherwise.
            if (mAdLoader == null) {
                if (adWorker != null && adWorker.isVAdPosIdRequestMode() && listener != null) {
                    listener.onAdShowFailed(new ErrorInfo(506,
                            StringDecryptor.decrypt("")));
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
                StringDecryptor.decrypt("");
                ErrorInfo info = new ErrorInfo(509, StringDecryptor.decrypt(""));
                if (listener != null) {
                    listener.onAdShowFailed(info);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            // The taken loader is re-parented to this group whichever group held it before.
            mAdLoader.setParentAdLoaderStratifyGroup(this);

            StringDecryptor.decrypt("");
            // A cache, VAdPosId or high-eCPM-pool loader whose isHasTransferShow is true is not
            // shown itself: it is replaced by a fetched cached loader, or, when none exists, the
            // show fails after a show-failure stat, with 506 in VAdPosId request mode with a
            // listener and 503 otherwise.
            if ((mAdLoader.isCache() || mAdLoader.isVADPosIdRequest() || mAdLoader.isHighEcpmPoolCache())
                    && mAdLoader.isHasTransferShow()) {
                StringDecryptor.decrypt("");
                mAdLoader.getPositionId();
                AdLoader cachedLoader = fetchCachedLoader(mAdLoader.isHighEcpmPoolCache());
                if (cachedLoader != null) {
                    StringDecryptor.decrypt("");
                    cachedLoader.getPositionId();
                    logBuffer.append(StringDecryptor.decrypt(""));
                    detachLoader(mAdLoader, true);
                    insertAsHead(cachedLoader);
                    // The recursive call ends once the taken loader fails the test above, no
                    // loader is taken, or no cached loader is found.
                    showAd(activity, positionId);
                } else {
                    StringDecryptor.decrypt("");
                    if (adWorker != null && adWorker.isVAdPosIdRequestMode() && listener != null) {
                        mAdLoader.showFailStat(StringDecryptor.decrypt(""));
                        listener.onAdShowFailed(new ErrorInfo(506,
                                StringDecryptor.decrypt("")));
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        return;
                    }
                    mAdLoader.showFailStat(StringDecryptor.decrypt(""));
                    ErrorInfo info = new ErrorInfo(503, StringDecryptor.decrypt(""));
                    if (listener != null) {
                        listener.onAdShowFailed(info);
                    }
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return;
            }

            StringDecryptor.decrypt("");
            mAdLoader.getPositionId();
            // misMatchAd is passed to the merger call in whichever branch below runs.
            boolean misMatchAd = AdFrequencyLimiter.hasMatchingLimit(mAdLoader);
            AdLoader cacheLoader;
            // With cacheEnabled false, one best cache loader is requested; with it true, a best
            // loader and a runner-up are requested and a bidding result is reported.
            if (!cacheEnabled) {
                cacheLoader = LoaderMerger.getBestCacheLoader(sourceId, adWorker, mAdLoader, misMatchAd);
                if (cacheLoader != null) {
                    logBuffer.append(StringDecryptor.decrypt(""));
                    detachLoader(mAdLoader, true);
                    insertAsHead(cacheLoader);
                    // A displaced loader that did not come from cache is put into the worker's
                    // cache under cacheKey and the cache pool is refreshed, so its result stays
                    // available for later shows.
                    if (!mAdLoader.isCache()) {
                        adWorker.autoPutCache(cacheKey, mAdLoader);
                        adWorker.refreshCacheToAdCachePool(cacheKey);
                    }
                    StringDecryptor.decrypt("");
                    cacheLoader.getEcpm();
                    StringDecryptor.decrypt("");
                    mAdLoader.getEcpm();
                    StringDecryptor.decrypt("");
                } else {
                    // With no better loader and the taken one in cooldown, a cached loader gives
                    // back a quote count, placement info is reported with 1, fromCache is cleared
                    // and the show fails with -500.
                    if (AdFrequencyLimiter.isInCooldown(mAdLoader)) {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        if (mAdLoader.isCache()) {
                            StringDecryptor.decrypt("");
                            mAdLoader.subCacheQuoteCount();
                        }
                        AdStatisticsReporter.reportPlacementInfo(mAdLoader.getStatisticsAdBean(), 1);
                        fromCache = false;
                        if (listener != null) {
                            listener.onAdShowFailed(new ErrorInfo(-500,
                                    StringDecryptor.decrypt("")));
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return;
                    }
                    StringDecryptor.decrypt("");
                    // Otherwise the taken loader itself goes on to be shown.
                    cacheLoader = mAdLoader;
                }
            } else {
                // Index 0 is the loader to show and index 1 the runner-up for the bidding report,
                // so the returned array must hold at least two entries.
                AdLoader[] cachedLoaders = LoaderMerger.getBestCacheLoaders(sourceId, adWorker, mAdLoader, misMatchAd, false);
                cacheLoader = cachedLoaders[0];
                AdLoader secondLoader = cachedLoaders[1];
                if (cacheLoader != null) {
                    // Here a cached loader gives back its quote count before it is detached, and
                    // cooldown only adds a placement report instead of failing the show.
                    if (mAdLoader.isCache()) {
                        mAdLoader.subCacheQuoteCount();
                    }
                    logBuffer.append(StringDecryptor.decrypt(""));
                    detachLoader(mAdLoader, true);
                    insertAsHead(cacheLoader);
                    if (!mAdLoader.isCache()) {
                        adWorker.autoPutCache(cacheKey, mAdLoader);
                        adWorker.refreshCacheToAdCachePool(cacheKey);
                    }
                    if (AdFrequencyLimiter.isInCooldown(mAdLoader)) {
                        AdStatisticsReporter.reportPlacementInfo(mAdLoader.getStatisticsAdBean(), 1);
                    }
                    StringDecryptor.decrypt("");
                    cacheLoader.getEcpm();
                    StringDecryptor.decrypt("");
                    mAdLoader.getEcpm();
                    StringDecryptor.decrypt("");
                } else {
                    if (AdFrequencyLimiter.isInCooldown(mAdLoader)) {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        if (mAdLoader.isCache()) {
                            StringDecryptor.decrypt("");
                            mAdLoader.subCacheQuoteCount();
                        }
                        AdStatisticsReporter.reportPlacementInfo(mAdLoader.getStatisticsAdBean(), 1);
                        fromCache = false;
                        if (listener != null) {
                            listener.onAdShowFailed(new ErrorInfo(-500,
                                    StringDecryptor.decrypt("")));
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        return;
                    }
                    StringDecryptor.decrypt("");
                    cacheLoader = mAdLoader;
                }
                // When no better loader was found, the first two arguments are the same loader.
                BiddingResultReporter.reportBiddingWin(cacheLoader, mAdLoader, secondLoader);
            }
            // The chosen loader is turned into an entity bound to this group's context, worker,
            // params, ad code and listener; that entity, not the chosen loader, is parented and
            // shown.
            AdLoader tempLoader = cacheLoader.toEntity(context, adWorker, params, adCode, listener);
            tempLoader.setParentAdLoaderStratifyGroup(this);
            tempLoader.show(activity, positionId);
        } else {
            StringDecryptor.decrypt("");
            ErrorInfo info = new ErrorInfo(-500, StringDecryptor.decrypt(""));
            if (listener != null) {
                listener.onAdShowFailed(info);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean canShow() {
        AdLoader mLoader = takeLoader();

        if (mLoader != null) {
            if ((mLoader.isCache() || mLoader.isVADPosIdRequest() || mLoader.isHighEcpmPoolCache())
                    && mLoader.isHasTransferShow()) {
                AdLoader cachedLoader = fetchCachedLoader(mLoader.isHighEcpmPoolCache());
                // When no cached loader is found, the check falls through and still returns true
                // for the loader already taken.
                if (cachedLoader != null) {
                    StringDecryptor.decrypt("");
                    cachedLoader.getPositionId();
                    logBuffer.append(StringDecryptor.decrypt(""));
                    detachLoader(mLoader, true);
                    insertAsHead(cachedLoader);
                    boolean result = canShow();// 自己递归
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return result;
                }
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return true;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return false;
    }
}
