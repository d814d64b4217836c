/*
 * Timeout for a layered load. It stops the group, then prefers a cached ad from adWorker; for a
 * top-level group, it falls back to the best ad already loaded in the stratify group chain. After
 * either path it runs onGroupFailed, and unless the cache hit returned early, it also calls
 * finishFailed.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecryptor;

import java.util.List;

/**
 * @description: 延时任务：停止等待，改用缓存或已加载成功的广告
 */
public final class StartLoadRunnable implements Runnable {
    public final BaseStratifyGroup group;

    public StartLoadRunnable(BaseStratifyGroup baseStratifyGroup) {
        group = baseStratifyGroup;
    }

    @Override
    public final void run() {
        final BaseStratifyGroup group = this.group;
        // Marks the group stopped so later successes in handleLoaderResult are only cached, and
        // clears fromCache until a replacement is found.
        group.stopped = true;
        group.fromCache = false;

        AdLoader adLoader = group.adWorker.getCache(group.cacheKey, group.adCode, 0);

        if (adLoader != null) {
            StringDecryptor.decrypt("");
            adLoader.getPositionId();

            group.insertAsHead(adLoader);
            group.fromCache = true;
            group.notifyLoaded(adLoader);

            StringDecryptor.decrypt("");
            // The cache hit ends here without finishFailed.
            group.onGroupFailed();
            return;
        }

        StringDecryptor.decrypt("");

        // 降级一次：选用已有的广告。
        if (group.parentGroup == null) {
            AdLoaderStratifyGroup parentGroup = group.adWorker.getAdLoaderStratifyGroup();

            AdLoader bestLoader = null;

            while (parentGroup != null) {
                if (parentGroup.loaderList.size() > 0) {
                    AdLoader loader = null;

                    List<AdLoader> loaders = parentGroup.loaderList;

                    if (loaders != null && loaders.size() != 0) {
                        for (AdLoader adExtLoader : loaders) {
                            // 转场广告不兼容：二次使用
                            if (!adExtLoader.isHasTransferShow() && adExtLoader.loadSucceed) {
                                if (loader == null) {
                                    loader = adExtLoader;
                                } else if (loader.getEcpm() < adExtLoader.getEcpm()) {
                                    loader = adExtLoader;
                                } else if (loader.getEcpm() == adExtLoader.getEcpm()) {
                                    if (loader.getPriorityS() < adExtLoader.getPriorityS()) {
                                        loader = adExtLoader;
                                    } else if (loader.getPriorityS() == adExtLoader.getPriorityS()) {
                                        if (loader.getWeightL() < adExtLoader.getWeightL()) {
                                            loader = adExtLoader;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    bestLoader = loader;
                }

                // Stops at the first group, from the worker's group upward, that yields a loader.
                if (bestLoader != null) {
                    break;
                }

                parentGroup = parentGroup.parentGroup;
            }

            if (bestLoader != null) {
                StringDecryptor.decrypt("");
                bestLoader.getPositionId();

                group.insertAsHead(bestLoader);
                group.fromCache = true;

                group.loaderList.clear();
                group.notifyLoaded(bestLoader);
            }
            StringDecryptor.decrypt("");
            group.onGroupFailed();
        }

        // Runs after the chain search too, even when a loaded ad was just reported.
        group.finishFailed();
    }
}
