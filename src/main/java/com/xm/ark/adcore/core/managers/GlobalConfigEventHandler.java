/*
 * Main-thread EventBus subscriber that switches an AdCacheNotifier on or off from the global
 * config. When highPriceUnshowRecycleStatus is 1, it creates, activates and starts one notifier.
 * Any other value stops the countdown, detaches the notifier from the foreground listener list and
 * from EventBus, and drops it. An event with no config or no frequency config leaves the current
 * state unchanged.
 */
package com.xm.ark.adcore.core.managers;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.cacheNoty.AdCacheNotifier;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConfigHolder;

public class GlobalConfigEventHandler {
    private AdCacheNotifier cacheNotifier;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(ConfigHolder event) {
        GlobalConfigBean config = event.getConfig();
        if (config == null) {
            return;
        }
        GlobalConfigBean.AdFrequencyConfig adFrequencyConfig = config.adFrequencyConfig;
        if (adFrequencyConfig == null) {
            return;
        }
        if (adFrequencyConfig.highPriceUnshowRecycleStatus == 1) {
            // The null check means repeated events with status 1 keep the running notifier instead
            // of starting a second one.
            if (cacheNotifier == null) {
                cacheNotifier = new AdCacheNotifier();
                cacheNotifier.activate();
                cacheNotifier.tryStart();
            }
        } else {
            if (cacheNotifier != null) {
                cacheNotifier.stopCountDown();
                // 取消前后台监听与事件订阅
                ((ForegroundListenerManager) ForegroundListenerManager.getInstance()).removeListener(cacheNotifier);
                EventBus.getDefault().unregister(cacheNotifier);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
            // Cleared even when already null, so the next status-1 event builds and starts a fresh
            // notifier.
            cacheNotifier = null;
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
