/*
 * AdLoaderWrapper subclass whose load step, instead of requesting an ad, records a failure
 * statistic and moves straight to the next loader. The failure message joins a StringHelper-built
 * prefix, a StringDecryptor value, the ad type, the source type and the platform. Its failure hook
 * picks a platform name for display, preferring the source type over the platform.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Locale;

import unnamed.StringHelper;

public class ConfiguredAdLoader extends AdLoaderWrapper {

    protected ConfiguredAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams workerParams, String sessionId) {
        super(context, source, positionConfigItem, listener, workerParams, sessionId);
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    @Override
    public void loadAfterInit() {
        // The builder starts from StringHelper's prefix; the ad type and source type are then
        // appended with their own labels before the platform.
        StringBuilder builder = StringHelper.newBuilder("ypqM3Y+M3aG505Gz05+91rKQ24uQE1dcYkpIVQkW");
        builder.append(StringDecryptor.decrypt(""));
        StringHelper.appendInt(builder, adType, "DVJSa1lGSlNWFhcT");
        StringHelper.appendText(builder, sourceType, "ARNXXGZfWURVWV9eFgIW");
        // The statistic is written before control passes to loadNext, so it is recorded for this
        // loader first.
        loadFailStat(builder.append(platform).append(StringDecryptor.decrypt("")).toString());
        loadNext();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    protected void onLoadAdFailed(String error) {
        // Example: with sourceType empty the platform is used; with a non-empty sourceType that
        // differs from the decrypted value, sourceType is used instead.
        String displayPlatform = this.platform;
        // TextUtils.isEmpty treats both null and an empty string as empty, so either keeps the
        // platform.
        if (!TextUtils.isEmpty(this.sourceType) && !StringDecryptor.decrypt("").equals(this.sourceType)) {
            displayPlatform = this.sourceType;
        }
        String.format(Locale.CHINA,
                StringDecryptor.decrypt(""),
                ConfiguredAdLoader.class.getSimpleName(), sceneAdId, positionId, displayPlatform);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
