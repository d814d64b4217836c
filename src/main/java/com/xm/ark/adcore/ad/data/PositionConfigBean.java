/*
 * Holds one ad position's configuration as sent by the server, bound from JSON by fastjson through
 * the names given in @JSONField. Its entries sit in two lists of the nested PositionConfigItem
 * type, one under the key configs and one under bidConfigs. The outer bean carries pool, stg,
 * crowd, module and position identifiers, cache flags, a mute setting and predict data; each item
 * carries platform, ad id, ecpm values, priorityS and weightL ordering, waiting times and show
 * limits. Both types define equals and hashCode over their fields as read through getters, and a
 * toString that joins field values. isEmpty reports whether both lists lack entries, and
 * PositionConfigItem.getRecordShowCountKey builds and caches a show-count key only when both a
 * show count and an ecpm limit are set.
 */
package com.xm.ark.adcore.ad.data;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.quavafen.callshow.StringDecryptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.StringHelper;

/**
 * 广告位配置信息 服务端下发
 */
public class PositionConfigBean implements Serializable {
    /**
     * 如果此配置项服务端没有下发  不做处理 使用项目本身配置值
     */
    public static final int MUTED_NO_CONFIG = 0;//不设置是否静音
    /**
     * 默认开启配置  开启
     */
    public static final int MUTED_CONFIG_ON = 1;//默认开启
    /**
     * 关闭配置
     */
    public static final int MUTED_CONFIG_OFF = 2;//关闭

    /**
     * 是否使用本地缓存配置
     */
    private boolean isLocalCacheConfig;

    @JSONField(name = "adPoolId")
    private String adPoolId;
    @JSONField(name = "adPoolName")
    private String adPoolName;
    /**
     * A payload that leaves out intervalTime keeps the Java default of 0 here; hashCode adds the
     * raw value, so negative values are carried through as they are.
     */
    @JSONField(name = "intervalTime")
    private int intervalTime;// 间隔时间
    @JSONField(name = "stgId")
    private String stgId;// 策略id
    @JSONField(name = "stgName")
    private String stgName;// 策略名称
    /**
     * crowdId here belongs to the position; each PositionConfigItem has its own crowdId, and only
     * the item's value feeds the item's show-count key.
     */
    @JSONField(name = "crowdId")
    private String crowdId;//人群ID
    @JSONField(name = "moduleId")
    private String moduleId;//模板ID
    @JSONField(name = "moduleName")
    private String moduleName;//模板名称
    @JSONField(name = "vadPosId")
    private String vAdPosId;//vadPosId
    @JSONField(name = "vadPosName")
    private String vadPosName;//vadPosName
    @JSONField(name = "cpAdPosId")
    private String cpAdPosId;//媒体广告位ID
    @JSONField(name = "audienceId")
    private String audienceId;//AudienceID

    /**
     * Left at 0 when the payload omits adPositionType; equals compares it with != and hashCode
     * adds it directly.
     */
    @JSONField(name = "adPositionType")
    private int adPositionType;

    @JSONField(name = "adPositionTypeName")
    private String adPositionTypeName;
    /**
     * 广告位的名称，中文表述
     */
    @JSONField(name = "adPosName")
    private String adPosName;
    /**
     * The wire key cacheAfterShow differs from the field name, so a payload must use
     * cacheAfterShow to set this flag, and renaming the field leaves the JSON binding unchanged.
     */
    @JSONField(name = "cacheAfterShow")
    private boolean cacheEmptyAutoPush;//缓存为空是否主动请求
    /**
     * Bound to the JSON key priceRatioStatus even though the field is named
     * cacheNotEmptyAutoBidding; the getter isCacheNotEmptyAutoBidding reads this field.
     */
    @JSONField(name = "priceRatioStatus")
    private boolean cacheNotEmptyAutoBidding;//缓存不为空是否主动请求
    /**
     * Bound to supportCacheStatus in the payload; isEnableCache and setEnableCache read and write
     * this field.
     */
    @JSONField(name = "supportCacheStatus")
    private boolean enableCache;//是否开启缓存
    /**
     * Bound to highStatus in the payload; like the other three cache flags it defaults to false
     * when the key is missing.
     */
    @JSONField(name = "highStatus")
    private boolean enableCacheHighEcpmAdPool;//是否缓存高价广告池存量广告

    /**
     * Starts as an empty list, so a bean built with no configs gives a non-null list from
     * getAdConfig; setAdConfig(null) can still make it null, and isEmpty, equals and hashCode each
     * handle that null.
     */
    @JSONField(name = "configs")
    private ArrayList<PositionConfigItem> adConfig = new ArrayList<>();//广告配置信息
    /**
     * Same rules as adConfig: empty by default, may be set to null, and counted by isEmpty
     * together with adConfig.
     */
    @JSONField(name = "bidConfigs")
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();//Bidding广告配置信息
    /**
     * 缓存类广告策略
     */
    private boolean isCache = false;

    // 最大展示广告次数
    @JSONField(name = "showLimit")
    @Deprecated
    private int showLimit = 0;
    // ecpm上限，默认无穷大
    @JSONField(name = "ecpmLimit")
    @Deprecated
    private int ecpmLimit = Integer.MAX_VALUE;

    // 是否使用前广告策略
    private boolean usePreStg;

    private String limitStg;
    private List<String> limitPlatform;
    private List<String> limitAdId;

    /**
     * 是否强制使用策略
     */
    private boolean algStrategy;

    /**
     * 是否静音 0 不设置  1 开启  2 关闭
     */
    private int muted = MUTED_NO_CONFIG;

    /**
     * Null until setPredictEcpmMap is called; equals uses Map.equals, so two maps with the same
     * entries match whatever their iteration order, and each Double is compared with
     * Double.equals.
     */
    private Map<String, Double> predictEcpmMap;

    /**
     * 预估方标识Id
     */
    private String predictId;

    /**
     * equals asks the other object's canEqual to accept this one, so a subclass that narrows
     * canEqual to its own type keeps equality symmetric with plain PositionConfigBean instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PositionConfigBean;
    }

    /**
     * Checks identity, then type, then canEqual, then every field; primitive fields are compared
     * first with !=, and reference fields after that, each null-safely.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PositionConfigBean)) return false;
        final PositionConfigBean other = (PositionConfigBean) o;
        // The call runs on other, not this: if other is a subclass that rejects the base type, the
        // comparison fails from both sides.
        if (!other.canEqual(this)) return false;
        // Primitive and boolean fields compare by value; for example two beans with intervalTime 5
        // and 6 stop here with false before any list is read.
        if (this.getIntervalTime() != other.getIntervalTime()) return false;
        if (this.getAdPositionType() != other.getAdPositionType()) return false;
        if (this.isCacheEmptyAutoPush() != other.isCacheEmptyAutoPush()) return false;
        if (this.isCacheNotEmptyAutoBidding() != other.isCacheNotEmptyAutoBidding()) return false;
        if (this.isEnableCache() != other.isEnableCache()) return false;
        if (this.isEnableCacheHighEcpmAdPool() != other.isEnableCacheHighEcpmAdPool()) return false;
        if (this.isCache() != other.isCache()) return false;
        if (this.getShowLimit() != other.getShowLimit()) return false;
        if (this.getEcpmLimit() != other.getEcpmLimit()) return false;
        if (this.isUsePreStg() != other.isUsePreStg()) return false;
        if (this.isLocalCacheConfig() != other.isLocalCacheConfig()) return false;
        if (this.isAlgStrategy() != other.isAlgStrategy()) return false;
        if(this.getMuted() != other.getMuted()) return false;
        // The list comparison uses ArrayList.equals, so order matters and each element pair must
        // match under PositionConfigItem.equals; two empty lists are equal, but an empty list and
        // a null list are not.
        final java.util.ArrayList<PositionConfigItem> this$adConfig =
                this.getAdConfig();
        final java.util.ArrayList<PositionConfigItem> other$adConfig =
                other.getAdConfig();
        if (this$adConfig == null ? other$adConfig != null : !this$adConfig.equals(other$adConfig))
            return false;
        final java.util.ArrayList<PositionConfigItem> this$bidConfigs =
                this.getBidConfigs();
        final java.util.ArrayList<PositionConfigItem> other$bidConfigs =
                other.getBidConfigs();
        if (this$bidConfigs == null ? other$bidConfigs != null : !this$bidConfigs.equals(other$bidConfigs))
            return false;
        // Each String field uses the same pattern: both null counts as a match, one null counts as
        // a mismatch, otherwise String.equals decides.
        final java.lang.String this$adPoolId = this.getAdPoolId();
        final java.lang.String other$adPoolId = other.getAdPoolId();
        if (this$adPoolId == null ? other$adPoolId != null : !this$adPoolId.equals(other$adPoolId))
            return false;
        final java.lang.String this$adPoolName = this.getAdPoolName();
        final java.lang.String other$adPoolName = other.getAdPoolName();
        if (this$adPoolName == null ? other$adPoolName != null : !this$adPoolName.equals(other$adPoolName))
            return false;
        final java.lang.String this$stgId = this.getStgId();
        final java.lang.String other$stgId = other.getStgId();
        if (this$stgId == null ? other$stgId != null : !this$stgId.equals(other$stgId))
            return false;
        final java.lang.String this$stgName = this.getStgName();
        final java.lang.String other$stgName = other.getStgName();
        if (this$stgName == null ? other$stgName != null : !this$stgName.equals(other$stgName))
            return false;
        final java.lang.String this$crowdId = this.getCrowdId();
        final java.lang.String other$crowdId = other.getCrowdId();
        if (this$crowdId == null ? other$crowdId != null : !this$crowdId.equals(other$crowdId))
            return false;
        final java.lang.String this$moduleId = this.getModuleId();
        final java.lang.String other$moduleId = other.getModuleId();
        if (this$moduleId == null ? other$moduleId != null : !this$moduleId.equals(other$moduleId))
            return false;
        final java.lang.String this$moduleName = this.getModuleName();
        final java.lang.String other$moduleName = other.getModuleName();
        if (this$moduleName == null ? other$moduleName != null : !this$moduleName.equals(other$moduleName))
            return false;
        final java.lang.String this$vAdPosId = this.getVAdPosId();
        final java.lang.String other$vAdPosId = other.getVAdPosId();
        if (this$vAdPosId == null ? other$vAdPosId != null : !this$vAdPosId.equals(other$vAdPosId))
            return false;
        final java.lang.String this$vadPosName = this.getVadPosName();
        final java.lang.String other$vadPosName = other.getVadPosName();
        if (this$vadPosName == null ? other$vadPosName != null : !this$vadPosName.equals(other$vadPosName))
            return false;
        final java.lang.String this$cpAdPosId = this.getCpAdPosId();
        final java.lang.String other$cpAdPosId = other.getCpAdPosId();
        if (this$cpAdPosId == null ? other$cpAdPosId != null : !this$cpAdPosId.equals(other$cpAdPosId))
            return false;
        final java.lang.String this$audienceId = this.getAudienceId();
        final java.lang.String other$audienceId = other.getAudienceId();
        if (this$audienceId == null ? other$audienceId != null : !this$audienceId.equals(other$audienceId))
            return false;
        final java.lang.String this$adPositionTypeName = this.getAdPositionTypeName();
        final java.lang.String other$adPositionTypeName = other.getAdPositionTypeName();
        if (this$adPositionTypeName == null ? other$adPositionTypeName != null : !this$adPositionTypeName.equals(other$adPositionTypeName))
            return false;
        final java.lang.String this$adPosName = this.getAdPosName();
        final java.lang.String other$adPosName = other.getAdPosName();
        if (this$adPosName == null ? other$adPosName != null : !this$adPosName.equals(other$adPosName))
            return false;
        final java.lang.String this$limitStg = this.getLimitStg();
        final java.lang.String other$limitStg = other.getLimitStg();
        if (this$limitStg == null ? other$limitStg != null : !this$limitStg.equals(other$limitStg))
            return false;
        // limitPlatform and limitAdId compare with List.equals, so ["a","b"] and ["b","a"] are
        // unequal.
        final java.util.List<String> this$limitPlatform =
                this.getLimitPlatform();
        final java.util.List<String> other$limitPlatform =
                other.getLimitPlatform();
        if (this$limitPlatform == null ? other$limitPlatform != null : !this$limitPlatform.equals(other$limitPlatform))
            return false;
        final java.util.List<String> this$limitAdId =
                this.getLimitAdId();
        final java.util.List<String> other$limitAdId =
                other.getLimitAdId();
        if (this$limitAdId == null ? other$limitAdId != null : !this$limitAdId.equals(other$limitAdId))
            return false;

        final java.util.Map<String, Double> this$predictEcpm =
                this.getPredictEcpmMap();
        final java.util.Map<String, Double> other$predictEcpm =
                other.getPredictEcpmMap();
        if (this$predictEcpm == null ? other$predictEcpm != null : !this$predictEcpm.equals(other$predictEcpm))
            return false;

        final java.lang.String this$predictId = this.getPredictId();
        final java.lang.String other$predictId = other.getPredictId();
        if (this$predictId == null ? other$predictId != null : !this$predictId.equals(other$predictId))
            return false;
        // Reached only after every field above matched.
        return true;
    }

    /**
     * Mirrors equals field for field, so equal beans always give equal hashes; it starts at 1 and
     * for each field multiplies by 59 and adds that field's part, with ordinary int wraparound.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Worked start: result 1, intervalTime 5 gives 1*59+5 = 64, then adPositionType 2 gives
        // 64*59+2 = 3778.
        result = result * PRIME + this.getIntervalTime();
        result = result * PRIME + this.getAdPositionType();
        // Each boolean adds 79 when true and 97 when false, so a false flag still shifts the hash
        // instead of adding 0.
        result = result * PRIME + (this.isCacheEmptyAutoPush() ? 79 : 97);
        result = result * PRIME + (this.isCacheNotEmptyAutoBidding() ? 79 : 97);
        result = result * PRIME + (this.isEnableCache() ? 79 : 97);
        result = result * PRIME + (this.isEnableCacheHighEcpmAdPool() ? 79 : 97);
        result = result * PRIME + (this.isCache() ? 79 : 97);
        result = result * PRIME + this.getShowLimit();
        // ecpmLimit defaults to Integer.MAX_VALUE, so the sum here often wraps past int range;
        // Java defines that wrap, so the result stays deterministic.
        result = result * PRIME + this.getEcpmLimit();
        result = result * PRIME + (this.isUsePreStg() ? 79 : 97);
        result = result * PRIME + (this.isLocalCacheConfig() ? 79 : 97);
        result = result * PRIME + (this.isAlgStrategy() ? 79 : 97);
        result = result * PRIME + this.getMuted();
        final java.util.ArrayList<PositionConfigItem> $adConfig =
                this.getAdConfig();
        // A null list adds 43 while an empty ArrayList adds its own hash of 1, so null and empty
        // hash differently, matching equals; list hashes also depend on each item's hashCode.
        result = result * PRIME + ($adConfig == null ? 43 : $adConfig.hashCode());
        final java.util.ArrayList<PositionConfigItem> $bidConfigs =
                this.getBidConfigs();
        result = result * PRIME + ($bidConfigs == null ? 43 : $bidConfigs.hashCode());
        final java.lang.String $adPoolId = this.getAdPoolId();
        result = result * PRIME + ($adPoolId == null ? 43 : $adPoolId.hashCode());
        final java.lang.String $adPoolName = this.getAdPoolName();
        result = result * PRIME + ($adPoolName == null ? 43 : $adPoolName.hashCode());
        final java.lang.String $stgId = this.getStgId();
        result = result * PRIME + ($stgId == null ? 43 : $stgId.hashCode());
        final java.lang.String $stgName = this.getStgName();
        result = result * PRIME + ($stgName == null ? 43 : $stgName.hashCode());
        final java.lang.String $crowdId = this.getCrowdId();
        result = result * PRIME + ($crowdId == null ? 43 : $crowdId.hashCode());
        final java.lang.String $moduleId = this.getModuleId();
        result = result * PRIME + ($moduleId == null ? 43 : $moduleId.hashCode());
        final java.lang.String $moduleName = this.getModuleName();
        result = result * PRIME + ($moduleName == null ? 43 : $moduleName.hashCode());
        final java.lang.String $vAdPosId = this.getVAdPosId();
        result = result * PRIME + ($vAdPosId == null ? 43 : $vAdPosId.hashCode());
        final java.lang.String $vadPosName = this.getVadPosName();
        result = result * PRIME + ($vadPosName == null ? 43 : $vadPosName.hashCode());
        final java.lang.String $cpAdPosId = this.getCpAdPosId();
        result = result * PRIME + ($cpAdPosId == null ? 43 : $cpAdPosId.hashCode());
        final java.lang.String $audienceId = this.getAudienceId();
        result = result * PRIME + ($audienceId == null ? 43 : $audienceId.hashCode());
        final java.lang.String $adPositionTypeName = this.getAdPositionTypeName();
        result = result * PRIME + ($adPositionTypeName == null ? 43 : $adPositionTypeName.hashCode());
        final java.lang.String $adPosName = this.getAdPosName();
        result = result * PRIME + ($adPosName == null ? 43 : $adPosName.hashCode());
        final java.lang.String $limitStg = this.getLimitStg();
        result = result * PRIME + ($limitStg == null ? 43 : $limitStg.hashCode());
        final java.util.List<String> $limitPlatform =
                this.getLimitPlatform();
        result = result * PRIME + ($limitPlatform == null ? 43 : $limitPlatform.hashCode());
        final java.util.List<String> $limitAdId =
                this.getLimitAdId();
        result = result * PRIME + ($limitAdId == null ? 43 : $limitAdId.hashCode());

        final java.util.Map<String, Double> $predictEcpmMap =
                this.getPredictEcpmMap();
        result = result * PRIME + ($predictEcpmMap == null ? 43 : $predictEcpmMap.hashCode());

        final java.lang.String $predictId = this.getPredictId();
        result = result * PRIME + ($predictId == null ? 43 : $predictId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Joins each getter's value after a piece returned by StringDecryptor.decrypt; null fields
        // print as the text null through string concatenation, and the two lists print through
        // each PositionConfigItem.toString.
        return StringDecryptor.decrypt("") + this.getAdConfig()
                + StringDecryptor.decrypt("") + this.getBidConfigs()
                + StringDecryptor.decrypt("") + this.getAdPoolId()
                + StringDecryptor.decrypt("") + this.getAdPoolName()
                + StringDecryptor.decrypt("") + this.getIntervalTime()
                + StringDecryptor.decrypt("") + this.getStgId()
                + StringDecryptor.decrypt("") + this.getStgName()
                + StringDecryptor.decrypt("") + this.getCrowdId()
                + StringDecryptor.decrypt("") + this.getModuleId()
                + StringDecryptor.decrypt("") + this.getModuleName()
                + StringDecryptor.decrypt("") + this.getVAdPosId()
                + StringDecryptor.decrypt("") + this.getVadPosName()
                + StringDecryptor.decrypt("") + this.getCpAdPosId()
                + StringDecryptor.decrypt("") + this.getAudienceId()
                + StringDecryptor.decrypt("") + this.getAdPositionType()
                + StringDecryptor.decrypt("") + this.getAdPositionTypeName()
                + StringDecryptor.decrypt("") + this.getAdPosName()
                + StringDecryptor.decrypt("") + this.isCacheEmptyAutoPush()
                + StringDecryptor.decrypt("") + this.isCacheNotEmptyAutoBidding()
                + StringDecryptor.decrypt("") + this.isEnableCache()
                + StringDecryptor.decrypt("") + this.isEnableCacheHighEcpmAdPool()
                + StringDecryptor.decrypt("") + this.isCache()
                + StringDecryptor.decrypt("") + this.getShowLimit()
                + StringDecryptor.decrypt("") + this.getEcpmLimit()
                + StringDecryptor.decrypt("") + this.isUsePreStg()
                + StringDecryptor.decrypt("") + this.getLimitStg()
                + StringDecryptor.decrypt("") + this.getLimitPlatform()
                + StringDecryptor.decrypt("") + this.getLimitAdId()
                + StringDecryptor.decrypt("") + this.isLocalCacheConfig()
                + StringDecryptor.decrypt("") + this.isAlgStrategy()
                + StringDecryptor.decrypt("") + this.getPredictEcpmMap()
                + StringDecryptor.decrypt("") + this.getPredictId()
                + StringDecryptor.decrypt("") + this.getMuted()
                + StringDecryptor.decrypt("");
    }

    /**
     * Returns the stored list itself, not a copy; adding or removing items through it changes this
     * bean's isEmpty, equals and hashCode.
     */
    public ArrayList<PositionConfigItem> getAdConfig() {
        return this.adConfig;
    }

    /**
     * Also the live list; may be null after setBidConfigs(null).
     */
    public ArrayList<PositionConfigItem> getBidConfigs() {
        return this.bidConfigs;
    }

    public String getAdPoolId() {
        return this.adPoolId;
    }

    public String getAdPoolName() {
        return this.adPoolName;
    }

    public int getIntervalTime() {
        return this.intervalTime;
    }

    public String getStgId() {
        return this.stgId;
    }

    public String getStgName() {
        return this.stgName;
    }

    public String getCrowdId() {
        return this.crowdId;
    }

    public String getModuleId() {
        return this.moduleId;
    }

    public String getModuleName() {
        return this.moduleName;
    }

    public String getVAdPosId() {
        return this.vAdPosId;
    }

    public String getVadPosName() {
        return this.vadPosName;
    }

    public String getCpAdPosId() {
        return this.cpAdPosId;
    }

    public String getAudienceId() {
        return this.audienceId;
    }

    public int getAdPositionType() {
        return this.adPositionType;
    }

    public String getAdPositionTypeName() {
        return this.adPositionTypeName;
    }

    public String getAdPosName() {
        return this.adPosName;
    }

    public boolean isCacheEmptyAutoPush() {
        return this.cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return this.cacheNotEmptyAutoBidding;
    }

    public boolean isEnableCache() {
        return this.enableCache;
    }

    public boolean isEnableCacheHighEcpmAdPool() {
        return this.enableCacheHighEcpmAdPool;
    }

    public boolean isCache() {
        return this.isCache;
    }

    /**
     * Kept for old callers; although deprecated, showLimit still takes part in equals, hashCode
     * and toString.
     */
    @Deprecated
    public int getShowLimit() {
        return this.showLimit;
    }

    /**
     * Returns Integer.MAX_VALUE when never set, the bean-level default for no limit.
     */
    @Deprecated
    public int getEcpmLimit() {
        return this.ecpmLimit;
    }

    public boolean isUsePreStg() {
        return this.usePreStg;
    }

    public String getLimitStg() {
        return this.limitStg;
    }

    public List<String> getLimitPlatform() {
        return this.limitPlatform;
    }

    public List<String> getLimitAdId() {
        return this.limitAdId;
    }

    /**
     * The field is named isLocalCacheConfig, and this getter plus setLocalCacheConfig are its only
     * accessors here.
     */
    public boolean isLocalCacheConfig() {
        return this.isLocalCacheConfig;
    }

    public boolean isAlgStrategy() {
        return this.algStrategy;
    }

    /**
     * May be null; callers get the stored map itself.
     */
    public Map<String, Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    public String getPredictId() {
        return predictId;
    }

    /**
     * Returns 0, 1 or 2 for the MUTED_ constants when set from them, but setMuted stores any int
     * given.
     */
    public int getMuted() {
        return muted;
    }

    /**
     * A null list counts as zero entries, so this returns true when both lists are null or empty;
     * for example adConfig null and bidConfigs with one item gives 0 and 1, so the result is
     * false.
     */
    public boolean isEmpty() {
        int adConfigLen = 0;
        // Guard needed because setAdConfig accepts null; without it size() would throw
        // NullPointerException.
        if (adConfig != null) {
            adConfigLen = adConfig.size();
        }
        int bidConfigLen = 0;
        // Same guard for bidConfigs.
        if (bidConfigs != null) {
            bidConfigLen = bidConfigs.size();
        }
        return adConfigLen == 0 && bidConfigLen == 0;
    }

    /**
     * Stores the reference given, null included; later changes the caller makes to that list show
     * up in this bean.
     */
    public void setAdConfig(final ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public void setBidConfigs(final ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    public void setAdPoolId(final String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public void setAdPoolName(final String adPoolName) {
        this.adPoolName = adPoolName;
    }

    public void setIntervalTime(final int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setStgId(final String stgId) {
        this.stgId = stgId;
    }

    public void setStgName(final String stgName) {
        this.stgName = stgName;
    }

    public void setCrowdId(final String crowdId) {
        this.crowdId = crowdId;
    }

    public void setModuleId(final String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(final String moduleName) {
        this.moduleName = moduleName;
    }

    public void setVAdPosId(final String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(final String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setCpAdPosId(final String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setAudienceId(final String audienceId) {
        this.audienceId = audienceId;
    }

    public void setAdPositionType(final int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(final String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setAdPosName(final String adPosName) {
        this.adPosName = adPosName;
    }

    public void setCacheEmptyAutoPush(final boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public void setCacheNotEmptyAutoBidding(final boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public void setEnableCache(final boolean enableCache) {
        this.enableCache = enableCache;
    }

    public void setEnableCacheHighEcpmAdPool(final boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    /**
     * Writes the field isCache; the parameter name drops the is prefix.
     */
    public void setCache(final boolean cache) {
        this.isCache = cache;
    }

    @Deprecated
    public void setShowLimit(final int showLimit) {
        this.showLimit = showLimit;
    }

    @Deprecated
    public void setEcpmLimit(final int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public void setUsePreStg(final boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public void setLimitStg(final String limitStg) {
        this.limitStg = limitStg;
    }

    /**
     * Stores the list reference as given; null is allowed and handled by equals and hashCode.
     */
    public void setLimitPlatform(final List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public void setLimitAdId(final List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    /**
     * Writes the field isLocalCacheConfig.
     */
    public void setLocalCacheConfig(final boolean localCacheConfig) {
        this.isLocalCacheConfig = localCacheConfig;
    }

    public void setAlgStrategy(final boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    public void setPredictEcpmMap(Map<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    /**
     * No range check: a value outside 0 to 2 is stored and compared as is.
     */
    public void setMuted(int muted) {
        this.muted = muted;
    }

    /**
     * One configured ad source within a position: platform, ad id, ecpm values, ordering by
     * priorityS and weightL, timing and show limits, plus a show-count key derived on demand.
     * Instances live in the outer bean's adConfig and bidConfigs lists.
     */
    public static class PositionConfigItem implements Serializable {

        /**
         * Deprecated, but still compared in equals and hashed in hashCode.
         */
        @Deprecated
        private boolean useModule;
        private String adProductID;
        private String adPositionID;
        private String vAdPosId;
        private String vadPosName;

        private int adPositionType;
        /**
         * Bound to JSON key adType; 0 when missing.
         */
        @JSONField(name = "adType")
        private int adType;
        @JSONField(name = "adTypeName")
        private String adTypeName;

        // 信息流广告样式
        @JSONField(name = "adStyle")
        private int adStyle = 2;

        /**
         * Bound to adPlatform; printed by toString and compared in equals.
         */
        @JSONField(name = "adPlatform")
        private String adPlatform;
        /**
         * adId is the last part of every show-count key, so items with different adId values get
         * different keys even with the same crowd and position.
         */
        @JSONField(name = "adId")
        private String adId;
        @JSONField(name = "adName")
        private String adName;
        //ecpm
        @JSONField(name = "ecpm")
        private Double thirdEcpm;
        /**
         * priorityS is bound to the JSON key outSort and weightL to inSort, so the wire names
         * differ from the field names.
         */
        @JSONField(name = "outSort")
        private int priorityS;// 权重优先级P
        @JSONField(name = "inSort")
        private int weightL;// 同级内随机权重K
        /**
         * A primitive double that stays 0.0 when missing; equals compares it with Double.compare
         * and hashCode with doubleToLongBits, so both treat NaN as equal to itself.
         */
        @JSONField(name = "revealEcpm")
        private double revealEcpm;
        private String stgId;// 策略id
        private String stgName;// 策略名称
        private String crowdId;//人群ID
        /**
         * Bound to moduleId; null when the payload omits it.
         */
        @JSONField(name = "moduleId")
        private String moduleId;//模板ID
        @JSONField(name = "moduleName")
        private String moduleName;//模板名称
        /**
         * Bound to property; an int that defaults to 0.
         */
        @JSONField(name = "property")
        private int property;//广告商品属性(属性标记)

        private String adPositionTypeName;

        /**
         * 广告位的名称，中文表述
         */
        private String adPosName;

        private String cpAdPosId;//媒体广告位ID

        /**
         * Defaults to 3 when never set; it is compared and hashed like any other int.
         */
        private int screenAdCountDown = 3;//全屏广告倒计时时间

        /**
         * Defaults to 10000 when the payload omits bestWaiting; hashCode folds this long into an
         * int.
         */
        @JSONField(name = "bestWaiting")
        private long bestWaiting = 10000;//最优等待时间(ms)
        /**
         * No default or JSON binding, so it stays 0 until setParentBestWaiting is called.
         */
        private long parentBestWaiting;
        private boolean multiLvPrice;
        private int errorClickRate;
        /**
         * Bound to shakeStatus; false when missing.
         */
        @JSONField(name = "shakeStatus")
        private boolean shakeStatus;//摇一摇开关
        private boolean useIcon = false;
        /**
         * While this stays 0 getRecordShowCountKey returns null, so no show-count key exists for
         * the item.
         */
        private int maxShowCount = 0;//本地化配置最大显示次数
        /**
         * While this stays at Integer.MAX_VALUE getRecordShowCountKey also returns null; a key
         * needs both this and maxShowCount changed from their defaults.
         */
        private int ecpmLimit = Integer.MAX_VALUE;

        /**
         * 是否设置静音 0 不设置 1 开启 2 关闭
         */
        private int muted = MUTED_NO_CONFIG;

        // 是否支持分享
        private boolean openShare;
        // 存储按照单个广告内容进行展现的时候的key
        private String recordShowCountKey;

        /**
         * Same structure as the outer bean's equals; the last check calls getRecordShowCountKey,
         * which can build and store the key, so equals may change this item's recordShowCountKey
         * field.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof PositionConfigItem)) return false;
            final PositionConfigItem other = (PositionConfigItem) o;
            // Lets a subclass reject plain PositionConfigItem instances so equality stays
            // symmetric.
            if (!other.canEqual(this)) return false;
            if (this.isUseModule() != other.isUseModule()) return false;
            if (this.getAdPositionType() != other.getAdPositionType()) return false;
            if (this.getAdType() != other.getAdType()) return false;
            if (this.getAdStyle() != other.getAdStyle()) return false;
            if (this.getErrorClickRate() != other.getErrorClickRate()) return false;
            if (this.getScreenAdCountDown() != other.getScreenAdCountDown()) return false;
            if (this.getBestWaiting() != other.getBestWaiting()) return false;
            if (this.getParentBestWaiting() != other.getParentBestWaiting()) return false;
            if (this.getPriorityS() != other.getPriorityS()) return false;
            if (this.getWeightL() != other.getWeightL()) return false;
            if (this.isMultiLvPrice() != other.isMultiLvPrice()) return false;
            if (this.isUseIcon() != other.isUseIcon()) return false;
            if (this.getMaxShowCount() != other.getMaxShowCount()) return false;
            if (this.getEcpmLimit() != other.getEcpmLimit()) return false;
            if (this.getProperty() != other.getProperty()) return false;
            if (this.getMuted() != other.getMuted()) return false;
            if (this.isOpenShare() != other.isOpenShare()) return false;
            // Double.compare separates 0.0 from -0.0, which == would treat as equal; this keeps
            // equals consistent with the bit-based hash.
            if (Double.compare(this.getRevealEcpm(), other.getRevealEcpm()) != 0) return false;
            if (this.isShakeStatus() != other.isShakeStatus()) return false;
            // thirdEcpm is a boxed Double bound to JSON key ecpm, so it can be null; the null-safe
            // pattern treats two nulls as equal.
            final java.lang.Double this$thirdEcpm = this.getThirdEcpm();
            final java.lang.Double other$thirdEcpm = other.getThirdEcpm();
            if (this$thirdEcpm == null ? other$thirdEcpm != null : !this$thirdEcpm.equals(other$thirdEcpm))
                return false;
            final java.lang.String this$adProductID = this.getAdProductID();
            final java.lang.String other$adProductID = other.getAdProductID();
            if (this$adProductID == null ? other$adProductID != null : !this$adProductID.equals(other$adProductID))
                return false;
            final java.lang.String this$adPositionID = this.getAdPositionID();
            final java.lang.String other$adPositionID = other.getAdPositionID();
            if (this$adPositionID == null ? other$adPositionID != null : !this$adPositionID.equals(other$adPositionID))
                return false;
            final java.lang.String this$vAdPosId = this.getVAdPosId();
            final java.lang.String other$vAdPosId = other.getVAdPosId();
            if (this$vAdPosId == null ? other$vAdPosId != null : !this$vAdPosId.equals(other$vAdPosId))
                return false;
            final java.lang.String this$vadPosName = this.getVadPosName();
            final java.lang.String other$vadPosName = other.getVadPosName();
            if (this$vadPosName == null ? other$vadPosName != null : !this$vadPosName.equals(other$vadPosName))
                return false;
            final java.lang.String this$stgId = this.getStgId();
            final java.lang.String other$stgId = other.getStgId();
            if (this$stgId == null ? other$stgId != null : !this$stgId.equals(other$stgId))
                return false;
            final java.lang.String this$stgName = this.getStgName();
            final java.lang.String other$stgName = other.getStgName();
            if (this$stgName == null ? other$stgName != null : !this$stgName.equals(other$stgName))
                return false;
            final java.lang.String this$crowdId = this.getCrowdId();
            final java.lang.String other$crowdId = other.getCrowdId();
            if (this$crowdId == null ? other$crowdId != null : !this$crowdId.equals(other$crowdId))
                return false;
            final java.lang.String this$moduleId = this.getModuleId();
            final java.lang.String other$moduleId = other.getModuleId();
            if (this$moduleId == null ? other$moduleId != null : !this$moduleId.equals(other$moduleId))
                return false;
            final java.lang.String this$moduleName = this.getModuleName();
            final java.lang.String other$moduleName = other.getModuleName();
            if (this$moduleName == null ? other$moduleName != null : !this$moduleName.equals(other$moduleName))
                return false;
            final java.lang.String this$cpAdPosId = this.getCpAdPosId();
            final java.lang.String other$cpAdPosId = other.getCpAdPosId();
            if (this$cpAdPosId == null ? other$cpAdPosId != null : !this$cpAdPosId.equals(other$cpAdPosId))
                return false;
            final java.lang.String this$adPosName = this.getAdPosName();
            final java.lang.String other$adPosName = other.getAdPosName();
            if (this$adPosName == null ? other$adPosName != null : !this$adPosName.equals(other$adPosName))
                return false;
            final java.lang.String this$adPositionTypeName = this.getAdPositionTypeName();
            final java.lang.String other$adPositionTypeName = other.getAdPositionTypeName();
            if (this$adPositionTypeName == null ? other$adPositionTypeName != null : !this$adPositionTypeName.equals(other$adPositionTypeName))
                return false;
            final java.lang.String this$adPlatform = this.getAdPlatform();
            final java.lang.String other$adPlatform = other.getAdPlatform();
            if (this$adPlatform == null ? other$adPlatform != null : !this$adPlatform.equals(other$adPlatform))
                return false;
            final java.lang.String this$adId = this.getAdId();
            final java.lang.String other$adId = other.getAdId();
            if (this$adId == null ? other$adId != null : !this$adId.equals(other$adId)) return false;
            final java.lang.String this$adName = this.getAdName();
            final java.lang.String other$adName = other.getAdName();
            if (this$adName == null ? other$adName != null : !this$adName.equals(other$adName))
                return false;
            final java.lang.String this$adTypeName = this.getAdTypeName();
            final java.lang.String other$adTypeName = other.getAdTypeName();
            if (this$adTypeName == null ? other$adTypeName != null : !this$adTypeName.equals(other$adTypeName))
                return false;
            // Compares the derived key, not the raw field: with maxShowCount 0 or ecpmLimit at
            // Integer.MAX_VALUE both sides read null, so differing stored keys do not matter then.
            final java.lang.String this$recordShowCountKey = this.getRecordShowCountKey();
            final java.lang.String other$recordShowCountKey = other.getRecordShowCountKey();
            if (this$recordShowCountKey == null ? other$recordShowCountKey != null : !this$recordShowCountKey.equals(other$recordShowCountKey))
                return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof PositionConfigItem;
        }

        /**
         * Covers the same fields as equals in a 59-based sum starting at 1, so equal items hash
         * alike.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + (this.isUseModule() ? 79 : 97);
            result = result * PRIME + this.getAdPositionType();
            result = result * PRIME + this.getAdType();
            result = result * PRIME + this.getAdStyle();
            result = result * PRIME + this.getErrorClickRate();
            result = result * PRIME + this.getScreenAdCountDown();
            final long $bestWaiting = this.getBestWaiting();
            // Folds the long by XOR of its high and low halves; for bestWaiting 10000 the high
            // half is 0, so it adds exactly 10000.
            result = result * PRIME + (int) ($bestWaiting >>> 32 ^ $bestWaiting);
            final long $parentBestWaiting = this.getParentBestWaiting();
            result = result * PRIME + (int) ($parentBestWaiting >>> 32 ^ $parentBestWaiting);
            result = result * PRIME + this.getPriorityS();
            result = result * PRIME + this.getWeightL();
            result = result * PRIME + (this.isMultiLvPrice() ? 79 : 97);
            result = result * PRIME + (this.isUseIcon() ? 79 : 97);
            result = result * PRIME + this.getMaxShowCount();
            result = result * PRIME + this.getEcpmLimit();
            result = result * PRIME + this.getProperty();
            result = result * PRIME + this.getMuted();
            result = result * PRIME + (this.isOpenShare() ? 79 : 97);
            // The double is first turned into its bit pattern by doubleToLongBits and then folded
            // like a long.
            final long $revealEcpm = Double.doubleToLongBits(this.getRevealEcpm());
            result = result * PRIME + (int) ($revealEcpm >>> 32 ^ $revealEcpm);
            result = result * PRIME + (this.isShakeStatus() ? 79 : 97);
            final java.lang.Double $thirdEcpm = this.getThirdEcpm();
            // A null thirdEcpm adds 43; a present value adds Double.hashCode.
            result = result * PRIME + ($thirdEcpm == null ? 43 : $thirdEcpm.hashCode());
            final java.lang.String $adProductID = this.getAdProductID();
            result = result * PRIME + ($adProductID == null ? 43 : $adProductID.hashCode());
            final java.lang.String $adPositionID = this.getAdPositionID();
            result = result * PRIME + ($adPositionID == null ? 43 : $adPositionID.hashCode());
            final java.lang.String $vAdPosId = this.getVAdPosId();
            result = result * PRIME + ($vAdPosId == null ? 43 : $vAdPosId.hashCode());
            final java.lang.String $vadPosName = this.getVadPosName();
            result = result * PRIME + ($vadPosName == null ? 43 : $vadPosName.hashCode());
            final java.lang.String $stgId = this.getStgId();
            result = result * PRIME + ($stgId == null ? 43 : $stgId.hashCode());
            final java.lang.String $stgName = this.getStgName();
            result = result * PRIME + ($stgName == null ? 43 : $stgName.hashCode());
            final java.lang.String $crowdId = this.getCrowdId();
            result = result * PRIME + ($crowdId == null ? 43 : $crowdId.hashCode());
            final java.lang.String $moduleId = this.getModuleId();
            result = result * PRIME + ($moduleId == null ? 43 : $moduleId.hashCode());
            final java.lang.String $moduleName = this.getModuleName();
            result = result * PRIME + ($moduleName == null ? 43 : $moduleName.hashCode());
            final java.lang.String $cpAdPosId = this.getCpAdPosId();
            result = result * PRIME + ($cpAdPosId == null ? 43 : $cpAdPosId.hashCode());
            final java.lang.String $adPosName = this.getAdPosName();
            result = result * PRIME + ($adPosName == null ? 43 : $adPosName.hashCode());
            final java.lang.String $adPositionTypeName = this.getAdPositionTypeName();
            result = result * PRIME + ($adPositionTypeName == null ? 43 : $adPositionTypeName.hashCode());
            final java.lang.String $adPlatform = this.getAdPlatform();
            result = result * PRIME + ($adPlatform == null ? 43 : $adPlatform.hashCode());
            final java.lang.String $adId = this.getAdId();
            result = result * PRIME + ($adId == null ? 43 : $adId.hashCode());
            final java.lang.String $adName = this.getAdName();
            result = result * PRIME + ($adName == null ? 43 : $adName.hashCode());
            final java.lang.String $adTypeName = this.getAdTypeName();
            result = result * PRIME + ($adTypeName == null ? 43 : $adTypeName.hashCode());
            // Reads the key through its getter, so hashing can also build and cache the key as a
            // side effect.
            final java.lang.String $recordShowCountKey = this.getRecordShowCountKey();
            result = result * PRIME + ($recordShowCountKey == null ? 43 : $recordShowCountKey.hashCode());
            return result;
        }

        /**
         * Prints only some of the fields: product id, position id, vAdPosId, platform, adId,
         * thirdEcpm, priorityS, weightL, muted, openShare and shakeStatus, each after a piece from
         * StringDecryptor.decrypt.
         */
        @Override
        public String toString() {
            return StringDecryptor.decrypt("")
                    + this.getAdProductID() + StringDecryptor.decrypt("")
                    + this.getAdPositionID() + StringDecryptor.decrypt("") + this.getVAdPosId()
                    + StringDecryptor.decrypt("") + this.getAdPlatform()
                    + StringDecryptor.decrypt("") + this.getAdId()
                    + StringDecryptor.decrypt("") + this.getThirdEcpm()
                    + StringDecryptor.decrypt("") + this.getPriorityS()
                    + StringDecryptor.decrypt("") + this.getWeightL()
                    + StringDecryptor.decrypt("") + this.getMuted()
                    + StringDecryptor.decrypt("") + this.isOpenShare()
                    + StringDecryptor.decrypt("") + this.isShakeStatus()
                    + StringDecryptor.decrypt("");
        }

        /**
         * Deprecated accessor, kept because equals and hashCode still read it.
         */
        @Deprecated
        public boolean isUseModule() {
            return this.useModule;
        }

        public String getAdProductID() {
            return this.adProductID;
        }

        public String getAdPositionID() {
            return this.adPositionID;
        }

        public String getVAdPosId() {
            return this.vAdPosId;
        }

        public String getVadPosName() {
            return this.vadPosName;
        }

        public int getAdPositionType() {
            return this.adPositionType;
        }

        public int getAdType() {
            return this.adType;
        }

        public int getAdStyle() {
            return this.adStyle;
        }

        public String getAdPlatform() {
            return this.adPlatform;
        }

        public String getAdId() {
            return this.adId;
        }

        public String getAdName() {
            return this.adName;
        }

        /**
         * May return null when the payload had no ecpm; a caller that unboxes it into double would
         * throw NullPointerException.
         */
        public Double getThirdEcpm() {
            return this.thirdEcpm;
        }

        public int getPriorityS() {
            return this.priorityS;
        }

        public int getWeightL() {
            return this.weightL;
        }

        public double getRevealEcpm() {
            return this.revealEcpm;
        }

        public String getStgId() {
            return this.stgId;
        }

        public String getStgName() {
            return this.stgName;
        }

        public String getCrowdId() {
            return this.crowdId;
        }

        public String getModuleId() {
            return this.moduleId;
        }

        public String getModuleName() {
            return this.moduleName;
        }

        public int getProperty() {
            return this.property;
        }

        public String getAdPositionTypeName() {
            return this.adPositionTypeName;
        }

        public String getAdPosName() {
            return this.adPosName;
        }

        public String getCpAdPosId() {
            return this.cpAdPosId;
        }

        public int getScreenAdCountDown() {
            return this.screenAdCountDown;
        }

        /**
         * Returns 10000 unless the payload or setBestWaiting changed it.
         */
        public long getBestWaiting() {
            return this.bestWaiting;
        }

        public long getParentBestWaiting() {
            return this.parentBestWaiting;
        }

        public boolean isMultiLvPrice() {
            return this.multiLvPrice;
        }

        public int getErrorClickRate() {
            return this.errorClickRate;
        }

        public boolean isShakeStatus() {
            return this.shakeStatus;
        }

        public boolean isUseIcon() {
            return this.useIcon;
        }

        public int getMaxShowCount() {
            return this.maxShowCount;
        }

        public int getEcpmLimit() {
            return this.ecpmLimit;
        }

        public int getMuted() {
            return this.muted;
        }

        public boolean isOpenShare() {
            return this.openShare;
        }

        public String getAdTypeName() {
            return adTypeName;
        }

        /**
         * Returns null unless both show limits are set; otherwise builds the key once from
         * crowdId, a position id and adId, stores it in recordShowCountKey, and returns that
         * stored value on later calls.
         */
        public String getRecordShowCountKey() {
            // With no show count set there is nothing to track, so no key is made and any stored
            // key stays untouched.
            if (maxShowCount == 0) {
                return null;
            }

            // Integer.MAX_VALUE is the field's default, so an item whose ecpm limit was never set
            // also gets null here.
            if (ecpmLimit == Integer.MAX_VALUE) {
                return null;
            }

            // Built only on the first call after the field is null; later changes to crowdId,
            // vAdPosId, adPositionID or adId do not alter a key already stored.
            if (recordShowCountKey == null) {
                String vadPosId = getVAdPosId();
                // TextUtils.isEmpty is true for null and for an empty string; a non-empty vAdPosId
                // gives the key crowdId, a decrypted separator, vAdPosId, another separator and
                // adId joined by concatenation, where a null crowdId or adId becomes the text
                // null.
                if (!TextUtils.isEmpty(vadPosId)) {
                    // 存在则使用精准匹配
                    recordShowCountKey = crowdId + StringDecryptor.decrypt("") + vadPosId + StringDecryptor.decrypt("") + adId;
                } else {
                    // Reached when vAdPosId is null or empty, so adPositionID takes its place in
                    // the key.
                    StringBuilder builder = new StringBuilder();
                    // crowdId and then adPositionID are each passed to
                    // StringHelper.appendAndDecoded together with the same constant second
                    // argument, in that order.
                    StringHelper.appendAndDecoded(builder, crowdId, "cg==");
                    StringHelper.appendAndDecoded(builder, adPositionID, "cg==");
                    // adId ends the key; StringBuilder.append writes a null adId as the text null.
                    builder.append(adId);
                    // Caching the key means it is built at most once while the field stays
                    // non-null.
                    recordShowCountKey = builder.toString();
                }
            }
            // Returns the stored key, which may be one given through setRecordShowCountKey rather
            // than one built here.
            return recordShowCountKey;
        }

        @Deprecated
        public void setUseModule(final boolean useModule) {
            this.useModule = useModule;
        }

        public void setAdProductID(final String adProductID) {
            this.adProductID = adProductID;
        }

        /**
         * Does not clear a cached show-count key, so a new adPositionID only affects keys built
         * after the field is reset to null.
         */
        public void setAdPositionID(final String adPositionID) {
            this.adPositionID = adPositionID;
        }

        /**
         * Also does not refresh a stored key; whether vAdPosId is empty decides the key layout
         * only when the key is built.
         */
        public void setVAdPosId(final String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public void setVadPosName(final String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public void setAdPositionType(final int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public void setAdType(final int adType) {
            this.adType = adType;
        }

        public void setAdStyle(final int adStyle) {
            this.adStyle = adStyle;
        }

        public void setAdPlatform(final String adPlatform) {
            this.adPlatform = adPlatform;
        }

        /**
         * A new adId leaves any already cached recordShowCountKey as it was.
         */
        public void setAdId(final String adId) {
            this.adId = adId;
        }

        public void setAdName(final String adName) {
            this.adName = adName;
        }

        public void setAdTypeName(final String adTypeName) {
            this.adTypeName = adTypeName;
        }

        public void setThirdEcpm(final Double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public void setPriorityS(final int priorityS) {
            this.priorityS = priorityS;
        }

        public void setWeightL(final int weightL) {
            this.weightL = weightL;
        }

        public void setRevealEcpm(final double revealEcpm) {
            this.revealEcpm = revealEcpm;
        }

        public void setStgId(final String stgId) {
            this.stgId = stgId;
        }

        public void setStgName(final String stgName) {
            this.stgName = stgName;
        }

        /**
         * A new crowdId leaves any already cached recordShowCountKey as it was.
         */
        public void setCrowdId(final String crowdId) {
            this.crowdId = crowdId;
        }

        public void setModuleId(final String moduleId) {
            this.moduleId = moduleId;
        }

        public void setModuleName(final String moduleName) {
            this.moduleName = moduleName;
        }

        public void setProperty(final int property) {
            this.property = property;
        }

        public void setAdPositionTypeName(final String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public void setAdPosName(final String adPosName) {
            this.adPosName = adPosName;
        }

        public void setCpAdPosId(final String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public void setScreenAdCountDown(final int screenAdCountDown) {
            this.screenAdCountDown = screenAdCountDown;
        }

        /**
         * Any long is accepted; negative values are stored and folded into the hash like others.
         */
        public void setBestWaiting(final long bestWaiting) {
            this.bestWaiting = bestWaiting;
        }

        public void setParentBestWaiting(final long parentBestWaiting) {
            this.parentBestWaiting = parentBestWaiting;
        }

        public void setMultiLvPrice(final boolean multiLvPrice) {
            this.multiLvPrice = multiLvPrice;
        }

        public void setErrorClickRate(final int errorClickRate) {
            this.errorClickRate = errorClickRate;
        }

        public void setShakeStatus(final boolean shakeStatus) {
            this.shakeStatus = shakeStatus;
        }

        public void setUseIcon(final boolean useIcon) {
            this.useIcon = useIcon;
        }

        /**
         * Setting 0 makes getRecordShowCountKey return null but keeps the stored key, so setting a
         * non-zero count again returns that old key.
         */
        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        /**
         * Setting Integer.MAX_VALUE hides the key the same way setting maxShowCount to 0 does.
         */
        public void setEcpmLimit(final int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public void setMuted(int muted) {
            this.muted = muted;
        }

        public void setOpenShare(boolean openShare) {
            this.openShare = openShare;
        }

        /**
         * A non-null value is returned as is once both limits are set; passing null makes the next
         * getRecordShowCountKey call build the key again from the current fields.
         */
        public void setRecordShowCountKey(String recordShowCountKey) {
            this.recordShowCountKey = recordShowCountKey;
        }
    }
}
