/*
 * Runnable scheduled by AdConfigManager.initialize that records a start time on a statistics bean
 * and starts the product-to-position fetch, handing results to StatisticsConfigListener.
 */
package com.xm.ark.adcore.ad.loader.config;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.controller.AdPositionConfigManager;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdSdkLauncher;

/**
 * 刷新配置任务。
 */
public final class ConfigRefreshTask implements Runnable{
    public final AdConfigManager configManager;

    @Override
    public void run() {
        StatisticsAdBean statisticsBean = new StatisticsAdBean();
        statisticsBean.setStartRequestTime(SystemClock.uptimeMillis());
        AdPositionConfigManager.getInstance(AdSdkLauncher.getAppContext()).fetchProdIdPositions(new StatisticsConfigListener(configManager, statisticsBean));
    }

    public ConfigRefreshTask(AdConfigManager configManager) {
        this.configManager = configManager;
    }
}
