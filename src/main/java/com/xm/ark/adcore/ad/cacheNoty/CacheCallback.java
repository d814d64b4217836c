/*
 * Receives an ad position, win ratio and duration, delivered on the UI thread by
 * dispatchCacheCallbacks.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import com.xm.ark.adcore.global.AdPositionType;

/**
 * 广告缓存比率回调
 */
public interface CacheCallback {

    void onCallback(@AdPositionType int position, double winRatio, long duration);
}
