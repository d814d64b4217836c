/*
 * Wraps a ConfigResultListener so that a successful position config is both reported and saved to
 * AdCache under the position id given at construction. Failures are only forwarded.
 */
package com.xm.ark.adcore.ad.controller;

import android.os.Build;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.ConfigResultListener;
import com.xm.ark.adcore.ad.loader.cache.AdCache;

class CachingPositionListener implements ConfigResultListener {
    final ConfigResultListener delegate;
    final String cacheKey;

    CachingPositionListener(
            AdPositionConfigManager manager,
            ConfigResultListener listener,
            String positionId) {
        delegate = listener;
        cacheKey = positionId;
    }

    @Override
    public void onSuccess(PositionConfigBean bean) {
        if (delegate != null) {
            delegate.onSuccess(bean);
        }

        // Saving happens even when there is no delegate. A bean with usePreStg set is never
        // written, so it cannot replace the entry already stored for this position.
        if (bean != null && !bean.isUsePreStg()) {
            AdCache.savePositionConfig(cacheKey, bean);
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        if (delegate != null) {
            delegate.onFail(errorCode, errorMsg);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
