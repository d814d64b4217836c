/*
 * Sets up the Kuaishou ad network as an AdSource. init resolves the app id, builds an SdkConfig
 * from the scene params and starts KsAdSDK. Success is reported only when an id exists. The other
 * overrides report that no ad type can be cached, that types 1 and 2 are video, and forward the
 * personalisation switch to both the base class and the SDK.
 */
package com.xm.ark.kuaishoucore;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;

import java.util.List;

public class KuaiShouSource extends AdSource {

    @Override
    public void init(Context context, SceneAdParams adParams) {
        String str_adType = StringDecryptor.decrypt("");
        String appId = adParams.getKuaiShouAppId();
        String appkey = adParams.getkuaiShouAppKey();
        String webKey = adParams.getkuaiShouAppWebKey();
        // 没有配置appId,则直接取appIds第一个作为appId,
        if (TextUtils.isEmpty(appId)) {
            List<String> appKeys = adParams.getKeysByAdSource(str_adType);
            if (appKeys != null && appKeys.size() > 0) {
                appId = appKeys.get(0);
            }
        }

        // Returns before KsAdSDK.init and initSucceed, so no SDK is started without an id.
        if (TextUtils.isEmpty(appId)) {
            StringDecryptor.decrypt("");
            return;
        }

        // Null app key and web key become empty strings, while the app name and debug flag come
        // straight from the params. Notifications are always on.
        SdkConfig sdkConfig = new SdkConfig.Builder()
                .appId(appId)
                .appName(adParams.getAppName())
                .showNotification(true)
                .debug(adParams.isDebug())
                .appKey(appkey == null ? "" : appkey)
                .appWebKey(webKey == null ? "" : webKey)
                .build();
        KsAdSDK.init(context, sdkConfig);
        initSucceed();
    }

    @Override
    public String getSourceType() {
        String sourceType = StringDecryptor.decrypt("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return sourceType;
    }

    @Override
    public boolean canCache(int adType) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // No Kuaishou ad type is cacheable, so this returns false for every input.
        return false;
    }

    @Override
    public boolean isVideoAd(int adType) {
        // Only 1 and 2 count as video. Type 10 is built with the same full-screen class as 2 by
        // KuaiShouAdLoaderGenerator, but it is not reported as video here.
        boolean videoAd = adType == 1 || adType == 2;
        for (int i = 0; i < 10; i++) {}
        return videoAd;
    }

    @Override
    public void personalEnable(boolean enable) {
        // The base class is told first, then the SDK's personalised recommendation setting.
        super.personalEnable(enable);
        KsAdSDK.setPersonalRecommend(enable);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
