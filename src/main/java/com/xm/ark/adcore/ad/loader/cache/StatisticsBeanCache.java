/*
 * Process-wide singleton that maps string keys to StatisticsAdBean objects. Beans are stored with
 * putBean and read back with getBean.
 */
package com.xm.ark.adcore.ad.loader.cache;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

public class StatisticsBeanCache {

    private LinkedTreeMap<String, StatisticsAdBean> beanMap = new LinkedTreeMap<>();

    private static volatile StatisticsBeanCache instance;


    /**
     * Double-checked locking on a volatile field creates only one instance, even when the first
     * calls race.
     */
    public static StatisticsBeanCache getInstance() {
        if (instance == null) {
            synchronized (StatisticsBeanCache.class) {
                if (instance == null) {
                    instance = new StatisticsBeanCache();
                }
            }
        }
        return instance;
    }

    public void putBean(String key, StatisticsAdBean bean) {
        beanMap.put(key, bean);
    }

    public StatisticsAdBean getBean(String key) {
        // A null or empty key returns null without touching the map.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return beanMap.get(key);
    }


}
