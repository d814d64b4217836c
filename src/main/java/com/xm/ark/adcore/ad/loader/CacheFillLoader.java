/*
 * Dispatcher for cache-fill modes. Loaded ads go into the worker's cache instead of being shown,
 * and canShow is always false. isEcpmAcceptable decides, per fill mode, whether an ad's ecpm is
 * within the mode's bound. Bidding or multilevel loaders that pass this check are neither counted
 * as load successes nor cached. Other loaders are counted and go to adWorker.autoPutCache.
 * onBiddingWin always detaches the winner, and caches and reports it only when its ecpm fails the
 * check.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.Build;

import com.quavafen.callshow.StringDecryptor;

import unnamed.StringHelper;

public class CacheFillLoader extends AdLoaderDispatcher {

    public CacheFillLoader(AdLoadConfig adLoadConfig) {
        super(adLoadConfig);

        String logTag = StringDecryptor.decrypt("");

        String fillTAG = "";
        // The first matching mode wins. With none, fillTAG stays empty. Only the high-ecpm pool
        // mode also swaps logTag.
        if (adWorker.isPushCacheMode()) {
            fillTAG = StringDecryptor.decrypt("");
        } else if (adWorker.isFillHighEcpmMode()) {
            fillTAG = StringDecryptor.decrypt("");
        } else if (adWorker.isFillVAdPosIdCacheMode()) {
            fillTAG = StringDecryptor.decrypt("");
        } else if (adWorker.isFillHighEcpmPoolMode()) {
            fillTAG = StringDecryptor.decrypt("");
            logTag = StringDecryptor.decrypt("");
        }

        logPrefix = StringHelper.builderOf(logTag).append(StringDecryptor.decrypt("")).append(sourceId)
                .append(StringDecryptor.decrypt("")).append(adLoadConfig.getTag())
                .append(StringDecryptor.decrypt("")).append(type).append(StringDecryptor.decrypt("")).append(fillTAG)
                .append(StringDecryptor.decrypt("")).toString();
    }

    @Override
    public void showAd(Activity activity, int posId) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public boolean canShow() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    @Override
    protected void onBiddingWin(AdLoader winner, AdLoader loser) {
        winner.getEcpm();
        StringDecryptor.decrypt("");
        // An acceptable winner is only detached and nothing is cached. Otherwise it goes through
        // putCache. There isEcpmAcceptable is false again, so the guard falls through and the
        // winner reaches autoPutCache under cacheKey before onLoaderCached is called.
        if (isEcpmAcceptable(winner)) {
            if (adWorker.isFillHighEcpmMode()) {
                StringDecryptor.decrypt("");
                logBuffer.append(StringDecryptor.decrypt(""));
            } else if (adWorker.isFillHighEcpmPoolMode()) {
                StringHelper.concatDecrypted("xJiu0a6F35us0paE0YOy1oGP1qen1YyoDA==", "DVZVSFsT",
                        "DdWZrN+rsNWzimhQRlXSjrbfj7rJi5TdirA=");
                logBuffer.append(StringDecryptor.decrypt(""));
            }
            detachLoader(winner, true);

        } else {
            logBuffer.append(StringDecryptor.decrypt(""));
            detachLoader(winner, true);
            putCache(cacheKey, winner);
            onLoaderCached(winner);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void recordLoadSuccess(AdLoader adLoader) {
        StringDecryptor.decrypt("");
        // 竞价或多阶加载且 ecpm 满足条件时不计数
        if (isBiddingOrMultilevel(adLoader) && isEcpmAcceptable(adLoader)) {
            StringDecryptor.decrypt("");
            adLoader.getSceneAdId();
            StringDecryptor.decrypt("");
            adLoader.getPositionId();
            StringDecryptor.decrypt("");
            adLoader.getEcpm();
            StringDecryptor.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // 记录加载成功次数
        adWorker.addAdLoadedSuccessCount(adCode);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected boolean tryShareCachePool(AdLoader adLoader) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }

    @Override
    public void putCache(String sceneId, AdLoader adLoader) {
        StringDecryptor.decrypt("");
        // 竞价或多阶加载且 ecpm 满足条件时不放入缓存
        if (isBiddingOrMultilevel(adLoader) && isEcpmAcceptable(adLoader)) {
            StringDecryptor.decrypt("");
            adLoader.getSceneAdId();
            StringDecryptor.decrypt("");
            adLoader.getPositionId();
            StringDecryptor.decrypt("");
            adLoader.getEcpm();
            StringDecryptor.decrypt("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        // Reached by loaders that are neither bidding nor multilevel, by null loaders, and by
        // loaders whose ecpm fails the mode check. All of them are cached under the given sceneId.
        adWorker.autoPutCache(sceneId, adLoader);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private boolean isBiddingOrMultilevel(AdLoader adLoader) {
        // A null loader gives false. Because putCache and recordLoadSuccess test this first with
        // &&, isEcpmAcceptable is never called with null from them.
        boolean result = adLoader != null && (adLoader.isBiddingMode() || adLoader.isMultilevelMode());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Returns true only in the two high-ecpm fill modes, when the ecpm is within that mode's
     * bound. The ecpm is read first, so a null loader throws here.
     */
    private boolean isEcpmAcceptable(AdLoader adLoader) {
        double currentEcpm = adLoader.getEcpm();
        StringDecryptor.decrypt("");
        if (adWorker.isFillHighEcpmMode()) {
            // A null lowest ecpm counts as 0.0, so then only ecpm at or below zero passes. With a
            // lowest of 50.0, an ecpm of 50.0 is accepted and 50.5 is rejected.
            double maxAdPrice = adWorker.getLowestEcmp() != null ? adWorker.getLowestEcmp().doubleValue() : 0.0;
            StringDecryptor.decrypt("");

            boolean accepted = currentEcpm <= maxAdPrice;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return accepted;
        } else if (adWorker.isFillHighEcpmPoolMode()) {
            Double ecpmThreshold = adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode();
            String errorReason = logPrefix + StringDecryptor.decrypt("") + ecpmThreshold;
            // The null check comes before unboxing, so a missing threshold rejects every ad. The
            // comparison is strict: with a threshold of 30.0, 29.9 passes and 30.0 does not.
            boolean accepted = ecpmThreshold != null && currentEcpm < ecpmThreshold;
            for (int i = 0; i < 10; i++) {
            }
            return accepted;
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // In any other mode nothing is acceptable, so bidding and multilevel loaders are counted
        // and cached like the rest.
        return false;
    }

}
