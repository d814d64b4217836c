package com.xm.ark.gdtcore;

import android.content.Context;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.EventTracker;
import unnamed.StringHelper;

/**
 * 创建广点通广告加载器
 */
public class GDTAdLoaderGenerator implements IAdComponentLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context,
                                 AdSource adSource,
                                 PositionConfigBean.PositionConfigItem adType,
                                 IAdListener adListener,
                                 AdWorkerParams adWorkerParams,
                                 String requestType) {
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        if (adType != null) {
            adType.getAdType();
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");

        if (sourceType.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            AdLoader adWorker = EventTracker
                    .createLoader(context, adSource, adType, adListener, adWorkerParams, requestType);
            if (adWorker != null) {
                StringDecryptor.decrypt("");
                String className = adWorker.getClass().getSimpleName();
            } else {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return adWorker;
        }

        if (67108864L > StringHelper.hash("XlxDSlVWbElDUw0JFg==", "DVpFGFhcTBBUUlkfFkpTR01CXQ==")) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }
}
