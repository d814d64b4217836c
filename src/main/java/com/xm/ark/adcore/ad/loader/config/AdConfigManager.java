/*
 * Keeps the SDK's ad configuration: a product-id to position-id mapping, plus remotely fetched
 * global settings such as prices, bid type, per-ad-type timeouts and source-request sampling.
 * initialize fills positionMap from the saved map or an asset file, and may schedule
 * ConfigRefreshTask, whose listener fills primaryPositionMap. Lookups use primaryPositionMap
 * whenever it is non-empty, and both maps are read and written under cacheLock. refreshConfig
 * fetches the global config, and applyConfig copies its fields onto this instance; on failure it
 * uses the locally cached copy instead. shouldRequestSource refreshes configs older than twelve
 * hours and samples requests by sourceRequestRate.
 */
package com.xm.ark.adcore.ad.loader.config;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.controller.GlobalConfigManager;
import com.xm.ark.adcore.ad.loader.AdFrequencyLimiter;
import com.xm.ark.adcore.ad.loader.cache.AdCache;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.AdSourceManager;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.AdSourceCache;
import unnamed.ConfigHolder;
import unnamed.PluginDispatcher;

/**
 * 广告配置管理器（单例）。
 */
public class AdConfigManager {
    /**
     * Twelve hours in milliseconds (43,200,000), compared with elapsedRealtime deltas in
     * shouldRequestSource.
     */
    private static final long DEFAULT_MISS_UPLOAD_INTERVAL = 12 * 60 * 60 * 1000L;
    public List<String> uploadMissPositions;
    /**
     * Percentage threshold used by shouldRequestSource; the random draw is at most 98, so 100 lets
     * every request through.
     */
    public int sourceRequestRate = 100;
    private BigDecimal winPrice;
    private BigDecimal lossPrice;
    private Integer bidType;
    /**
     * Elapsed-realtime of the last successful fetch; -1 until any fetch result arrives, which
     * disables the age check, and 0 after a failed fetch.
     */
    private long lastUpdateTime = -1;
    /**
     * Guards primaryPositionMap and positionMap; StatisticsConfigListener takes the write lock
     * from outside this class.
     */
    final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * productId 对应的 广告位id
     */
    final Map<String, String> primaryPositionMap = new HashMap<>();
    /**
     * Fallback mapping from the saved map or the asset file; StatisticsConfigListener clears it
     * once primaryPositionMap has entries.
     */
    final Map<String, String> positionMap = new HashMap<>();
    /**
     * Keyed by adType and filled by applyConfig; later configs overwrite entries but never remove
     * them.
     */
    private final Map<Integer, GlobalConfigBean.PositionAdTypeConfig> configsByType = new HashMap<>();
    /**
     * Set only on a successful global config fetch.
     */
    private final AtomicBoolean configLoaded = new AtomicBoolean(false);
    private String projectId;
    /**
     * True while a refreshConfig fetch is outstanding.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and JVM class
     * initialization makes that happen once.
     */
    private static class SingletonHolder {
        private static final AdConfigManager INSTANCE = new AdConfigManager();
    }

    public static AdConfigManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    AdConfigManager() {
    }

    /**
     * Reads the cached global config on every call; false when there is no config or no frequency
     * section.
     */
    public static boolean isAdFrequencyEnabled() {
        GlobalConfigBean configBean = AdCache.loadGlobalConfig();
        if (configBean != null && configBean.adFrequencyConfig != null) {
            return configBean.adFrequencyConfig.shareStatus;
        } else {
            return false;
        }
    }

    public static Double getAdFrequencyValue() {
        GlobalConfigBean configBean = AdCache.loadGlobalConfig();
        if (configBean != null && configBean.adFrequencyConfig != null) {
            return configBean.adFrequencyConfig.shareEcpm;
        } else {
            return null;
        }
    }

    /**
     * Parses a JSON asset, whose name comes from StringDecryptor, into product/position pairs; a
     * missing asset or a parse error leaves positionMap unchanged, and duplicate product ids keep
     * the last entry.
     */
    private void loadProductPositions() {
        String val = ResourceUtils.readAssets2String(StringDecryptor.decrypt("VV5fVFNAZ0BBWUlGVUxfV2dEXGleUFNWU1JcWVc="));
        if (null != val) {
            List<AdProdID2PosAdIDBean> list = null;
            try {
                list = JSON.parseArray(val, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list != null) {
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean bean = list.get(i);
                        positionMap.put(bean.productID, bean.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }
    }

    private void loadBidType() {
        // Copies bidType from one ad source config; if that config is absent, bidType stays null
        // and getBidType tries again next call.
        AdSourceIDConfig sourceConfig = AdSourceCache.getInstance().getConfig(StringDecryptor.decrypt("andi"));
        if (sourceConfig != null) {
            bidType = sourceConfig.bidType;
        }
    }

    /**
     * Defaults to 1 when applyConfig has not set a price or failed to parse it.
     */
    public BigDecimal getWinPrice() {
        if (winPrice == null) {
            winPrice = BigDecimal.valueOf(1);
        }
        return winPrice;
    }

    public void initialize() {
        AdSourceCache.reloadCache();
        // 读取广告位配置
        Map<String, String> map = AdCache.loadStringMap();
        // Without a saved mapping, the asset file is parsed on a background thread, so lookups
        // made right after initialize may not see it yet.
        if (map == null || map.isEmpty()) {
            CommonCachedExecutors.runInThread(this::loadProductPositions);
        } else {
            // 读取缓存
            positionMap.putAll(map);
        }
        // The product mapping is fetched only when the launcher params enable it, 3000 ms later on
        // the UI thread.
        if (AdSdkLauncher.getSceneAdParams().isEnableProductId()) {
            // 延迟3s请求配置
            ThreadUtils.runInUIThreadDelayed(new ConfigRefreshTask(this), 3000L);
        }

    }

    public BigDecimal getLossPrice() {
        if (lossPrice == null) {
            lossPrice = BigDecimal.valueOf(1);
        }
        return lossPrice;
    }


    public boolean isAdFrequencyActive() {
        GlobalConfigBean configBean = AdCache.loadGlobalConfig();
        if (configBean != null && configBean.adFrequencyConfig != null) {
            return configBean.adFrequencyConfig.bidCacheStatus;
        } else {
            return false;
        }
    }

    public boolean isConfigLoaded() {
        return configLoaded.get();
    }


    /**
     * Unknown types get a new default object (expireTime 30, overTime 5000) that is not stored, so
     * each call returns a fresh instance.
     */
    public GlobalConfigBean.PositionAdTypeConfig getConfig(int typeCode) {
        if (configsByType.containsKey(typeCode)) {
            return configsByType.get(typeCode);
        } else {
            GlobalConfigBean.PositionAdTypeConfig config = new GlobalConfigBean.PositionAdTypeConfig();
            config.expireTime = 30;
            config.overTime = 5000;
            return config;
        }
    }

    /**
     * Retries loading on every call until a source config supplies a value; until then it returns
     * 1.
     */
    public int getBidType() {
            if (bidType == null) {
                loadBidType();
            }
            if (bidType == null) {
                return 1;
            }
            return bidType;
    }

    /**
     * 根据 productId 取 positionId
     */
    public String getPositionId(String productId) {
        // Only one map is consulted: with primary {"a":"p1"}, looking up "b" returns "b" even if
        // positionMap maps "b".
        try {
            cacheLock.readLock().lock();
            Map<String, String> map = positionMap;
            if (primaryPositionMap != null && !primaryPositionMap.isEmpty()) {
                map = primaryPositionMap;
            }
            if (map != null && map.containsKey(productId)) {
                String positionId = map.get(productId);
                if (!TextUtils.isEmpty(positionId)) {
                    return positionId;
                }
            }
        } finally {
            cacheLock.readLock().unlock();
        }
        // Unmapped ids, and ids mapped to an empty string, resolve to the product id itself.
        return productId;
    }

    public boolean shouldRequestSource(String sceneId) {
        // The refresh is asynchronous, so this call still decides with the current rate and miss
        // list.
        if (lastUpdateTime >= 0) {
            long current = SystemClock.elapsedRealtime();
            long delta = current - lastUpdateTime;
            if (delta > DEFAULT_MISS_UPLOAD_INTERVAL) {
                // 距离上次刷新超过12小时
                refreshConfig();
            }
        }
        // Listed scenes always request, bypassing the sampling below.
        if (uploadMissPositions != null) {
            if (uploadMissPositions.contains(sceneId)) {
                // 返回值未使用
                StringDecryptor.decrypt("wo+s3Y+M3aG536i+0YWYAggAFtKVudKElg==");
                return true;
            }
        }
        // r ranges 0..98; with a rate of 30, draws 0..29 pass, which is 30 of 99 draws; a rate of
        // 0 or less never passes.
        int r = new Random().nextInt(99);
        System.out.println(r);
        StringDecryptor.decrypt("wo+63Y+M3aG507yO0oCb14C614qN1rGY0b2/34+s");
        if (r < sourceRequestRate) {
            StringDecryptor.decrypt("wo+63Y+M3aG507yO0oCb14C614qN1rGY0b2/");
            return true;
        } else {
            StringDecryptor.decrypt("wo+63Y+M3aG50LGZ06mL14Cd146n14qY07SY172x");
            return false;
        }
    }

    public boolean isRequesting() {
        return requesting.get();
    }

    public String getProjectId() {
        return projectId;
    }

    /**
     * On success the config is applied and saved, the time is recorded, and frequency settings go
     * to PluginDispatcher; on failure the cached config is applied.
     */
    public void refreshConfig() {
        requesting.set(true);
        GlobalConfigManager.getInstance(AdSdkLauncher.getAppContext())
                .fetchGlobalConfig(new ICommonRequestListener() {
                    @Override
                    public void onSuccess(Object o) {
                        GlobalConfigBean configBean = (GlobalConfigBean) o;
                        // 返回值未使用
                        StringDecryptor.decrypt("VV5FW1NdXUNXXXJycmd6fHl0bFVMUF5d");
                        StringDecryptor.decrypt("y7um3bys0L6E06Kl0YKJ14C61rOF1oe437a1146Y");
                        // Both flags flip before applyConfig runs, so isConfigLoaded can read true
                        // just before the fields update.
                        configLoaded.set(true);
                        requesting.set(false);
                        applyConfig(AdConfigManager.this, configBean);
                        AdCache.saveGlobalConfig(configBean);
                        lastUpdateTime = SystemClock.elapsedRealtime();
                        // The frequency section is optional; nothing is dispatched without it.
                        if (configBean.adFrequencyConfig != null) {
                            int freqTime = configBean.adFrequencyConfig.freqTime;
                            int freqAdIdCeil = configBean.adFrequencyConfig.freqAdIdCeil;
                            int fillSkipRate = configBean.adFrequencyConfig.fillSkipRate;
                            ArrayList<String> fillAudience = configBean.adFrequencyConfig.fillAudience;
                            PluginDispatcher.getInstance().dispatchEvent(freqTime, freqAdIdCeil, fillSkipRate, fillAudience);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        requesting.set(false);
                        /* 失败时使用本地缓存的配置 */
                        GlobalConfigBean configBean = AdCache.loadGlobalConfig();
                        applyConfig(AdConfigManager.this, configBean);
                        // Using 0 rather than -1 keeps the age check active, so the delta equals
                        // time since boot and a retry happens once that exceeds twelve hours.
                        lastUpdateTime = 0;
                    }
                });
    }

    /**
     * Static and takes the instance explicitly. A null bean resets the miss list to empty and the
     * rate to 100, keeps the other fields, and still posts the event.
     */
    static void applyConfig(AdConfigManager adConfigManager, GlobalConfigBean configBean) {
        if (configBean != null) {
            adConfigManager.uploadMissPositions = configBean.sourceRequestUploadMissPosition;
            adConfigManager.sourceRequestRate = configBean.sourceRequestRate != null
                    ? configBean.sourceRequestRate : 100;
            // If winPrice fails to parse, lossPrice is not assigned either; if only lossPrice
            // fails, the new winPrice is kept.
            try {
                adConfigManager.winPrice = new BigDecimal(configBean.winPrice);
                adConfigManager.lossPrice = new BigDecimal(configBean.lossPrice);
            } catch (Exception e) {
            }
            String sourceIdConfig = configBean.appSourceConfig;
            adConfigManager.projectId = configBean.projectId;
            // The source JSON is saved and the source cache cleared before the manager reloads, so
            // loadBidType reads the new sources; any exception there is dropped.
            if (!TextUtils.isEmpty(sourceIdConfig)) {
                AdCache.saveSourceIdJson(sourceIdConfig);
                AdSourceCache.clearCache();
                try {
                    AdSourceManager.requireInstance().loadFromConfig();
                    adConfigManager.loadBidType();
                } catch (Exception ignored) {
                }
            }
            List<GlobalConfigBean.PositionAdTypeConfig> configs = configBean.configs;
            if (configs != null && !configs.isEmpty()) {
                for (GlobalConfigBean.PositionAdTypeConfig typeConfig : configBean.configs) {
                    adConfigManager.configsByType.put(typeConfig.adType, typeConfig);
                }
            }
            AdFrequencyLimiter.updateLimits(configBean);
        } else {
            adConfigManager.uploadMissPositions = new ArrayList<>();
            adConfigManager.sourceRequestRate = 100;
        }
        // Subscribers get a ConfigHolder wrapping the bean, which is null when a failed fetch
        // finds no cached config.
        EventBus.getDefault().post(new ConfigHolder(configBean));
    }

    /**
     * Uses the same map choice as getPositionId; returns true even for an empty mapped value,
     * where getPositionId would return the product id.
     */
    public boolean containsProductId(String productId) {
        try {
            cacheLock.readLock().lock();
            Map<String, String> map = positionMap;
            if (primaryPositionMap != null && !primaryPositionMap.isEmpty()) {
                map = primaryPositionMap;
            }
            return map != null && map.containsKey(productId);
        } finally {
            cacheLock.readLock().unlock();
        }
    }
}
