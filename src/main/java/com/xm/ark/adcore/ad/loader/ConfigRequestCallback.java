/*
 * Wraps a caller's listener for a high-eCPM position config request owned by HighEcpmPoolLoader.
 * On failure it stamps the owner's successTime and reports an error bean through
 * AdStatisticsReporter. It then falls back to a config it was given, if any. On success it stamps
 * the owner's cache and success times, hands on the flattened config and saves the bean via
 * AdCache.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AdCache;
import com.xm.ark.adcore.ad.statistics.bean.ErrorInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;

import unnamed.AdStatisticsReporter;

/*
 * 高价广告位配置请求回调
 */
class ConfigRequestCallback implements ICommonRequestListener {

    /**
     * Receives the flattened config on success or fallback, and the raw error only when no
     * fallback config exists.
     */
    final ICommonRequestListener callback;
    /**
     * Fallback used when the request fails; null means the failure is passed through to callback.
     */
    final HighEcpmPositionConfigBean highEcpmConfig;

    final HighEcpmPoolLoader owner;

    ConfigRequestCallback(HighEcpmPoolLoader owner, ICommonRequestListener callback, HighEcpmPositionConfigBean highEcpmConfig) {
        this.owner = owner;
        this.callback = callback;
        this.highEcpmConfig = highEcpmConfig;
    }

    @Override
    public void onFail(String error) {
        long endTime = System.currentTimeMillis();
        // successTime is set on failure too, so it changes after every finished request, not only
        // successful ones.
        owner.successTime = endTime;

        // 广告统计上报 - 错误信息上报
        ErrorInfoBean errorInfoBean = new ErrorInfoBean();
        errorInfoBean.errorType = StringDecryptor.decrypt("xb2B3bml0Zur0paE07iK1oGP1qen1YeY37a1146Y");
        errorInfoBean.resultInfo = error;
        AdStatisticsReporter.reportAdConfig(errorInfoBean);

        boolean hasHighEcpm = highEcpmConfig != null; // 检查是否存在高价配置
        // 请求失败时若已有高价配置，仍以该配置回调成功
        if (hasHighEcpm) {
            StringDecryptor.decrypt("VV5FW1NdXUNXXXJycmd+en94bHNuY3s=");
            StringDecryptor.decrypt("DdC2stOPgtW7gMi7gd6gg9uwuBbEmK7cjYTdsI/TlIzTqbzViZDciqHWkoneh53fj7rJjonfopvciLnSlbPQlJfUorTUir7Wm6DZj7TVqKjFg7XevqPduqw=");
            callback.onSuccess(owner.flattenConfig(highEcpmConfig));
        } else {
            StringDecryptor.decrypt("VV5FW1NdXUNXXXJycmd+en94bHNuY3s=");
            StringDecryptor.decrypt("DdC2stOPgtW7gMi7gd6gg9uwuBbEmK7cjYTdsI/TlIzTqbzViZDciqHWkoneh53fj7rJiqnehJLerLrTopzShq3XhY/UooXUrLzRj6vVnq7Cj7rdra3QgLDTiYLejJPchLE=");
            callback.onFail(error);
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    public void onSuccess(Object value) {
        // The value must be a HighEcpmPositionConfigBean; any other type throws ClassCastException
        // here.
        HighEcpmPositionConfigBean configBean = (HighEcpmPositionConfigBean) value;

        // lastCacheTime is stamped in onSuccess but not in onFail.
        owner.lastCacheTime = System.currentTimeMillis();
        owner.successTime = System.currentTimeMillis();

        // The callback runs before saving, so an exception thrown from it would skip
        // AdCache.saveHighEcpmConfig.
        callback.onSuccess(owner.flattenConfig(configBean));
        AdCache.saveHighEcpmConfig(configBean); // 缓存配置
        for (int i = 0; i < 10; i++) {
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
