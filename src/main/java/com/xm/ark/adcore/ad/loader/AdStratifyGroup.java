/*
 * Decides which loader of a stratified ad group is actually shown, adding show-time arbitration on
 * top of AdLoaderDispatcher's queue. showAd takes the queue head and swaps it out if its show was
 * already transferred. In cache mode it then asks LoaderMerger for a better cache-pool loader;
 * otherwise it compares the head with the first entry of loaderList by eCPM, priority and weight
 * before consulting the pool. When a pool loader displaces the chosen one, a non-cached loser is
 * put into the worker's cache pool under cacheKey, and the winner is turned into an entity and
 * shown. canShow repeats the head swap without showing, onBiddingWin reorders queue and pool after
 * bidding, and failures reach the listener as ErrorInfo codes 503, -500, 509 or 500.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import unnamed.AdStatisticsReporter;

public class AdStratifyGroup extends AdLoaderDispatcher {

    public AdStratifyGroup(AdLoadConfig config) {
        super(config);

        // Assembled after super(config), so the inherited sourceId and type fields are read as the
        // superclass constructor left them.
        logPrefix = StringDecryptor.decrypt("") + sourceId +
                StringDecryptor.decrypt("") + config.getTag() +
                StringDecryptor.decrypt("") + type +
                StringDecryptor.decrypt("");
    }

    @Override
    public void showAd(Activity activity, int showType) {
        StringDecryptor.decrypt("");
        logBuffer.toString();
        // 分层展示
        AdLoader curLoader = takeLoader();

        // The challenger is the first entry of loaderList, or null when the list is empty. It
        // serves as the replacement for a transferred head and as the opponent in the non-cache
        // comparison.
        AdLoader frozenLoader = loaderList.size() > 0 ? loaderList.get(0) : null;

        if (curLoader != null) {
            curLoader.setParentAdLoaderStratifyGroup(this);

            StringDecryptor.decrypt("");

            // 判断当前item是否已经转移过show事件
            boolean showTransfer = (curLoader.isCache() || curLoader.isVADPosIdRequest() || curLoader.isHighEcpmPoolCache())
                    && curLoader.isHasTransferShow();
            // The test only matches cached, VAD position request or high-eCPM pool loaders with
            // hasTransferShow set; an ordinary loader with the flag falls through to normal
            // arbitration.
            if (showTransfer) {
                StringDecryptor.decrypt("");
                curLoader.getPositionId();
                // 非普通非过期广告（都是已经转移过show事件的）无法冻结逻辑，选择重新获取一条缓存广告，从来展示广告
                if (frozenLoader != null) {
                    StringDecryptor.decrypt("");
                    frozenLoader.getPositionId();
                } else {
                    // The cache pool is asked only when loaderList offers no challenger, passing
                    // whether the head came from the high-eCPM pool.
                    frozenLoader = fetchCachedLoader(curLoader.isHighEcpmPoolCache());
                    if (frozenLoader != null) {
                        StringDecryptor.decrypt("");
                        frozenLoader.getPositionId();
                    }
                }

                if (frozenLoader != null) {
                    // 最新获取的广告作为队列头展示，原队列头从队列移除
                    logBuffer.append(StringDecryptor.decrypt(""));
                    detachLoader(curLoader, true);
                    insertAsHead(frozenLoader);
                    // The recursive call re-runs every check on the new head, including this
                    // transfer test.
                    showAd(activity, showType);
                } else {
                    StringDecryptor.decrypt("");
                    // Without any replacement the show fails with code 503, and the method returns
                    // without showing anything.
                    curLoader.showFailStat(StringDecryptor.decrypt(""));
                    ErrorInfo errorInfoNew = new ErrorInfo(503, StringDecryptor.decrypt(""));
                    IAdListener2 listener = this.listener;
                    if (listener != null) {
                        listener.onAdShowFailed(errorInfoNew);
                    }
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }

            StringDecryptor.decrypt("");
            curLoader.getPositionId();

            // Computed once from the original head and passed to both LoaderMerger lookups, even
            // though the non-cache branch may later change curLoader.
            boolean hasAdLimit = AdFrequencyLimiter.hasMatchingLimit(curLoader);
            if (cacheEnabled) {
                // 缓存模式：从缓存池取出比较后的广告源，胜出者作为队头展示
                AdLoader[] loaderArray = LoaderMerger.getBestCacheLoaders(sourceId, adWorker, curLoader, hasAdLimit, false);
                AdLoader redFrozenLoader = loaderArray[0];
                AdLoader blueFrozenLoader = loaderArray[1];
                if (redFrozenLoader != null) {
                    // 当前广告如果已经加入缓存池，则取消缓存引用
                    if (curLoader.isCache()) {
                        curLoader.subCacheQuoteCount();
                    }

                    logBuffer.append(StringDecryptor.decrypt(""));
                    // The old head is detached and the pool winner installed as head before a
                    // non-cached loser is handed to the pool and the pool refreshed.
                    detachLoader(curLoader, true);
                    insertAsHead(redFrozenLoader);
                    if (!curLoader.isCache()) {
                        // 将非缓存的原广告源 转移到缓存池
                        adWorker.autoPutCache(cacheKey, curLoader);
                        adWorker.refreshCacheToAdCachePool(this.cacheKey);
                    }
                    if (AdFrequencyLimiter.isInCooldown(curLoader)) {// 频次限制中 埋点
                        AdStatisticsReporter.reportPlacementInfo(curLoader.getStatisticsAdBean(), 1);
                    }
                    StringDecryptor.decrypt("");
                    redFrozenLoader.getEcpm();
                    StringDecryptor.decrypt("");
                    curLoader.getEcpm();
                    StringDecryptor.decrypt("");
                } else {
                    // With no pool winner, a head still in frequency cooldown is not shown.
                    // fromCache is cleared and the placement reported. A non-cached head is parked
                    // in the pool and a cached one has its quote count released, then the listener
                    // gets -500.
                    if (AdFrequencyLimiter.isInCooldown(curLoader)) {
                        // 频次限制中，本次不展示
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");

                        this.fromCache = false;
                        AdStatisticsReporter.reportPlacementInfo(curLoader.getStatisticsAdBean(), 1);
                        if (!curLoader.isCache()) {
                            // 将非缓存的原广告源 转移到缓存池
                            adWorker.autoPutCache(cacheKey, curLoader);
                            adWorker.refreshCacheToAdCachePool(this.cacheKey);
                        } else {
                            StringDecryptor.decrypt("");
                            curLoader.subCacheQuoteCount();
                        }

                        IAdListener2 listener = this.listener;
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
                    redFrozenLoader = curLoader;
                }
                // redFrozenLoader is the winner (pool loader or original head) and curLoader the
                // original head, so both arguments may be the same object.
                BiddingResultReporter.reportBiddingWin(redFrozenLoader, curLoader, blueFrozenLoader);
                // curLoader is rebound to the entity so the final setParentAdLoaderStratifyGroup
                // and show act on what toEntity produced.
                curLoader = redFrozenLoader.toEntity(context, adWorker, params, adCode, this.listener);
            } else {
                // 非缓存模式：当前广告源与队头依次比较ecpm、优先级、权重，再与缓存池比较
                int cmp = 0;
                // Higher eCPM wins, on equal eCPM higher priority wins, and on equal priority the
                // head needs strictly greater weight, so a full tie goes to frozenLoader. Example:
                // eCPM 10 vs 10, priority 2 vs 2, weight 5 vs 5 gives cmp = -1.
                if (frozenLoader != null) {
                    if (curLoader.getEcpm() == frozenLoader.getEcpm()) {
                        if (curLoader.getPriorityS() == frozenLoader.getPriorityS()) {
                            if (curLoader.getWeightL() > frozenLoader.getWeightL()) {
                                cmp = 1;
                            } else {
                                cmp = -1;
                            }
                        } else if (curLoader.getPriorityS() > frozenLoader.getPriorityS()) {
                            cmp = 1;
                        } else {
                            cmp = -1;
                        }
                    } else if (curLoader.getEcpm() > frozenLoader.getEcpm()) {
                        cmp = 1;
                    } else {
                        cmp = -1;
                    }
                } else if (frozenLoader != null) {
                    cmp = 0;
                } else {
                    // Without a challenger the head wins by default.
                    cmp = 1;
                }

                if (cmp < 0) {// 当前组，失败
                    logBuffer.append(StringDecryptor.decrypt(""));
                    // The losing head is only detached, not added to the pool. The challenger
                    // becomes both list head and curLoader, so the pool lookup below runs against
                    // the comparison winner.
                    detachLoader(curLoader, true);
                    insertAsHead(frozenLoader);
                    curLoader = frozenLoader;
                }

                // A non-null result is a pool loader that beats curLoader; null leaves curLoader
                // in place.
                AdLoader frozenLoaderFromCachePool = LoaderMerger.getBestCacheLoader(sourceId, adWorker, curLoader, hasAdLimit);
                if (frozenLoaderFromCachePool != null) {
                    logBuffer.append(StringDecryptor.decrypt(""));
                    detachLoader(curLoader, true);
                    insertAsHead(frozenLoaderFromCachePool);
                    if (!curLoader.isCache()) {
                        // 将非缓存的原广告源 转移到缓存池
                        adWorker.autoPutCache(cacheKey, curLoader);
                        adWorker.refreshCacheToAdCachePool(this.cacheKey);
                    }

                    StringDecryptor.decrypt("");
                    frozenLoaderFromCachePool.getEcpm();
                    StringDecryptor.decrypt("");
                    curLoader.getEcpm();
                    StringDecryptor.decrypt("");
                    // frozenLoader is reassigned so the shared toEntity call below uses whichever
                    // loader won.
                    frozenLoader = frozenLoaderFromCachePool;
                } else {
                    // Same cooldown handling as in cache mode, applied to the comparison winner
                    // instead of the original head.
                    if (AdFrequencyLimiter.isInCooldown(curLoader)) {
                        // 频次限制中，本次不展示
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");

                        this.fromCache = false;
                        AdStatisticsReporter.reportPlacementInfo(curLoader.getStatisticsAdBean(), 1);
                        if (!curLoader.isCache()) {
                            // 将非缓存的原广告源 转移到缓存池
                            adWorker.autoPutCache(cacheKey, curLoader);
                            adWorker.refreshCacheToAdCachePool(this.cacheKey);
                        } else {
                            StringDecryptor.decrypt("");
                            curLoader.subCacheQuoteCount();
                        }

                        IAdListener2 listener = this.listener;
                        if (listener != null) {
                            listener.onAdShowFailed(new ErrorInfo(-500,
                                    StringDecryptor.decrypt("")));
                        }
                        for (int i = 0; i < 10; i++) {}
                        return;
                    }

                    StringDecryptor.decrypt("");
                    // No pool winner and no cooldown, so the comparison winner is the one shown.
                    frozenLoader = curLoader;
                }

                curLoader = frozenLoader.toEntity(context, adWorker, params, adCode, this.listener);
            }

            // toEntity's result may be a different object from the head tagged earlier, so the
            // parent group is set on it before show.
            curLoader.setParentAdLoaderStratifyGroup(this);

            curLoader.show(activity, showType);
        } else {
            StringDecryptor.decrypt("");
            // Empty queue: fromCache is cleared and the code is 509 when the worker reports an
            // upload unit for adCode, otherwise 500.
            this.fromCache = false;
            ErrorInfo errorInfo = null;
            if (adWorker.hasUploadUnit(this.adCode)) {
                errorInfo = new ErrorInfo(509, StringDecryptor.decrypt(""));
            } else {
                errorInfo = new ErrorInfo(500, StringDecryptor.decrypt(""));
            }
            IAdListener2 listener = this.listener;
            if (listener != null) {
                listener.onAdShowFailed(errorInfo);
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void onBiddingWin(AdLoader winner, AdLoader loser) {
        // loader may be null, in which case only the winner is handled; winner must be non-null
        // because isCache is called on it unconditionally.
        if (loser != null) {
            // 落败源从所在组移除
            if (loser.getParentAdLoaderStratifyGroup() != null) {
                logBuffer.append(StringDecryptor.decrypt(""));
                // The loser is detached from whichever group owns it, which need not be this one.
                loser.getParentAdLoaderStratifyGroup().detachLoader(loser, true);
            }

            if (!loser.isCache()) {
                // 将非缓存的落败源 转移到缓存池
                adWorker.autoPutCache(cacheKey, loser);
            }
        }

        // A non-cached winner ends up registered in the cache pool and still first in this group,
        // because it is detached, pooled and reinserted as head; a cached winner is left where it
        // is.
        if (!winner.isCache()) {
            logBuffer.append(StringDecryptor.decrypt(""));

            // 队头是缓存时，不做转移
            detachLoader(winner, true);
            // 转移到缓存
            adWorker.autoPutCache(cacheKey, winner);
            // 将此源放在队头
            insertAsHead(winner);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 判断本组中的广告源是否可以被执行展示逻辑
     * 队头已转移过show事件时，换一条缓存广告作为队头后重新判断
     *
     * @return 队头存在时为true
     */
    @Override
    public boolean canShow() {
        // 分层展示
        AdLoader curLoader = takeLoader();

        if (curLoader != null) {
            // 判断当前item是否已经转移过show事件
            boolean showTransfer = (curLoader.isCache() || curLoader.isVADPosIdRequest() || curLoader.isHighEcpmPoolCache())
                    && curLoader.isHasTransferShow();
            // Unlike showAd, only the cache pool is asked for a replacement and loaderList is not
            // consulted.
            if (showTransfer) {
                // 非普通非过期广告（都是已经转移过show事件的）无法冻结逻辑，选择重新获取一条缓存广告，从来展示广告
                AdLoader frozenLoader = fetchCachedLoader(curLoader.isHighEcpmPoolCache());
                if (frozenLoader != null) {
                    StringDecryptor.decrypt("");
                    frozenLoader.getPositionId();
                    logBuffer.append(StringDecryptor.decrypt(""));

                    detachLoader(curLoader, true);
                    insertAsHead(frozenLoader);
                    // 递归检查，看冻结后，是否可以展示
                    boolean canShow = canShow();
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return canShow;
                }
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return true;
        }
        for (int i = 0; i < 10; i++) {}
        // An empty queue means there is nothing to show.
        return false;
    }


}
