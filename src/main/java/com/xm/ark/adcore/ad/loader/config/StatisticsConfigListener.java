/*
 * Handles the product-to-position fetch by merging the list into the manager's primaryPositionMap
 * under the write lock, clearing the fallback positionMap and saving the merged map, which
 * initialize reads back later. It records the finish time and result code on the statistics bean.
 */
package com.xm.ark.adcore.ad.loader.config;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.loader.cache.AdCache;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.base.net.ICommonRequestListener;

import java.util.List;

class StatisticsConfigListener implements ICommonRequestListener {
    final AdConfigManager outer;
    final StatisticsAdBean statisticsBean;

    StatisticsConfigListener(AdConfigManager outer, StatisticsAdBean statisticsBean) {
        this.outer = outer;
        this.statisticsBean = statisticsBean;
    }

    @Override
    public void onSuccess(Object o) {
        List<AdProdID2PosAdIDBean> list = (List) o;
        // An empty list returns early, leaving finish time and result code unset and the maps
        // unchanged.
        if (list.isEmpty()) {
            return;
        }
        statisticsBean.setFinishRequestTime(SystemClock.uptimeMillis());
        statisticsBean.setConfigResultCode(0);
        try {
            outer.cacheLock.writeLock().lock();
            for (int i = 0; i < list.size(); i++) {
                AdProdID2PosAdIDBean bean = list.get(i);
                outer.primaryPositionMap.put(bean.productID, bean.positionId);
            }
            // Map entries from earlier fetches are kept, since new pairs are only added or
            // overwritten.
            if (!outer.primaryPositionMap.isEmpty()) {
                outer.positionMap.clear();
                AdCache.saveStringMap(outer.primaryPositionMap);
            }
        } finally {
            outer.cacheLock.writeLock().unlock();
        }
    }

    @Override
    public void onFail(String msg) {
        statisticsBean.setConfigResultCode(-1);
        statisticsBean.setFinishRequestTime(SystemClock.uptimeMillis());
    }
}
