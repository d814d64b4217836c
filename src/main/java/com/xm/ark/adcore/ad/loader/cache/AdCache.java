/*
 * Persists ad configuration and show-count statistics as JSON text in MMKV key-value stores and
 * reads them back, using fastjson to turn beans into text and back. Most data lives in one shared
 * store under fixed keys, per-position configs live in a separate store keyed by position id, and
 * the string map uses its own store. Loaders swallow storage and parse errors, most of them
 * reporting the raw JSON through AdStatisticsReporter. The show-count loaders always return an
 * object whose maps are non-null, so callers can update counters directly.
 */
package com.xm.ark.adcore.ad.loader.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.AdposErrorBean;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdStatisticsReporter;
import unnamed.ConfigDecoder;
import unnamed.EventTracker;

public class AdCache {


    public static final String cacheVersionKey = com.quavafen.callshow.StringDecryptor.decrypt("");

    /**
     * Name of the MMKV store for per-position configs, where each entry's key is the position id
     * itself rather than a fixed key.
     */
    private static final transient String positionStoreName = com.quavafen.callshow.StringDecryptor.decrypt("");
    /**
     * Name of the shared MMKV store holding the global config, its expiry cache, the source-id
     * mapping, the high-eCPM config and all three show-count records.
     */
    public static final String storeName = com.quavafen.callshow.StringDecryptor.decrypt("");
    private static final String globalConfigKey = com.quavafen.callshow.StringDecryptor.decrypt("");
    private static final String globalCacheKey = com.quavafen.callshow.StringDecryptor.decrypt("");
    /**
     * Used both as the store name and as the entry key for the string map.
     */
    private static final String cacheMapKey = com.quavafen.callshow.StringDecryptor.decrypt("");
    private static final String sourceIdConfigKey = com.quavafen.callshow.StringDecryptor.decrypt("");
    private static final String highEcpmConfigKey = com.quavafen.callshow.StringDecryptor.decrypt("");

    public static final String positionShowCountKey = com.quavafen.callshow.StringDecryptor.decrypt("");
    public static final String typeShowCountKey = com.quavafen.callshow.StringDecryptor.decrypt("");
    private static final String sourceShowCountKey = com.quavafen.callshow.StringDecryptor.decrypt("");

    /**
     * Process-local record of position ids passed to addCachedKey; it is never persisted, so it
     * starts empty on each launch.
     */
    private static final Set<String> cachedKeys = new HashSet<>();

    //平台id映射配置
    public static Map<String, AdSourceIDConfig> loadAdSourceConfigs() {
        // Any read or parse failure leaves this map empty, so the method never returns null.
        Map<String, AdSourceIDConfig> configMap = new HashMap<>();
        try {
            MMKV mmkv = EventTracker.getMmkv(storeName);
            String json = mmkv.decodeString(sourceIdConfigKey);
            // A missing entry can leave configList null, which the check below turns into an empty
            // result.
            List<AdSourceIDConfig> configList = JSON.parseArray(json, AdSourceIDConfig.class);
            if (configList != null) {
                for (AdSourceIDConfig iterator : configList) {
                    String source = iterator.platform;
                    if (source != null) {
                        // Keys are upper-cased, so lookups must upper-case too; a later entry with
                        // the same upper-cased platform replaces an earlier one, so platforms
                        // "abc" then "ABC" leave one key "ABC" holding the second.
                        configMap.put(source.toUpperCase(), iterator);
                    }
                }
            }
        } catch (Exception e) {
        }

        return configMap;
    }

    /**
     * 类型展示次数统计保存
     */
    public static void saveTypeShowCount(TypeShowCount typeShowCount) {
        // Writes on the caller's thread, unlike saveSourceShowCount, replacing the whole stored
        // record; failures are ignored.
        try {
            MMKV mmkv = EventTracker.getMmkv(storeName);
            mmkv.encode(typeShowCountKey, JSON.toJSONString(typeShowCount));
        } catch (Exception e) {
        }
    }

    /**
     * 渠道点击次数统计保存
     */
    public static void saveSourceShowCount(SourceShowCount sourceShowCount) {
        // The write runs on a background executor, so it can complete after this method returns,
        // and the object is serialized only when the task runs.
        CommonCachedExecutors.runInThread(new Runnable() {
            @Override
            public void run() {

                try {
                    MMKV mmkv = EventTracker.getMmkv(storeName);
                    mmkv.encode(sourceShowCountKey, JSON.toJSONString(sourceShowCount));
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * 保存全局配置
     */
    public static void saveGlobalConfig(GlobalConfigBean globalConfigBean) {

        // A bean with no config entries is ignored, so an empty config never overwrites the stored
        // one or refreshes the expiry record.
        if (globalConfigBean == null || globalConfigBean.configs == null || globalConfigBean.configs.isEmpty()) {
            return;
        }

        try {
            MMKV mmkv = EventTracker.getMmkv(storeName);
            mmkv.encode(globalConfigKey, JSON.toJSONString(globalConfigBean));
        } catch (Exception e) {
        }

        if (globalConfigBean.configs == null || globalConfigBean.configs.isEmpty()) {

        } else {
            // The expiry record is stored under its own key; isGlobalConfigExpired reads it back
            // through loadGlobalConfigCache.
            GlobalConfigCache globalConfigCache = new GlobalConfigCache(globalConfigBean);
            try {
                MMKV mmkv = EventTracker.getMmkv(storeName);
                mmkv.encode(globalCacheKey, JSON.toJSONString(globalConfigCache));
            } catch (Exception e) {
            }
        }
    }

    /**
     * 广告位展示次数统计保存
     */
    public static void savePositionShowCount(PositionShowCount positionShowCount) {
        try {
            MMKV mmkv = EventTracker.getMmkv(storeName);
            mmkv.encode(positionShowCountKey, JSON.toJSONString(positionShowCount));
        } catch (Exception e) {
        }
    }

    /**
     * 高价ecpm配置保存
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean positionConfigBean) {
        try {
            MMKV mmkv = EventTracker.getMmkv(storeName);
            mmkv.encode(highEcpmConfigKey, JSON.toJSONString(positionConfigBean));
        } catch (Exception e) {
        }
    }


    public static boolean isGlobalConfigExpired() {
        GlobalConfigCache cache = loadGlobalConfigCache();
        // A missing or unreadable expiry record counts as expired, so a first run or a parse error
        // leads to a refetch.
        return cache == null || cache.isExpired();
    }

    public static boolean isCached(String positionId) {
        // Reflects only addCachedKey calls made in this process, not what is on disk.
        return cachedKeys.contains(positionId);
    }

    public static Map<String, String> loadStringMap() {
        HashMap<String, String> stringHashMap = null;

        String json = null;
        try {
            MMKV mmkv = EventTracker.getMmkv(cacheMapKey);
            json = mmkv.decodeString(cacheMapKey, null);
            // With no stored entry json is null and the result can be null, so callers must check
            // it.
            stringHashMap = JSON.parseObject(json, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            // Parse failures are reported with the raw text; the method still returns null.
            AdposErrorBean errorBean = new AdposErrorBean();
            errorBean.resultInfo = json;
            errorBean.errorType = com.quavafen.callshow.StringDecryptor.decrypt("");
            AdStatisticsReporter.reportAdConfig(errorBean);
        }

        return stringHashMap;
    }

    public static GlobalConfigCache loadGlobalConfigCache() {
        GlobalConfigCache globalConfigCache = null;
        try {
            MMKV mmkv = EventTracker.getMmkv(storeName);
            String json = mmkv.decodeString(globalCacheKey);
            // Errors here are swallowed without a report and give null, which
            // isGlobalConfigExpired treats as expired.
            globalConfigCache = JSON.parseObject(json, GlobalConfigCache.class);
        } catch (Exception e) {
        }
        return globalConfigCache;
    }

    public static void saveStringMap(Map<String, String> stringHashMap) {
        MMKV mmkv = null;
        try {
            mmkv = EventTracker.getMmkv(cacheMapKey);
            // Replaces the entire stored map with the one passed in.
            mmkv.encode(cacheMapKey, JSON.toJSONString(stringHashMap));
        } catch (Exception e) {
        }
    }

    public static SourceShowCount loadSourceShowCount() {
        SourceShowCount sourceShowCount = null;

        String json = null;
        try {
            MMKV mmkv = EventTracker.getMmkv(storeName);
            json = mmkv.decodeString(sourceShowCountKey);
            sourceShowCount = JSON.parseObject(json, SourceShowCount.class);
        } catch (Exception e) {

            AdposErrorBean errorBean = new AdposErrorBean();
            errorBean.resultInfo = json;
            errorBean.errorType = com.quavafen.callshow.StringDecryptor.decrypt("");
            AdStatisticsReporter.reportAdConfig(errorBean);
        }

        // Missing or unreadable data starts a fresh record stamped with the current time; this
        // method does not reset counts by date.
        if (sourceShowCount == null) {
            sourceShowCount = new SourceShowCount();
            sourceShowCount.creationTime = System.currentTimeMillis();
            sourceShowCount.todaySourcesShowCount = new ConcurrentHashMap<>();
        }

        // A parsed record can still lack its map field, so the map is filled in even when parsing
        // succeeded.
        if (sourceShowCount.todaySourcesShowCount == null) {
            sourceShowCount.todaySourcesShowCount = new ConcurrentHashMap<>();
        }

        return sourceShowCount;
    }

    public static TypeShowCount loadTypeShowCount() {
        TypeShowCount typeShowCount = null;

        String json = null;
        try {
            MMKV mmkv = EventTracker.getMmkv(storeName);
            json = mmkv.decodeString(typeShowCountKey);
            typeShowCount = JSON.parseObject(json, TypeShowCount.class);
        } catch (Exception e) {
            AdposErrorBean errorBean = new AdposErrorBean();
            errorBean.resultInfo = json;
            errorBean.errorType = com.quavafen.callshow.StringDecryptor.decrypt("");
            AdStatisticsReporter.reportAdConfig(errorBean);
        }


        // Builds a fresh record when nothing usable was stored; the checks after it repair each
        // map separately for records that parsed but lack one.
        if (typeShowCount == null) {
            typeShowCount = new TypeShowCount();
            typeShowCount.creationTime = System.currentTimeMillis();
            typeShowCount.todayTypeShowCount = new ConcurrentHashMap<>();
            typeShowCount.totalTypeShowCount = new ConcurrentHashMap<>();
            typeShowCount.todayTypeShowCountExcludeBingomobi = new ConcurrentHashMap<>();
        }

        if (typeShowCount.todayTypeShowCount == null) {
            typeShowCount.todayTypeShowCount = new ConcurrentHashMap<>();
        }

        if (typeShowCount.totalTypeShowCount == null) {
            typeShowCount.totalTypeShowCount = new ConcurrentHashMap<>();
        }

        if (typeShowCount.todayTypeShowCountExcludeBingomobi == null) {
            typeShowCount.todayTypeShowCountExcludeBingomobi = new ConcurrentHashMap<>();
        }

        return typeShowCount;
    }

    public static PositionConfigBean loadPositionConfig(String positionId) {
        PositionConfigBean bean = null;
        String json = null;
        try {
            // Each position has its own entry keyed by the position id; a missing entry gives null
            // json and skips parsing.
            json = EventTracker.getMmkv(positionStoreName).decodeString(positionId, null);
            if (json != null) {
                bean = JSON.parseObject(json, PositionConfigBean.class);
            }
        } catch (Exception e) {
            AdposErrorBean errorBean = new AdposErrorBean();
            errorBean.adposId = positionId;
            errorBean.resultInfo = json;
            errorBean.errorType = com.quavafen.callshow.StringDecryptor.decrypt("");
            AdStatisticsReporter.reportAdConfig(errorBean);
        }

        // Every bean read from storage is marked with setCache(true); a missing or unparsable
        // entry returns null.
        if (bean != null) {
            bean.setCache(true);
        }

        return bean;
    }

    @NonNull
    /**
     * 加载显示次数缓存数据
     */
    public static PositionShowCount loadPositionShowCount() {
        PositionShowCount showCount = null;
        String json = null;
        try {
            MMKV mmkv = EventTracker.getMmkv(storeName);
            json = mmkv.decodeString(positionShowCountKey);
            // Empty text is skipped, so a counter that was never written becomes a fresh record
            // instead of a parse attempt.
            if (!TextUtils.isEmpty(json)) {
                showCount = JSON.parseObject(json, PositionShowCount.class);
            }

        } catch (Exception e) {
            AdposErrorBean errorBean = new AdposErrorBean();
            errorBean.resultInfo = json;
            errorBean.errorType = com.quavafen.callshow.StringDecryptor.decrypt("");
            AdStatisticsReporter.reportAdConfig(errorBean);
        }

        if (showCount == null) {
            showCount = new PositionShowCount();
            showCount.creationTime = System.currentTimeMillis();
            showCount.adPositionCurrentShowCount = new ConcurrentHashMap<>();
        }

        if (showCount.adPositionCurrentShowCount == null) {
            showCount.adPositionCurrentShowCount = new ConcurrentHashMap<>();
        }
        return showCount;
    }

    public static void addCachedKey(String positionId) {
        // Adds to the in-memory set only; adding the same id twice has no extra effect.
        cachedKeys.add(positionId);
    }

    public static String findStgId(String positionId) {
        PositionConfigBean positionConfigBean = loadPositionConfig(positionId);
        // Returns null when no config is stored or when getLimitStg() is non-empty; for example
        // getLimitStg() "" returns getStgId(), while "x" returns null.
        if (positionConfigBean == null || !TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            return null;

        }
        return positionConfigBean.getStgId();

    }

    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        String json = null;
        HighEcpmPositionConfigBean bean = null;
        try {
            MMKV mmkv = EventTracker.getMmkv(storeName);
            String key = highEcpmConfigKey;
            json = mmkv.decodeString(key, null);
            // Returns null when nothing was saved; unlike the show-count loaders there is no
            // default object.
            if (json != null) {
                bean = JSON.parseObject(json, HighEcpmPositionConfigBean.class);
            }
        } catch (Exception e) {
            AdposErrorBean errorBean = new AdposErrorBean();
            errorBean.resultInfo = json;
            errorBean.errorType = com.quavafen.callshow.StringDecryptor.decrypt("");
            AdStatisticsReporter.reportAdConfig(errorBean);
        }
        return bean;
    }

    public static GlobalConfigBean loadGlobalConfig() {
        String json = null;
        GlobalConfigBean bean = null;
        try {
            MMKV mmkv = EventTracker.getMmkv(storeName);
            String key = globalConfigKey;
            json = mmkv.decodeString(key, null);
            // Reads the full bean written by saveGlobalConfig, which is separate from the expiry
            // record.
            if (json != null) {
                bean = JSON.parseObject(json, GlobalConfigBean.class);
            }
        } catch (Exception e) {

            AdposErrorBean errorBean = new AdposErrorBean();
            errorBean.resultInfo = json;
            errorBean.errorType = com.quavafen.callshow.StringDecryptor.decrypt("");
            AdStatisticsReporter.reportAdConfig(errorBean);
        }

        return bean;
    }

    /**
     * 保存平台id映射配置，写入前先解码
     */
    public static void saveSourceIdJson(String json) {

        // Null or empty input is ignored; otherwise the text goes through ConfigDecoder.decode
        // before storage, so loadAdSourceConfigs parses the decoded form, not the raw argument.
        if (!TextUtils.isEmpty(json)) {
            try {
                MMKV mmkv = EventTracker.getMmkv(storeName);
                mmkv.encode(sourceIdConfigKey, ConfigDecoder.decode(json));
            } catch (Exception e) {
            }
        }
    }

    public static void savePositionConfig(String positionId, PositionConfigBean positionConfig) {
        try {
            // Overwrites any earlier config for this position; loadPositionConfig reads it back
            // and marks it as cached.
            EventTracker.getMmkv(positionStoreName).encode(positionId, JSON.toJSONString(positionConfig));
        } catch (Exception e) {
        }
    }

    /**
     * Per-source show counters plus the creation time of the record; the JSONField names fix the
     * stored keys, so renaming the Java fields leaves the stored format unchanged.
     */
    public static class SourceShowCount {
        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCount;
    }

    /**
     * Show counters keyed by integer type: today's counts, all-time totals and a today variant
     * that excludes one source, all sharing one creationTime.
     */
    public static class TypeShowCount {
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCount;

        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;

        //总次数
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCount;

        //当日次数，剔除bingomobi
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountExcludeBingomobi;
    }

    /**
     * Current show counts per ad position id plus the creation time of the record, saved whole
     * under one key.
     */
    public static class PositionShowCount {
        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCount;
    }

}
