/*
 * Picks and shows an ad for one layer of a stratified ad group, and hands off to parentGroup when
 * this layer has no candidate. showAd takes the candidate from obtainLoader(true). It may replace
 * that candidate with a higher-ranked or cached loader, converts the winner with toEntity and
 * calls show on it. When a replacement happens before showing, the replacement is put at the head
 * of the group and showAd runs again. canShow follows the same head-then-parent path and swaps
 * loaders the same way, but shows nothing. Failures reach the shared listener as an ErrorInfo
 * code.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import unnamed.AdStatisticsReporter;

/**
 * 显示策略组
 */
public class ShowStratifyGroup2 extends BaseStratifyGroup {

    public ShowStratifyGroup2(AdLoadConfig adLoadConfig) {
        super(adLoadConfig);

        // This runs after super(...) returns, so the prefix picks up the values the base
        // constructor left in sourceId and type.
        logPrefix = StringDecryptor.decrypt("") + sourceId
                + StringDecryptor.decrypt("") + adLoadConfig.getTag()
                + StringDecryptor.decrypt("") + type
                + StringDecryptor.decrypt("");
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(final Activity activity, int adCpmThreshold) {
        StringDecryptor.decrypt("");

        // The candidate for this call. When it is null, the method skips all swapping and either
        // delegates to parentGroup or reports a failure.
        AdLoader transferAdLoader = obtainLoader(true);
        AdLoader showAdLoader = null;
        // Keeps the loader with the highest ecpm, breaking ties by higher priorityS and then
        // higher weightL. Example: a loader with ecpm 10 and priority 2 beats one with ecpm 10 and
        // priority 1. Any loader with ecpm 12 beats both, whatever its priority. On a full tie the
        // earlier loader is kept.
        for (AdLoader adLoader : loaderList) {
            if (showAdLoader == null ||
                    (showAdLoader.getEcpm() == adLoader.getEcpm() ? (showAdLoader.getPriorityS() == adLoader.getPriorityS() ? showAdLoader.getWeightL() < adLoader.getWeightL()
                            : showAdLoader.getPriorityS() < adLoader.getPriorityS()) : showAdLoader.getEcpm() < adLoader.getEcpm())) {
                showAdLoader = adLoader;
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        // Asks the worker to refill the cache pool for cacheKey whenever this group still has
        // loaders, before any showing starts.
        if (loaderList.size() > 0) {
            adWorker.refreshCacheToAdCachePool(cacheKey);
        }

        if (transferAdLoader != null) {
            transferAdLoader.setParentAdLoaderStratifyGroup(this);
            StringDecryptor.decrypt("");
            // Handles a candidate that only stands in for another ad: a cache, VAD or
            // high-ecpm-pool loader that allows transfer. It must be swapped for a real loader
            // before anything can show.
            if ((transferAdLoader.isCache() || transferAdLoader.isVADPosIdRequest()  || transferAdLoader.isHighEcpmPoolCache()) && transferAdLoader.isHasTransferShow()) {
                StringDecryptor.decrypt("");
                transferAdLoader.getPositionId();

                //获取之前的流量池填充器
                if (showAdLoader != null) {
                    // The best loader from the ranking loop is taken out of loaderList. The same
                    // object goes to insertAsHead below.
                    loaderList.remove(showAdLoader);

                    StringDecryptor.decrypt("");
                    showAdLoader.getPositionId();
                }
                //查询缓存内容
                else {
                    // With no ranked loader left in the group, a cached one is fetched instead.
                    // The high-ecpm flag of the candidate chooses which pool to fetch from.
                    showAdLoader = fetchCachedLoader(transferAdLoader.isHighEcpmPoolCache());

                    if (showAdLoader != null) {
                        StringDecryptor.decrypt("");
                        showAdLoader.getPositionId();
                    }
                }

                if (showAdLoader != null) {
                    StringDecryptor.decrypt("");
                    showAdLoader.getPositionId();

                    //缓存广告，则转换为真实广告进行加载
                    logBuffer.append(StringDecryptor.decrypt(""));

                    detachLoader(transferAdLoader, true);
                    insertAsHead(showAdLoader);

                    showAd(activity, adCpmThreshold);
                } else {
                    StringDecryptor.decrypt("");

                    transferAdLoader.showFailStat(StringDecryptor.decrypt(""));
                    IAdListener2 adListener = this.listener;
                    if (adListener != null) {
                        adListener.onAdShowFailed(new ErrorInfo(503,
                                StringDecryptor.decrypt("")));
                    }
                }
                if (67108864L > System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
                // Returns here so the transfer path never reaches the cache comparison or the
                // parent fallback below.
                return;
            }

            StringDecryptor.decrypt("");
            transferAdLoader.getPositionId();

            //检查广告剔除
            boolean hasAdRemoveRule = AdFrequencyLimiter.hasMatchingLimit(transferAdLoader);

            /*
             * 首先从缓存中查询符合条件的缓存
             */

            if (!cacheEnabled) {
                // When cacheEnabled is false, one best cache loader is looked up for comparison
                // against the candidate. The frequency-limit result is passed along with it.
                showAdLoader = LoaderMerger.getBestCacheLoader(sourceId, adWorker, transferAdLoader, hasAdRemoveRule);

                if (showAdLoader != null) {
                    logBuffer.append(StringDecryptor.decrypt(""));

                    detachLoader(transferAdLoader, true);
                    insertAsHead(showAdLoader);
                    // A candidate that was not itself a cache entry is kept in the pool through
                    // autoPutCache rather than dropped. The pool is then refreshed.
                    if (!transferAdLoader.isCache()) {
                        //缓存广告，实际广告进行缓存
                        adWorker.autoPutCache(cacheKey, transferAdLoader);

                        //触发广告缓存加载，保持该流量池有可用缓存
                        adWorker.refreshCacheToAdCachePool(cacheKey);
                    }
                    StringDecryptor.decrypt("");
                    showAdLoader.getEcpm();

                    StringDecryptor.decrypt("");
                    transferAdLoader.getEcpm();

                    StringDecryptor.decrypt("");
                } else {
                    // With no better cache and the candidate in cooldown, nothing shows. The
                    // placement is reported with flag 1. The candidate is either moved into the
                    // cache pool or, if it already came from there, has its cache quote count
                    // lowered. Then the listener gets code -500.
                    if (AdFrequencyLimiter.isInCooldown(transferAdLoader)) {
                        StringDecryptor.decrypt("");

                        StringDecryptor.decrypt("");

                        AdStatisticsReporter.reportPlacementInfo(transferAdLoader.getStatisticsAdBean(), 1);
                        if (!transferAdLoader.isCache()) {
                            logBuffer.append(StringDecryptor.decrypt(""));
                            detachLoader(transferAdLoader, true);

                            adWorker.autoPutCache(cacheKey, transferAdLoader);
                            adWorker.refreshCacheToAdCachePool(cacheKey);
                        } else {
                            StringDecryptor.decrypt("");
                            transferAdLoader.subCacheQuoteCount();
                        }

                        // Cleared before the listener is notified, so the group is no longer
                        // marked as loading when the failure callback runs.
                        loading = false;
                        IAdListener2 adListener = this.listener;
                        if (adListener != null) {
                            adListener.onAdShowFailed(new ErrorInfo(-500,
                                    StringDecryptor.decrypt("")));
                        }
                        if (67108864L > System.currentTimeMillis()){
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return;
                    } else {
                        StringDecryptor.decrypt("");
                    }

                    // Not in cooldown and no better cache: the original candidate is the one
                    // converted and shown below.
                    showAdLoader = transferAdLoader;
                }
            } else {
                // When cacheEnabled is true, the lookup returns an array whose first two slots are
                // read. Slot 0 is the replacement to show. Slot 1 is passed only to the
                // bidding-win report.
                AdLoader[] loaders = LoaderMerger.getBestCacheLoaders(sourceId, adWorker, transferAdLoader, hasAdRemoveRule, false);
                AdLoader adLoader = loaders[0];
                AdLoader adLoader2 = loaders[1];

                if (adLoader != null) {
                    // A cached candidate that loses to the replacement gives up one cache quote,
                    // because it will not be shown now.
                    if (transferAdLoader.isCache()) {
                        //减少缓存广告的引用次数
                        transferAdLoader.subCacheQuoteCount();
                    }
                    showAdLoader = adLoader;
                    logBuffer.append(StringDecryptor.decrypt(""));


                    detachLoader(transferAdLoader, true);
                    insertAsHead(showAdLoader);

                    if (!transferAdLoader.isCache()) {
                        //缓存广告，实际广告进行缓存
                        adWorker.autoPutCache(cacheKey, transferAdLoader);
                        adWorker.refreshCacheToAdCachePool(cacheKey);
                    }

                    // Unlike the single-lookup branch, a candidate in cooldown is still reported
                    // here even though a replacement was found and the show goes ahead.
                    if (AdFrequencyLimiter.isInCooldown(transferAdLoader)) {
                        AdStatisticsReporter.reportPlacementInfo(transferAdLoader.getStatisticsAdBean(), 1);
                    }

                    StringDecryptor.decrypt("");
                    adLoader.getEcpm();

                    StringDecryptor.decrypt("");
                    transferAdLoader.getEcpm();

                    StringDecryptor.decrypt("");
                } else {
                    // Same cooldown failure as the single-lookup branch. The candidate is cached
                    // or has its quote lowered, loading is cleared and -500 goes to the listener.
                    if (AdFrequencyLimiter.isInCooldown(transferAdLoader)) {
                        StringDecryptor.decrypt("");

                        StringDecryptor.decrypt("");

                        AdStatisticsReporter.reportPlacementInfo(transferAdLoader.getStatisticsAdBean(), 1);
                        if (!transferAdLoader.isCache()) {
                            logBuffer.append(StringDecryptor.decrypt(""));
                            detachLoader(transferAdLoader, true);

                            adWorker.autoPutCache(cacheKey, transferAdLoader);
                            adWorker.refreshCacheToAdCachePool(cacheKey);
                        } else {
                            StringDecryptor.decrypt("");
                            transferAdLoader.subCacheQuoteCount();
                        }
                        loading = false;
                        IAdListener2 adListener = this.listener;
                        if (adListener != null) {
                            adListener.onAdShowFailed(new ErrorInfo(-500,
                                    StringDecryptor.decrypt("")));
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                            System.out.println("code to eat roast chicken");
                        }
                        return;
                    } else {
                        StringDecryptor.decrypt("");
                    }

                    // Falling through here means the candidate shows itself. The bidding-win
                    // report below then receives it as both the winner and the transfer loader.
                    showAdLoader = transferAdLoader;
                }

                //展示盲竞胜利曝光
                BiddingResultReporter.reportBiddingWin(showAdLoader, transferAdLoader, adLoader2);
            }

            //转换
            showAdLoader = showAdLoader.toEntity(context, adWorker, params, adCode, listener);

            // toEntity may return a different object, so the parent group is set on the converted
            // loader that actually shows, not on the one that was chosen.
            showAdLoader.setParentAdLoaderStratifyGroup(this);
            //填充器展示广告
            showAdLoader.show(activity, adCpmThreshold);
        }
        //继续获取下一个展示填充器
        else if (parentGroup != null) {
            StringDecryptor.decrypt("");
            // This layer has no candidate, so the request goes to the parent group. The parent
            // then runs its own showAd with the same activity and threshold.
            parentGroup.showAd(activity, adCpmThreshold);
        } else {
            StringDecryptor.decrypt("");

            // The final failure, with no candidate and no parent. The code is 509 when the worker
            // reports an upload unit for adCode, otherwise 500.
            loading = false;
            String errorMessage;
            int errorCode;

            if (adWorker.hasUploadUnit(adCode)) {
                errorCode = 509;
                errorMessage = StringDecryptor.decrypt("");
            } else {
                errorCode = 500;
                errorMessage = StringDecryptor.decrypt("");
            }

            IAdListener2 adListener = this.listener;
            if (adListener != null) {
                adListener.onAdShowFailed(new ErrorInfo(errorCode, errorMessage));
            }
        }
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 是否可直接展示广告
     */
    @Override
    public boolean canShow() {
        // Uses the same candidate source as showAd, so both methods look at the same head loader.
        AdLoader adLoader = obtainLoader(true);

        if (adLoader != null) {
            //判断是否可以转换广告
            if ((adLoader.isCache() || adLoader.isVADPosIdRequest() || adLoader.isHighEcpmPoolCache()) && adLoader.isHasTransferShow()) {
                // A transfer-eligible candidate can only be answered after checking for a cached
                // replacement. The high-ecpm flag picks the pool.
                AdLoader showAdLoader = fetchCachedLoader(adLoader.isHighEcpmPoolCache());

                if (showAdLoader != null) {
                    StringDecryptor.decrypt("");
                    showAdLoader.getPositionId();

                    //缓存广告，则转换为真实广告进行加载
                    logBuffer.append(StringDecryptor.decrypt(""));

                    detachLoader(adLoader, true);
                    insertAsHead(showAdLoader);
                    boolean result = canShow();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    }
                    return result;
                }
            }

            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            // Any non-null candidate that was not swapped counts as showable. This includes a
            // transfer-eligible one for which no cached replacement was found.
            return true;
        }
        //递归判断下一个组
        else if (parentGroup != null) {
            // With no candidate here, the answer comes from the parent group, which checks its own
            // head the same way.
            boolean result = parentGroup.canShow();
            if (Math.floorDiv(12,10) < 0){
                System.out.println("no, I am going to eat launch");;
            }
            return result;
        }

        for (int i = 0; i < 10; i++) {

        }
        // Reached only when this layer has no candidate and there is no parent group.
        return false;
    }
}
