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
        debugTag = StringHelper.builderOf(logTag).append(StringDecryptor.decrypt("")).append(tagId)
                .append(StringDecryptor.decrypt("")).append(adLoadConfig.getTag())
                .append(StringDecryptor.decrypt("")).append(tagLabel)
                .append(StringDecryptor.decrypt("")).append(fillTAG)
                .append(StringDecryptor.decrypt("")).toString();
    }

    @Override
    protected void onLoadSuccess(AdLoader loader) {
        StringDecryptor.decrypt("");
        if (currentLoader == null) {
            // 只填入缓存
            adWorker.autoPutCache(sceneAdId, loader);
        } else {
            debugMessages.append(StringDecryptor.decrypt(""));
            updateLoaderState(loader, false);
            adWorker.autoPutCache(sceneAdId, loader);
            onLoaderHandled(loader);
        }
        super.onLoadSuccess(loader);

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
        if (!adLoader.isSupportCache()) {
            String message = debugTag + adLoader + StringDecryptor.decrypt("");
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
