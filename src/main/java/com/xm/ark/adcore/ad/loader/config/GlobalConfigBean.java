/*
 * Maps the global ad configuration JSON onto public fields through fastjson @JSONField names,
 * several of which differ from the Java field names. Nested static classes carry request frequency
 * settings, per-position ad type timings, ecpm thresholds and per-platform impression limits.
 * listToString renders any list of these objects for logging.
 */
package com.xm.ark.adcore.ad.loader.config;

import com.alibaba.fastjson.annotation.JSONField;
import com.quavafen.callshow.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringHelper;

/**
 * 全局配置
 */
public class GlobalConfigBean {

    /**
     * 开关-启用
     */
    public static final int STATUS_ENABLE = 1;
    /**
     * 开关-禁用
     */
    public static final int STATUS_DISABLE = 0;

    /**
     * JSON key wiPrice fills winPrice and faPrice fills lossPrice; both stay strings and are not
     * parsed as numbers here.
     */
    @JSONField(name = "wiPrice")
    public String winPrice;
    @JSONField(name = "faPrice")
    public String lossPrice;
    /**
     * Primitive fields such as this read as 0 when the JSON omits the key, while object and list
     * fields stay null.
     */
    @JSONField(name = "bidCacheTime")
    public int bidCacheTimeMinute; //竞胜记录缓存时长
    @JSONField(name = "adReqFreqConfigDto")
    public AdFrequencyConfig adFrequencyConfig; //广告请求频次配置
    /**
     * Kept as a raw string; it is not parsed into AdSourceIDConfig objects here.
     */
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig; //应用广告ID配置

    @JSONField(name = "filterEventList")
    public List<String> filterUploadEventList;

    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdTypeConfig> configs;

    /**
     * 是否只有特殊分包打点数据
     */
    @JSONField(name = "uploadMarkStatus")
    public int onlySpecialGroupUploadStatistics;

    @JSONField(name = "projectId")
    public String projectId;

    /**
     * Reads false when the key is absent.
     */
    @JSONField(name = "isUserMustang")
    public boolean isUserMustang;

    /**
     * 请求上报率
     */
    @JSONField(name = "uploadRate")
    public Integer sourceRequestRate;

    /**
     * 需要进行请求miss上报的广告位
     */
    @JSONField(name = "uploadMissPosition")
    public List<String> sourceRequestUploadMissPosition;

    /**
     * 关闭广告的广告位列表
     */
    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    /**
     * 广告展示限制相关配置
     */
    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;

    /**
     * 广告请求频控配置
     */
    public static class AdFrequencyConfig {
        /**
         * The boxed shareEcpm is null when omitted, while the int and boolean fields read as 0 and
         * false.
         */
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;
        @JSONField(name = "freqTime")
        public int freqTime;
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
        @JSONField(name = "shareStatus")
        public boolean shareStatus;
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;
        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;
        /**
         * Pairs of ecpm value and position type, as held by EcpmPositionConfig.
         */
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<EcpmPositionConfig> highPriceUnShowRecycleFields;

        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        /**
         * Unlike the boolean status fields above, this and highPriceBackendNotify are ints.
         */
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;

        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

    }

    /**
     * ecpm--position配置
     */
    public static class EcpmPositionConfig{
        /**
         * ecpm is boxed and may be null; positionType is an int and reads 0 when absent.
         */
        @JSONField(name = "ecpm")
        public Double ecpm;
        @JSONField(name = "positionType")
        public int positionType;
    }

    /**
     * JSON key id fills the field id; all four fields are ints and read 0 when absent.
     */
    public static class PositionAdTypeConfig {
        @JSONField(name = "id")
        public int id;
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "expireTime")
        public int expireTime;
        @JSONField(name = "overTime")
        public int overTime;
    }

    /**
     * 展示限制
     */
    public static final class ImpressionLimit {
        // adPositionType
        @JSONField(name = "adPositionType")
        public String adPositionType;
        /**
         * Each entry gives, for one limitedPlatform, whether bidding is limited and a limitedTime.
         */
        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;

    }

    /**
     * PlatformLimit
     */
    public static final class PlatformLimit {
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;
        @JSONField(name = "limitedTime")
        public int limitedTime;

    }
    /**
     * For a null or empty list the result is only the opening text plus the closing text.
     * Otherwise each element's toString() is appended followed by a separator, including after the
     * last element. Elements must be non-null, since toString() is called on each.
     */
    public static String listToString(List<?> objects) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecryptor.decrypt("dg=="));
        if (objects != null && objects.size() > 0) {
            for (Object object : objects) {
                stringBuilder.append(object.toString()).append(StringDecryptor.decrypt("ARM="));
            }
        }
        return StringHelper.appendDecoded("cA==", stringBuilder);
    }
}
