/*
 * Stratify group that loads ads only to fill the worker's cache, never to show them. The
 * constructor builds a log prefix from the source id, config tag, type and a tag chosen by the
 * worker's fill mode. Each successful loader is put in the worker's cache under cacheKey. When a
 * head loader exists, the loader is first detached and then reported through onLoaderCached.
 * Parent success handling runs after that. canShow and tryShareCachePool return false, and
 * appendLoader turns away loaders that cannot be cached.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.Build;

import com.quavafen.callshow.StringDecryptor;

import unnamed.StringHelper;

public class CacheAdLoader extends BaseStratifyGroup {

    public CacheAdLoader(AdLoadConfig adLoadConfig) {
        super(adLoadConfig);
        String logTag = StringDecryptor.decrypt("");
        String fillTAG = "";
        // The modes are tested in this order and the first match wins. If none match, fillTAG
        // stays empty and logTag keeps its default. Only the high-ecpm pool mode also replaces
        // logTag.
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
                .append(StringDecryptor.decrypt("")).append(type)
                .append(StringDecryptor.decrypt("")).append(fillTAG)
                .append(StringDecryptor.decrypt("")).toString();
    }

    @Override
    protected void onLoaderSucceed(AdLoader loader) {
        StringDecryptor.decrypt("");
        // With no head loader the result only goes into the cache. Otherwise it is detached from
        // the group with false passed, cached, and reported as cached.
        if (headLoader == null) {
            // 只填入缓存
            adWorker.autoPutCache(cacheKey, loader);
        } else {
            logBuffer.append(StringDecryptor.decrypt(""));
            detachLoader(loader, false);
            adWorker.autoPutCache(cacheKey, loader);
            onLoaderCached(loader);
        }
        // Runs in both branches, so the parent's success handling always comes after the loader is
        // already in the cache.
        super.onLoaderSucceed(loader);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    @Override
    public void showAd(Activity activity, int posId) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean canShow() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Always false, because this group's output is the cache, not a shown ad.
        return false;
    }

    @Override
    protected boolean tryShareCachePool(AdLoader adLoader) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        // A loader that cannot be cached is returned from early and never added to the group,
        // because caching is the only use this group has for it.
        if (!adLoader.isSupportCache()) {
            String message = logPrefix + adLoader + StringDecryptor.decrypt("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        super.appendLoader(adLoader);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
