/*
 * Holds one ad's statistics record as mutable fields behind getters and setters.
 * makeCommonStatisticsAdBean fills it from one PositionConfigBean, and callers then add request
 * and display timestamps, cache and pool comparison values, limit details and ad material. The
 * duration getters compute elapsed milliseconds from pairs of stored marks, or from
 * SystemClock.uptimeMillis() against startShowTime. They return 0 when the start mark is unset and
 * clamp negative gaps to 0. equals and hashCode start from the superclass results and then fold in
 * this class's fields, and toString prints them through labels produced by
 * StringDecryptor.decrypt. Several fields start at sentinels such as -1, -1.0 or
 * Integer.MAX_VALUE, and isOpenShare is gated by AdConfigManager.isAdFrequencyEnabled() both at
 * construction and in its setter.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import android.os.SystemClock;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：统计广告参数
 *
 */
@Keep
public class StatisticsAdBean extends StatisticsAdBaseBean {

    /*************** 统计事件参数 ***************/
    public static final String STG_FROM_REQUEST = StringDecryptor.decrypt("");
    /**
     * Each STG_FROM_ and AD_FROM_ value comes from a StringDecryptor.decrypt call that runs when
     * the class is initialised, not from a literal. That makes them ordinary static fields, not
     * compile-time constants, so they cannot serve as switch case labels; compare them with
     * equals.
     */
    public static final String STG_FROM_CACHE = StringDecryptor.decrypt("");
    public static final String STG_FROM_REQUEST_COMPARE_ECPM = StringDecryptor.decrypt("");
    public static final String STG_FROM_HIGH_ECPM_POOL = StringDecryptor.decrypt("");

    /**
     * 广告由缓存还是实时请求而来
     */
    public static final String AD_FROM_REQUEST = StringDecryptor.decrypt("");
    public static final String AD_FROM_CACHE = StringDecryptor.decrypt("");


    /**
     * 广告预加载类型
     */
    public static final int PRELOAD_TYPE_REAL_TIME_REQUEST = 0;
    /**
     * The PRELOAD_TYPE_ values run from 0 to 4 and describe the preloadType field. setPreloadType
     * stores any int without checking this range. A newly constructed bean reports 0, which reads
     * as PRELOAD_TYPE_REAL_TIME_REQUEST.
     */
    public static final int PRELOAD_TYPE_START_PRELOAD = 1;
    public static final int PRELOAD_TYPE_PRELOAD_AFTER_IMPRESSION = 2;
    public static final int PRELOAD_TYPE_CACHE_COMPARISON = 3;
    public static final int PRELOAD_TYPE_FILL_HIGH_ECPM = 4;

    /**
     * 限制维度
     */
    public static final int LIMIT_PRODUCT = 1;//产品维度
    /**
     * The LIMIT_ values 1 to 4 describe limitType. Because limitType is a plain int that starts at
     * 0, a bean on which setLimitType was never called matches none of these dimensions.
     */
    public static final int LIMIT_AD_POS_TYPE = 2;//广告位类型维度
    public static final int LIMIT_SOURCE = 3;//广告源维度
    public static final int LIMIT_CODE_BIT = 4;//代码位维度

    /**
     * 填充类型
     */
    public static final int FILL_TYPE_NORMAL = 0;//正常
    /**
     * The FILL_TYPE_ values describe fillType. Since fillType starts at 0, a bean whose fill type
     * was never set reads as FILL_TYPE_NORMAL rather than as unknown.
     */
    public static final int FILL_TYPE_V_AD_POS = 1;//vAdPos填充
    public static final int FILL_TYPE_AD_SHARE_POOL = 2; //广告池填充
    public static final int FILL_TYPE_HIGH_ECPM_POOL = 3;//高ecpm池填充

    /**
     * 广告池缓存事件的类型：广告已过期
     */
    public static final int CACHE_EVENT_EXPIRED = 1;
    /**
     * 缓存广告已展现
     */
    public static final int CACHE_EVENT_HAD_SHOW = 2;
    /**
     * 移除缓存广告
     */
    public static final int CACHE_EVENT_REMOVE = 3;

    /**
     * 默认值 当前字段无意义
     */
    public static final int NOT_SET = -1;


    /**
     * None of these descriptive fields is validated on set, and every one of them takes part in
     * equals and hashCode. Changing any of them after the bean has been placed in a hash-based
     * collection changes its hash code while it sits there.
     */
    private String adAppDeveloperName;
    private String adAppName;
    private String adAppPackageName;
    private String adDesc;
    /**
     * adEcpm and adEcpmReveal are read together by getTrueEcpm, which falls back to adEcpmReveal
     * only when adEcpm is exactly 0.0. Both default to 0.0, so an untouched bean reports a true
     * eCPM of 0.0.
     */
    private double adEcpm;
    private double adEcpmReveal;
    private String adFromId;
    private String adIcon;
    private String adImage;
    private String adMode;
    private String adModule;
    private String adModuleName;
    private String adReflectionAbnormalClassName;
    private String adStyle;
    private String adStyleName;
    private String adTitle;
    /**
     * adType is a plain int compared with != in equals and added directly into hashCode. It starts
     * at 0 until setAdType is called.
     */
    private int adType;
    private String aderIds;
    private int configResultCode;
    private String configResultMessage;
    private String crowdId;
    /**
     * Although deprecated, csjRequestId is still compared in equals, mixed into hashCode and
     * printed by toString. A value left here therefore still makes two otherwise identical beans
     * unequal.
     */
    @Deprecated
    private String csjRequestId;
    /**
     * fillCount, unitRequestNum and impressionOrder are stored as given. No code here increments
     * them, so any counting is done by the caller before calling the setter.
     */
    private int fillCount;
    private int fillType;
    private int impressionOrder;
    private String impressionType;
    /**
     * isCilckSame, isSameResource and isShowWithView are boxed Booleans, so null can stand for
     * "not recorded". equals treats null as equal only to null, and hashCode uses 43 for null.
     * Unboxing a null one into a boolean throws NullPointerException.
     */
    private Boolean isCilckSame;
    /**
     * The primitive flags from isInstall to isUseLocalStg default to false. In hashCode each
     * contributes 79 when true and 97 when false, so flipping one always changes that term.
     */
    private boolean isInstall;
    /**
     * isPredict is filled by the factory from positionConfigBean.isAlgStrategy(), so the flag and
     * its source carry different names for the same value.
     */
    private boolean isPredict;
    private Boolean isSameResource;
    private Boolean isShowWithView;
    private boolean isSourceRequestUpload;
    private boolean isSubPackage;
    /**
     * isUseLocalStg is filled by the factory from positionConfigBean.isCache(); the getter and
     * setter drop the "is" prefix from the setter name.
     */
    private boolean isUseLocalStg;
    /**
     * limitType holds one of the LIMIT_ values or 0 when never set; it is compared and hashed as a
     * plain int.
     */
    private int limitType;
    private String mediation;
    private String mediationId;
    private String placementRequestId;
    private String priority;
    private String projectId;
    /**
     * promotionPrdEcpm is a boxed Double and stays null until setPromotionPrdEcpm is called.
     * equals uses Double.equals on it, which matches bit patterns the same way Double.compare does
     * for the primitive eCPM fields.
     */
    private Double promotionPrdEcpm;
    private String sourceId;
    private String stgId;
    private String stgName;
    private String stgType;
    /**
     * unitRequestNum is compared in equals and printed in toString next to unitRequestType. The
     * two are independent fields and are never cross-checked.
     */
    private int unitRequestNum;
    private String unitRequestType;
    /**
     * weight is stored as given; nothing here normalises it or checks it against priority.
     */
    private int weight;

    //广告请求耗时
    private long startRequestTime;//广告请求开始时间
    /**
     * finishRequestTime is the end mark for getAdRequestTake and the start mark for
     * getAdImpressionTake. While it is 0, getAdImpressionTake returns 0 whatever startShowTime
     * holds.
     */
    private long finishRequestTime;//广告请求完成时间
    //广告实时请求物料耗时
    private long s2sRequestPriceTime;//实时请求价格完成时间
    /**
     * getS2SRequestMaterialTake uses s2sStartRequestMaterialTime as its gate. While this mark is 0
     * or negative, that duration is 0 even if s2sRequestMaterialTime is set.
     */
    private long s2sStartRequestMaterialTime;//开始请求物料时间
    private long s2sRequestMaterialTime;//请求物料完成时间



    //接入方配置的广告展示时间
    private Long beforeShowTime;
    //广告展示开始时间
    private long startShowTime;

    //分层瀑布流
    private long stratifyBestWaiting = -1L;        //最优未缓存等待的定时器间隔

    //当前缓存的placementId
    private String cachePlacementId;
    //当前缓存的广告源id
    private String cacheSourceId;
    //当前缓存的广告位配置优先级
    private String cachePlacementPriority;
    //当前缓存的广告位竞价ecpm
    private double cachePlacementEcpm = -1.0;
    //当前请求的placementId
    private String currentPlacementId;
    //当前请求的广告源id
    private String currentSourceId;
    //当前请求的广告位配置优先级
    private String currentPlacementPriority;
    //当前请求的placementEcpm
    private double currentPlacementEcpm = -1.0;

    //广告池广告优先展示
    private double adPoolCachePlacementEcpm = -1.0;         //广告池缓存ECPM
    /**
     * Both pool eCPM fields start at -1.0 rather than 0.0. equals compares them with
     * Double.compare, so -1.0 and 0.0 differ, and so do 0.0 and -0.0.
     */
    private double winAdPoolCachePlacementEcpm = -1.0;      //广告池缓存赢价ECPM

    /**
     * showLimit starts at 0 and is replaced by positionConfigBean.getShowLimit() in
     * makeCommonStatisticsAdBean. A bean built with new keeps 0.
     */
    private int showLimit = 0;                   //展示频率
    /**
     * ecpmLimit starts at Integer.MAX_VALUE so that a bean not built by the factory carries the
     * largest possible threshold. makeCommonStatisticsAdBean overwrites it with the configured
     * limit.
     */
    private int ecpmLimit = Integer.MAX_VALUE;   //Ecpm阈值

    //以下ad信息
    private int adSdkVersionCode;                                       // 该广告业务的中间层SDK 版本code
    /**
     * adSdkVersionName and adSdkVersionCode are independent fields. Setting one does not derive or
     * check the other.
     */
    private String adSdkVersionName;                                    // 该广告业务的中间层SDK 版本name

    /**
     * 今日展示次数
     */
    private int todayImpTimes;
    /**
     * 总展示次数
     */
    private int totalImpTimes;

    /**
     * 填充的广告位
     */
    private String fillAdpos;

    /**
     * The field is reached through getMSessionId and setMSessionId, whose names keep the leading
     * M.
     */
    private String mSessionId;//会话ID

    //缓存耗时
    private long cacheTake;

    /**
     * The field initialiser calls AdConfigManager.isAdFrequencyEnabled() once per construction, so
     * each bean captures the setting as it was when the bean was created. A later change to that
     * setting affects this bean only through setOpenShare, which checks the setting again.
     */
    private boolean isOpenShare = AdConfigManager.isAdFrequencyEnabled(); //是否开启共享
    private String advertiser;                // 广告商

    /**
     * preloadType starts at 0, equal to PRELOAD_TYPE_REAL_TIME_REQUEST, until setPreloadType
     * stores another value.
     */
    private int preloadType;      //广告预加载的具体类型

    /*** 限制的广告id*/
    private List<String> limitAdId;

    /*** 广告源会话id*/
    private String sourceSessionId;

    /**
     * limitStg is a single String, while limitPlatform and limitAdId beside it are lists. All
     * three are stored exactly as passed in.
     */
    private String limitStg;//限制的策略

    /**
     * setLimitPlatform keeps the caller's list object itself. Later changes to that list show up
     * here and change what equals and hashCode see.
     */
    private List<String> limitPlatform;//按平台限制

    //广告池广告展示时的缓存池信息
    private String cachePoolStrWhenAdShow;
    //广告池广告位id
    private String adpoolAdposId;
    //封装数据上报公共信息
    private JSONObject eventDataJsonObject;
    //产生当前广告数据的adWorker的hashCode
    private int targetAdWorkerHashCode = -1;
    //预估ecpm
    private String predictEcpm;
    //预估id
    private String predictId;
    /**
     * 广告位id
     */
    private String placementId;

    /**
     * Builds a new bean pre-filled from one ad position's configuration: position ids and names,
     * position type, strategy, crowd, module, show and eCPM limits, the cache flag and the
     * prediction data. Every other field keeps its declared default, for example
     * cachePlacementEcpm -1.0 and targetAdWorkerHashCode -1. positionConfigBean must not be null,
     * since its getters are called directly.
     */
    public static StatisticsAdBean makeCommonStatisticsAdBean(PositionConfigBean positionConfigBean) {
        StatisticsAdBean statisticsAdBean = new StatisticsAdBean();

        // These first calls use setters that this class does not declare, so they write into
        // StatisticsAdBaseBean. getCpAdPosId feeds setAdPosDbId, so the two names hold the same
        // value here.
        statisticsAdBean.setAdPosDbId(positionConfigBean.getCpAdPosId());
        statisticsAdBean.setvAdPosId(positionConfigBean.getVAdPosId());
        statisticsAdBean.setvAdPosName(positionConfigBean.getVadPosName());
        statisticsAdBean.setAdPosName(positionConfigBean.getAdPosName());

        // Position type, strategy id and name, crowd and module come straight from the
        // configuration. Nothing here checks them for null or empty values.
        statisticsAdBean.setAdPositionType(positionConfigBean.getAdPositionType());
        statisticsAdBean.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
        statisticsAdBean.setStgId(positionConfigBean.getStgId());
        statisticsAdBean.setStgName(positionConfigBean.getStgName());
        statisticsAdBean.setCrowdId(positionConfigBean.getCrowdId());
        statisticsAdBean.setAdModule(positionConfigBean.getModuleId());
        statisticsAdBean.setAdModuleName(positionConfigBean.getModuleName());
        // These two calls replace the declared defaults of Integer.MAX_VALUE for ecpmLimit and 0
        // for showLimit with the configured limits.
        statisticsAdBean.setEcpmLimit(positionConfigBean.getEcpmLimit());
        statisticsAdBean.setShowLimit(positionConfigBean.getShowLimit());
        // isCache() on the configuration becomes useLocalStg here; the two names carry the same
        // flag.
        statisticsAdBean.setUseLocalStg(positionConfigBean.isCache());

        // The prediction flag, the predicted eCPM map and the prediction id are copied together.
        // getPredictEcpmMap() goes through the Map overload of setPredictEcpm, which flattens it
        // into text.
        statisticsAdBean.setPredict(positionConfigBean.isAlgStrategy());
        // Because setPredictEcpm turns a null map into empty text, predictEcpm on a bean from this
        // factory is never null.
        statisticsAdBean.setPredictEcpm(positionConfigBean.getPredictEcpmMap());
        statisticsAdBean.setPredictId(positionConfigBean.getPredictId());

        // The bean is returned for the caller to complete with request, cache and display data.
        return statisticsAdBean;
    }

    public String getAdAppDeveloperName() {
        return adAppDeveloperName;
    }

    public String getAdAppName() {
        return adAppName;
    }

    public String getAdAppPackageName() {
        return adAppPackageName;
    }

    public String getAdDesc() {
        return adDesc;
    }

    /**
     * Returns the raw adEcpm, which may be 0.0. Use getTrueEcpm when the revealed eCPM should
     * stand in for a zero.
     */
    public double getAdEcpm() {
        return adEcpm;
    }

    public double getAdEcpmReveal() {
        return adEcpmReveal;
    }

    public String getAdFromId() {
        return adFromId;
    }

    public String getAdIcon() {
        return adIcon;
    }

    public String getAdImage() {
        return adImage;
    }

    public String getAdMode() {
        return adMode;
    }

    public String getAdModule() {
        return adModule;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    public double getAdPoolCachePlacementEcpm() {
        return adPoolCachePlacementEcpm;
    }

    public String getAdReflectionAbnormalClassName() {
        return adReflectionAbnormalClassName;
    }

    public int getAdSdkVersionCode() {
        return adSdkVersionCode;
    }

    public String getAdSdkVersionName() {
        return adSdkVersionName;
    }

    public String getAdStyle() {
        return adStyle;
    }

    public String getAdStyleName() {
        return adStyleName;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public int getAdType() {
        return adType;
    }

    public String getAderIds() {
        return aderIds;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    /**
     * Returns null until setBeforeShowTime is called. A caller that unboxes the result to long
     * must check for null first, as getAdImpressingTake does.
     */
    public Long getBeforeShowTime() {
        return beforeShowTime;
    }

    public String getCacheSourceId() {
        return cacheSourceId;
    }

    public long getCacheTake() {
        return cacheTake;
    }

    public int getConfigResultCode() {
        return configResultCode;
    }

    public String getConfigResultMessage() {
        return configResultMessage;
    }

    public String getCrowdId() {
        return crowdId;
    }

    @Deprecated
    public String getCsjRequestId() {
        return csjRequestId;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public String getFillAdpos() {
        return fillAdpos;
    }

    public int getFillCount() {
        return fillCount;
    }

    public int getFillType() {
        return fillType;
    }

    public long getFinishRequestTime() {
        return finishRequestTime;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    public String getImpressionType() {
        return impressionType;
    }

    /**
     * Returns the boxed value, which may be null. Writing it in an if condition unboxes it and
     * throws when null.
     */
    public Boolean getIsCilckSame() {
        return isCilckSame;
    }

    public Boolean getIsSameResource() {
        return isSameResource;
    }

    public Boolean getIsShowWithView() {
        return isShowWithView;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list alter this bean's
     * equals and hashCode.
     */
    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public int getLimitType() {
        return limitType;
    }

    public String getMediation() {
        return mediation;
    }

    public String getMediationId() {
        return mediationId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getPlacementRequestId() {
        return placementRequestId;
    }

    public String getPredictEcpm() {
        return predictEcpm;
    }

    public String getPriority() {
        return priority;
    }

    public int getPreloadType() {
        return preloadType;
    }

    public String getProjectId() {
        return projectId;
    }

    public long getS2sRequestMaterialTime() {
        return s2sRequestMaterialTime;
    }

    public long getS2sRequestPriceTime() {
        return s2sRequestPriceTime;
    }

    public long getS2sStartRequestMaterialTime() {
        return s2sStartRequestMaterialTime;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceSessionId() {
        return sourceSessionId;
    }

    public long getStartRequestTime() {
        return startRequestTime;
    }

    /**
     * startShowTime is the start mark for the click, reward, reward-close and close durations,
     * which subtract it from SystemClock.uptimeMillis(). It is also the end mark for
     * getAdImpressionTake and getAdImpressingTake.
     */
    public long getStartShowTime() {
        return startShowTime;
    }

    public String getStgId() {
        return stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public String getStgType() {
        return stgType;
    }

    /**
     * Starts at -1L. In hashCode, -1L folds to 0, the same contribution as 0L, though equals still
     * tells the two apart.
     */
    public long getStratifyBestWaiting() {
        return stratifyBestWaiting;
    }

    /**
     * Starts at -1 until setTargetAdWorkerHashCode is called. The value is added directly into
     * hashCode.
     */
    public int getTargetAdWorkerHashCode() {
        return targetAdWorkerHashCode;
    }

    public int getTodayImpTimes() {
        return todayImpTimes;
    }

    public int getTotalImpTimes() {
        return totalImpTimes;
    }

    //ecpm为0时取展示ecpm
    public double getTrueEcpm() {
        // Reads adEcpm through its getter, so a subclass overriding getAdEcpm changes this result
        // too.
        double adEcpm = getAdEcpm();
        // Example: adEcpm 0.0 and adEcpmReveal 12.5 give 12.5, while adEcpm 8.0 gives 8.0 whatever
        // adEcpmReveal is. -0.0 == 0.0 is true, so a negative zero also falls back. A NaN adEcpm
        // is returned unchanged because NaN == 0.0 is false.
        return adEcpm == 0.0 ? getAdEcpmReveal() : adEcpm;
    }


    public int getUnitRequestNum() {
        return unitRequestNum;
    }

    public String getUnitRequestType() {
        return unitRequestType;
    }

    public int getWeight() {
        return weight;
    }

    public double getWinAdPoolCachePlacementEcpm() {
        return winAdPoolCachePlacementEcpm;
    }

    public boolean isInstall() {
        return isInstall;
    }

    public boolean isPredict() {
        return isPredict;
    }

    public boolean isSourceRequestUpload() {
        return isSourceRequestUpload;
    }

    public boolean isSubPackage() {
        return isSubPackage;
    }

    public void setAdAppDeveloperName(String adAppDeveloperName) {
        this.adAppDeveloperName = adAppDeveloperName;
    }

    public void setAdAppName(String adAppName) {
        this.adAppName = adAppName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public void setAdEcpm(double adEcpm) {
        this.adEcpm = adEcpm;
    }

    public void setAdEcpmReveal(double adEcpmReveal) {
        this.adEcpmReveal = adEcpmReveal;
    }

    public void setAdFromId(String adFromId) {
        this.adFromId = adFromId;
    }

    public void setAdIcon(String adIcon) {
        this.adIcon = adIcon;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public void setAdMode(String adMode) {
        this.adMode = adMode;
    }

    public void setAdModule(String adModule) {
        this.adModule = adModule;
    }

    public void setAdModuleName(String adModuleName) {
        this.adModuleName = adModuleName;
    }

    public void setAdPoolCachePlacementEcpm(double adPoolCachePlacementEcpm) {
        this.adPoolCachePlacementEcpm = adPoolCachePlacementEcpm;
    }

    public void setAdReflectionAbnormalClassName(String adReflectionAbnormalClassName) {
        this.adReflectionAbnormalClassName = adReflectionAbnormalClassName;
    }

    public void setAdSdkVersionCode(int adSdkVersionCode) {
        this.adSdkVersionCode = adSdkVersionCode;
    }

    public void setAdSdkVersionName(String adSdkVersionName) {
        this.adSdkVersionName = adSdkVersionName;
    }

    public void setAdStyle(String adStyle) {
        this.adStyle = adStyle;
    }

    public void setAdStyleName(String adStyleName) {
        this.adStyleName = adStyleName;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setAderIds(String aderIds) {
        this.aderIds = aderIds;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    /**
     * Takes a primitive long and boxes it, so once this setter has run the field can no longer
     * return to null through it. Storing 0 or a negative value still leaves getAdImpressingTake at
     * 0, because that method requires a positive mark.
     */
    public void setBeforeShowTime(long beforeShowTime) {
        this.beforeShowTime = beforeShowTime;
    }

    /**
     * cachePlacementId and the cache priority and eCPM fields that follow are plain stored values.
     * Nothing here keeps them consistent with the current* fields they sit beside.
     */
    public String getCachePlacementId() {
        return cachePlacementId;
    }

    public void setCachePlacementId(String cachePlacementId) {
        this.cachePlacementId = cachePlacementId;
    }

    public String getCachePlacementPriority() {
        return cachePlacementPriority;
    }

    public void setCachePlacementPriority(String cachePlacementPriority) {
        this.cachePlacementPriority = cachePlacementPriority;
    }

    public double getCachePlacementEcpm() {
        return cachePlacementEcpm;
    }

    /**
     * cachePlacementEcpm starts at -1.0 and currentPlacementEcpm likewise. Both are compared with
     * Double.compare in equals and hashed through doubleToLongBits.
     */
    public void setCachePlacementEcpm(double cachePlacementEcpm) {
        this.cachePlacementEcpm = cachePlacementEcpm;
    }

    public void setCacheSourceId(String cacheSourceId) {
        this.cacheSourceId = cacheSourceId;
    }

    public void setCacheTake(long cacheTake) {
        this.cacheTake = cacheTake;
    }

    public String getCurrentPlacementId() {
        return currentPlacementId;
    }

    public void setCurrentPlacementId(String currentPlacementId) {
        this.currentPlacementId = currentPlacementId;
    }

    public String getCurrentSourceId() {
        return currentSourceId;
    }

    public void setCurrentSourceId(String currentSourceId) {
        this.currentSourceId = currentSourceId;
    }

    public String getCurrentPlacementPriority() {
        return currentPlacementPriority;
    }

    public void setCurrentPlacementPriority(String currentPlacementPriority) {
        this.currentPlacementPriority = currentPlacementPriority;
    }

    public double getCurrentPlacementEcpm() {
        return currentPlacementEcpm;
    }

    /**
     * Any double is accepted, including NaN. equals treats two NaN values as equal because it uses
     * Double.compare.
     */
    public void setCurrentPlacementEcpm(double currentPlacementEcpm) {
        this.currentPlacementEcpm = currentPlacementEcpm;
    }

    public void setConfigResultCode(int configResultCode) {
        this.configResultCode = configResultCode;
    }

    public void setConfigResultMessage(String configResultMessage) {
        this.configResultMessage = configResultMessage;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    @Deprecated
    public void setCsjRequestId(String csjRequestId) {
        this.csjRequestId = csjRequestId;
    }

    /**
     * Replaces the Integer.MAX_VALUE default. No bound is checked, so a negative limit is stored
     * as given.
     */
    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public void setFillAdpos(String fillAdpos) {
        this.fillAdpos = fillAdpos;
    }

    public void setFillCount(int fillCount) {
        this.fillCount = fillCount;
    }

    public void setFillType(int fillType) {
        this.fillType = fillType;
    }

    public void setFinishRequestTime(long finishRequestTime) {
        this.finishRequestTime = finishRequestTime;
    }

    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
    }

    public void setImpressionType(String impressionType) {
        this.impressionType = impressionType;
    }

    /**
     * The field is named isInstall while the setter drops the prefix. Both refer to the same
     * primitive flag, which defaults to false.
     */
    public void setInstall(boolean install) {
        isInstall = install;
    }

    public void setIsCilckSame(Boolean isCilckSame) {
        this.isCilckSame = isCilckSame;
    }

    public void setIsSameResource(Boolean isSameResource) {
        this.isSameResource = isSameResource;
    }

    public void setIsShowWithView(Boolean isShowWithView) {
        this.isShowWithView = isShowWithView;
    }

    /**
     * Stores the caller's list without copying. A null list is allowed and is compared and hashed
     * as null.
     */
    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setMediation(String mediation) {
        this.mediation = mediation;
    }

    public void setMediationId(String mediationId) {
        this.mediationId = mediationId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setPlacementRequestId(String placementRequestId) {
        this.placementRequestId = placementRequestId;
    }

    /**
     * Sets the same flag that makeCommonStatisticsAdBean fills from isAlgStrategy().
     */
    public void setPredict(boolean predict) {
        isPredict = predict;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * Stores any int. Only the PRELOAD_TYPE_ values 0 to 4 have names in this class.
     */
    public void setPreloadType(int preloadType) {
        this.preloadType = preloadType;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setS2sRequestMaterialTime(long s2sRequestMaterialTime) {
        this.s2sRequestMaterialTime = s2sRequestMaterialTime;
    }

    public void setS2sRequestPriceTime(long s2sRequestPriceTime) {
        this.s2sRequestPriceTime = s2sRequestPriceTime;
    }

    public void setS2sStartRequestMaterialTime(long s2sStartRequestMaterialTime) {
        this.s2sStartRequestMaterialTime = s2sStartRequestMaterialTime;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceRequestUpload(boolean sourceRequestUpload) {
        isSourceRequestUpload = sourceRequestUpload;
    }

    public void setSourceSessionId(String sourceSessionId) {
        this.sourceSessionId = sourceSessionId;
    }

    /**
     * A value of 0 or less turns off both getAdRequestTake and getS2SRequestPriceTake, since each
     * returns 0 when startRequestTime is not positive.
     */
    public void setStartRequestTime(long startRequestTime) {
        this.startRequestTime = startRequestTime;
    }

    /**
     * The click, reward, reward-close and close durations subtract this value from
     * SystemClock.uptimeMillis(), so it is only comparable when taken from that same clock. A
     * System.currentTimeMillis() value is far larger than uptime, so the difference goes negative
     * and clamps to 0.
     */
    public void setStartShowTime(long startShowTime) {
        this.startShowTime = startShowTime;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public void setStgType(String stgType) {
        this.stgType = stgType;
    }

    /**
     * Overwrites the -1L default. The value is stored and printed but never read by the duration
     * getters.
     */
    public void setStratifyBestWaiting(long stratifyBestWaiting) {
        this.stratifyBestWaiting = stratifyBestWaiting;
    }

    public void setSubPackage(boolean subPackage) {
        isSubPackage = subPackage;
    }

    /**
     * Overwrites the -1 default. equals compares it as an int, so two beans produced by different
     * workers differ here.
     */
    public void setTargetAdWorkerHashCode(int targetAdWorkerHashCode) {
        this.targetAdWorkerHashCode = targetAdWorkerHashCode;
    }

    public void setTodayImpTimes(int todayImpTimes) {
        this.todayImpTimes = todayImpTimes;
    }

    public void setTotalImpTimes(int totalImpTimes) {
        this.totalImpTimes = totalImpTimes;
    }


    public void setUnitRequestNum(int unitRequestNum) {
        this.unitRequestNum = unitRequestNum;
    }

    public void setUnitRequestType(String unitRequestType) {
        this.unitRequestType = unitRequestType;
    }

    public boolean isUseLocalStg() {
        return isUseLocalStg;
    }

    public void setUseLocalStg(boolean useLocalStg) {
        isUseLocalStg = useLocalStg;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setWinAdPoolCachePlacementEcpm(double winAdPoolCachePlacementEcpm) {
        this.winAdPoolCachePlacementEcpm = winAdPoolCachePlacementEcpm;
    }

    /**
     * Accessor for mSessionId, named with the field's leading M kept as is.
     */
    public String getMSessionId() {
        return mSessionId;
    }

    public void setMSessionId(String mSessionId) {
        this.mSessionId = mSessionId;
    }

    public String getAdpoolAdposId() {
        return adpoolAdposId;
    }

    public void setAdpoolAdposId(String adpoolAdposId) {
        this.adpoolAdposId = adpoolAdposId;
    }

    public void setCachePoolStrWhenAdShow(String cachePoolStrWhenAdShow) {
        this.cachePoolStrWhenAdShow = cachePoolStrWhenAdShow;
    }

    public String getCachePoolStrWhenAdShow() {
        return cachePoolStrWhenAdShow;
    }

    public JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }

    /**
     * Stores the caller's JSONObject without copying. equals and hashCode then use JSONObject's
     * own equals and hashCode on it.
     */
    public void setEventDataJsonObject(JSONObject eventDataJsonObject) {
        this.eventDataJsonObject = eventDataJsonObject;
    }


    /**
     * AdConfigManager.isAdFrequencyEnabled() is checked again on every call. Example: with the
     * setting off, setOpenShare(true) stores false; with it on, the argument is stored as given.
     */
    public void setOpenShare(boolean openShare) {
        isOpenShare = AdConfigManager.isAdFrequencyEnabled() ? openShare : false;
    }

    /**
     * Reflects the value captured at construction or at the last setOpenShare call, not a fresh
     * reading of the configuration.
     */
    public boolean isOpenShare() {
        return isOpenShare;
    }

    //接入方展示时间到实际展示时间的耗时
    public long getAdImpressingTake() {
        // beforeShowTime is tested for null before it is unboxed, which avoids a
        // NullPointerException when the caller never set it. Both marks must be positive, or the
        // method returns 0.
        if (beforeShowTime != null && beforeShowTime > 0 && startShowTime > 0) {
            // Example: beforeShowTime 1000 and startShowTime 1250 give 250. With startShowTime 900
            // the gap is -100, which Math.max turns into 0.
            long adImpressingTake = Math.max(0, startShowTime - beforeShowTime);
            //耗时描述，未输出
            String message = StringDecryptor.decrypt("") + beforeShowTime + StringDecryptor.decrypt("") + startShowTime + StringDecryptor.decrypt("") + adImpressingTake + StringDecryptor.decrypt("");
            return adImpressingTake;
        } else {
            // Any unset or non-positive mark lands here and gives 0, so 0 can mean either missing
            // data or an instant display.
            return 0;
        }
    }

    //广告展示耗时
    public long getAdImpressionTake() {
        // Only finishRequestTime is checked. If startShowTime is still 0, the subtraction is
        // negative and becomes 0. Example: finishRequestTime 5000 and startShowTime 5300 give 300.
        return finishRequestTime <= 0 ? 0 : Math.max(0, startShowTime - finishRequestTime);
    }

    //广告点击耗时
    public long getAdClickTake() {
        // Reads the clock on each call, so the result is the time from display start to the moment
        // of the call. Example: startShowTime 10000 and uptimeMillis 13500 give 3500. Calling it
        // again later returns a larger number.
        return startShowTime <= 0 ? 0 : Math.max(0, SystemClock.uptimeMillis() - startShowTime);
    }

    //广告奖励耗时
    public long getAdRewardTake() {
        // Same formula as getAdClickTake. The result depends only on when the caller invokes it,
        // so it must be called at the reward event itself.
        return startShowTime <= 0 ? 0 : Math.max(0, SystemClock.uptimeMillis() - startShowTime);
    }

    //奖励广告关闭耗时
    public long getAdRewardCloseTake() {
        // Same formula again, read at the moment the rewarded ad's close is handled.
        return startShowTime <= 0 ? 0 : Math.max(0, SystemClock.uptimeMillis() - startShowTime);
    }

    //广告关闭耗时
    public long getAdCloseTake() {
        // Same formula again. Because none of these four methods stores its result, a later call
        // cannot recover the earlier value.
        return startShowTime <= 0 ? 0 : Math.max(0, SystemClock.uptimeMillis() - startShowTime);
    }

    /**
     * Request duration. Example: startRequestTime 2000 and finishRequestTime 2600 give 600. If the
     * request never finished and finishRequestTime is 0, the difference is -2000 and clamps to 0.
     */
    public long getAdRequestTake() {
        return startRequestTime <= 0 ? 0 : Math.max(0, finishRequestTime - startRequestTime);
    }

    //实时请求物料耗时
    public long getS2SRequestMaterialTake() {
        // Gated on the material start mark. Example: start 4000 and s2sRequestMaterialTime 4400
        // give 400, and an unset end mark gives 0.
        return s2sStartRequestMaterialTime <= 0 ? 0 : Math.max(0, s2sRequestMaterialTime - s2sStartRequestMaterialTime);
    }

    //实时请求价格耗时
    public long getS2SRequestPriceTake() {
        // Gated on startRequestTime rather than on the price mark. Example: startRequestTime 2000
        // and s2sRequestPriceTime 2150 give 150. If the price mark is still 0, the negative gap
        // clamps to 0.
        return startRequestTime <= 0 ? 0 : Math.max(0, s2sRequestPriceTime - startRequestTime);
    }

    /**
     * Concatenates the getters of this class between labels from StringDecryptor.decrypt, so each
     * call runs one decrypt per label. Null references print as null, and lists and the JSONObject
     * print through their own toString. None of the clock-based duration getters is called, so
     * printing does not depend on the time.
     */
    @Override
    public String toString() {
        return StringDecryptor.decrypt("") + getStgType() + StringDecryptor.decrypt("") + getStgId() + StringDecryptor.decrypt("") + getStgName() + StringDecryptor.decrypt("") + getCrowdId() + StringDecryptor.decrypt("") + getAdModule() + StringDecryptor.decrypt("") + getAdModuleName() + StringDecryptor.decrypt("") + getConfigResultCode() + StringDecryptor.decrypt("") + getConfigResultMessage() + StringDecryptor.decrypt("") + getImpressionType() + StringDecryptor.decrypt("") + getStratifyBestWaiting() + StringDecryptor.decrypt("") + getFillCount() + StringDecryptor.decrypt("") + getUnitRequestNum() + StringDecryptor.decrypt("") + getUnitRequestType() + StringDecryptor.decrypt("") + getImpressionOrder() + StringDecryptor.decrypt("") + getSourceId() + StringDecryptor.decrypt("") + getPlacementId() + StringDecryptor.decrypt("") + getMediation() + StringDecryptor.decrypt("") + getMediationId() + StringDecryptor.decrypt("") + getAdType() + StringDecryptor.decrypt("") + getAdStyle() + StringDecryptor.decrypt("") + getAdStyleName() + StringDecryptor.decrypt("") + getAdMode() + StringDecryptor.decrypt("") + getPriority() + StringDecryptor.decrypt("") + getWeight() + StringDecryptor.decrypt("") + getAdEcpm() + StringDecryptor.decrypt("") + getAdEcpmReveal() + StringDecryptor.decrypt("") + getAdvertiser() + StringDecryptor.decrypt("") + getAdTitle() + StringDecryptor.decrypt("") + getAdDesc() + StringDecryptor.decrypt("") + getAdIcon() + StringDecryptor.decrypt("") + getAdImage() + StringDecryptor.decrypt("") + getStartRequestTime() + StringDecryptor.decrypt("") + getFinishRequestTime() + StringDecryptor.decrypt("") + getS2sRequestPriceTime() + StringDecryptor.decrypt("") + getS2sStartRequestMaterialTime() + StringDecryptor.decrypt("") + getS2sRequestMaterialTime() + StringDecryptor.decrypt("") + getStartShowTime() + StringDecryptor.decrypt("") + getBeforeShowTime() + StringDecryptor.decrypt("") + getCachePlacementId() + StringDecryptor.decrypt("") + getCacheSourceId() + StringDecryptor.decrypt("") + getCachePlacementEcpm() + StringDecryptor.decrypt("") + getCachePlacementPriority() + StringDecryptor.decrypt("") + getCurrentPlacementId() + StringDecryptor.decrypt("") + getCurrentSourceId() + StringDecryptor.decrypt("") + getCurrentPlacementEcpm() + StringDecryptor.decrypt("") + getCurrentPlacementPriority() + StringDecryptor.decrypt("") + getPromotionPrdEcpm() + StringDecryptor.decrypt("") + getAdpoolAdposId() + StringDecryptor.decrypt("") + getAdSdkVersionName() + StringDecryptor.decrypt("") + getAdSdkVersionCode() + StringDecryptor.decrypt("") + getTodayImpTimes() + StringDecryptor.decrypt("") + getTotalImpTimes() + StringDecryptor.decrypt("") + getAderIds() + StringDecryptor.decrypt("") + getAdFromId() + StringDecryptor.decrypt("") + getAdAppName() + StringDecryptor.decrypt("") + getAdAppDeveloperName() + StringDecryptor.decrypt("") + getAdAppPackageName() + StringDecryptor.decrypt("") + getAdReflectionAbnormalClassName() + StringDecryptor.decrypt("") + getCacheTake() + StringDecryptor.decrypt("") + getAdPoolCachePlacementEcpm() + StringDecryptor.decrypt("") + getWinAdPoolCachePlacementEcpm() + StringDecryptor.decrypt("") + getShowLimit() + StringDecryptor.decrypt("") + getEcpmLimit() + StringDecryptor.decrypt("") + getProjectId() + StringDecryptor.decrypt("") + isSubPackage() + StringDecryptor.decrypt("") + isSourceRequestUpload() + StringDecryptor.decrypt("") + getCsjRequestId() + StringDecryptor.decrypt("") + getPlacementRequestId() + StringDecryptor.decrypt("") + isInstall() + StringDecryptor.decrypt("") + getTargetAdWorkerHashCode() + StringDecryptor.decrypt("") + getEventDataJsonObject() + StringDecryptor.decrypt("") + getCachePoolStrWhenAdShow() + StringDecryptor.decrypt("") + getFillType() + StringDecryptor.decrypt("") + getFillAdpos() + StringDecryptor.decrypt("") + getSourceSessionId() + StringDecryptor.decrypt("") + getLimitType() + StringDecryptor.decrypt("") + getLimitStg() + StringDecryptor.decrypt("") + getLimitPlatform() + StringDecryptor.decrypt("") + getLimitAdId() + StringDecryptor.decrypt("") + isUseLocalStg() + StringDecryptor.decrypt("") + getMSessionId() + StringDecryptor.decrypt("") + getIsShowWithView() + StringDecryptor.decrypt("") + getIsCilckSame() + StringDecryptor.decrypt("") + getIsSameResource() + StringDecryptor.decrypt("") + getPreloadType() + StringDecryptor.decrypt("") + isOpenShare() + StringDecryptor.decrypt("") + isPredict() + StringDecryptor.decrypt("") + getPredictEcpm() + StringDecryptor.decrypt("") + getPredictId() + StringDecryptor.decrypt("");
    }

    /**
     * Lets a subclass that overrides this method refuse equality with a plain StatisticsAdBean.
     * equals calls it on the other object to keep the comparison symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof StatisticsAdBean;
    }

    /**
     * Checks in order: identity, type, canEqual, the superclass, then the primitive fields and
     * finally the boxed and reference fields. It returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof StatisticsAdBean)) {
            return false;
        } else {
            StatisticsAdBean other = (StatisticsAdBean)o;
            // Called on other, not this. A subclass instance that overrides canEqual to require
            // its own type makes the comparison false in both directions.
            if (!other.canEqual(this)) {
                return false;
            } else if (!super.equals(o)) {
                return false;
            } else if (this.getConfigResultCode() != other.getConfigResultCode()) {
                return false;
            } else if (this.getStratifyBestWaiting() != other.getStratifyBestWaiting()) {
                return false;
            } else if (this.getFillCount() != other.getFillCount()) {
                return false;
            } else if (this.getUnitRequestNum() != other.getUnitRequestNum()) {
                return false;
            } else if (this.getImpressionOrder() != other.getImpressionOrder()) {
                return false;
            } else if (this.getAdType() != other.getAdType()) {
                return false;
            } else if (this.getWeight() != other.getWeight()) {
                return false;
            } else if (Double.compare(this.getAdEcpm(), other.getAdEcpm()) != 0) {
                return false;
            } else if (Double.compare(this.getAdEcpmReveal(), other.getAdEcpmReveal()) != 0) {
                return false;
            } else if (this.getStartRequestTime() != other.getStartRequestTime()) {
                return false;
            } else if (this.getFinishRequestTime() != other.getFinishRequestTime()) {
                return false;
            } else if (this.getS2sRequestPriceTime() != other.getS2sRequestPriceTime()) {
                return false;
            } else if (this.getS2sStartRequestMaterialTime() != other.getS2sStartRequestMaterialTime()) {
                return false;
            } else if (this.getS2sRequestMaterialTime() != other.getS2sRequestMaterialTime()) {
                return false;
            } else if (this.getStartShowTime() != other.getStartShowTime()) {
                return false;
            } else if (Double.compare(this.getCachePlacementEcpm(), other.getCachePlacementEcpm()) != 0) {
                return false;
            } else if (Double.compare(this.getCurrentPlacementEcpm(), other.getCurrentPlacementEcpm()) != 0) {
                return false;
            } else if (this.getAdSdkVersionCode() != other.getAdSdkVersionCode()) {
                return false;
            } else if (this.getTodayImpTimes() != other.getTodayImpTimes()) {
                return false;
            } else if (this.getTotalImpTimes() != other.getTotalImpTimes()) {
                return false;
            } else if (this.getCacheTake() != other.getCacheTake()) {
                return false;
            } else if (Double.compare(this.getAdPoolCachePlacementEcpm(), other.getAdPoolCachePlacementEcpm()) != 0) {
                return false;
            } else if (Double.compare(this.getWinAdPoolCachePlacementEcpm(), other.getWinAdPoolCachePlacementEcpm()) != 0) {
                return false;
            } else if (this.getShowLimit() != other.getShowLimit()) {
                return false;
            } else if (this.getEcpmLimit() != other.getEcpmLimit()) {
                return false;
            } else if (this.isSubPackage() != other.isSubPackage()) {
                return false;
            } else if (this.isSourceRequestUpload() != other.isSourceRequestUpload()) {
                return false;
            } else if (this.isInstall() != other.isInstall()) {
                return false;
            } else if (this.getTargetAdWorkerHashCode() != other.getTargetAdWorkerHashCode()) {
                return false;
            } else if (this.getFillType() != other.getFillType()) {
                return false;
            } else if (this.getLimitType() != other.getLimitType()) {
                return false;
            } else if (this.isUseLocalStg() != other.isUseLocalStg()) {
                return false;
            } else if (this.getPreloadType() != other.getPreloadType()) {
                return false;
            } else if (this.isOpenShare() != other.isOpenShare()) {
                return false;
            } else if (this.isPredict() != other.isPredict()) {
                return false;
            } else {
                // The labelled blocks and the plain if checks apply one rule: a field passes when
                // both values are null or equals returns true, and any other case returns false.
                label700: {
                    Long this$beforeShowTime = this.getBeforeShowTime();
                    Long other$beforeShowTime = other.getBeforeShowTime();
                    if (this$beforeShowTime == null) {
                        if (other$beforeShowTime == null) {
                            break label700;
                        }
                    } else if (this$beforeShowTime.equals(other$beforeShowTime)) {
                        break label700;
                    }

                    return false;
                }

                // Double.equals on the boxed value matches bit patterns, consistent with the
                // Double.compare checks used for the primitive eCPM fields.
                Double this$promotionPrdEcpm = this.getPromotionPrdEcpm();
                Double other$promotionPrdEcpm = other.getPromotionPrdEcpm();
                if (this$promotionPrdEcpm == null) {
                    if (other$promotionPrdEcpm != null) {
                        return false;
                    }
                } else if (!this$promotionPrdEcpm.equals(other$promotionPrdEcpm)) {
                    return false;
                }

                Boolean this$isShowWithView = this.getIsShowWithView();
                Boolean other$isShowWithView = other.getIsShowWithView();
                if (this$isShowWithView == null) {
                    if (other$isShowWithView != null) {
                        return false;
                    }
                } else if (!this$isShowWithView.equals(other$isShowWithView)) {
                    return false;
                }

                Boolean this$isCilckSame = this.getIsCilckSame();
                Boolean other$isCilckSame = other.getIsCilckSame();
                if (this$isCilckSame == null) {
                    if (other$isCilckSame != null) {
                        return false;
                    }
                } else if (!this$isCilckSame.equals(other$isCilckSame)) {
                    return false;
                }

                Boolean this$isSameResource = this.getIsSameResource();
                Boolean other$isSameResource = other.getIsSameResource();
                if (this$isSameResource == null) {
                    if (other$isSameResource != null) {
                        return false;
                    }
                } else if (!this$isSameResource.equals(other$isSameResource)) {
                    return false;
                }

                // String fields are compared with String.equals, so case and whitespace
                // differences make beans unequal.
                String this$stgType = this.getStgType();
                String other$stgType = other.getStgType();
                if (this$stgType == null) {
                    if (other$stgType != null) {
                        return false;
                    }
                } else if (!this$stgType.equals(other$stgType)) {
                    return false;
                }

                String this$stgId = this.getStgId();
                String other$stgId = other.getStgId();
                if (this$stgId == null) {
                    if (other$stgId != null) {
                        return false;
                    }
                } else if (!this$stgId.equals(other$stgId)) {
                    return false;
                }

                String this$stgName = this.getStgName();
                String other$stgName = other.getStgName();
                if (this$stgName == null) {
                    if (other$stgName != null) {
                        return false;
                    }
                } else if (!this$stgName.equals(other$stgName)) {
                    return false;
                }

                String this$crowdId = this.getCrowdId();
                String other$crowdId = other.getCrowdId();
                if (this$crowdId == null) {
                    if (other$crowdId != null) {
                        return false;
                    }
                } else if (!this$crowdId.equals(other$crowdId)) {
                    return false;
                }

                String this$adModule = this.getAdModule();
                String other$adModule = other.getAdModule();
                if (this$adModule == null) {
                    if (other$adModule != null) {
                        return false;
                    }
                } else if (!this$adModule.equals(other$adModule)) {
                    return false;
                }

                label598: {
                    String this$adModuleName = this.getAdModuleName();
                    String other$adModuleName = other.getAdModuleName();
                    if (this$adModuleName == null) {
                        if (other$adModuleName == null) {
                            break label598;
                        }
                    } else if (this$adModuleName.equals(other$adModuleName)) {
                        break label598;
                    }

                    return false;
                }

                label591: {
                    String this$configResultMessage = this.getConfigResultMessage();
                    String other$configResultMessage = other.getConfigResultMessage();
                    if (this$configResultMessage == null) {
                        if (other$configResultMessage == null) {
                            break label591;
                        }
                    } else if (this$configResultMessage.equals(other$configResultMessage)) {
                        break label591;
                    }

                    return false;
                }

                String this$impressionType = this.getImpressionType();
                String other$impressionType = other.getImpressionType();
                if (this$impressionType == null) {
                    if (other$impressionType != null) {
                        return false;
                    }
                } else if (!this$impressionType.equals(other$impressionType)) {
                    return false;
                }

                String this$unitRequestType = this.getUnitRequestType();
                String other$unitRequestType = other.getUnitRequestType();
                if (this$unitRequestType == null) {
                    if (other$unitRequestType != null) {
                        return false;
                    }
                } else if (!this$unitRequestType.equals(other$unitRequestType)) {
                    return false;
                }

                label570: {
                    String this$sourceId = this.getSourceId();
                    String other$sourceId = other.getSourceId();
                    if (this$sourceId == null) {
                        if (other$sourceId == null) {
                            break label570;
                        }
                    } else if (this$sourceId.equals(other$sourceId)) {
                        break label570;
                    }

                    return false;
                }

                label563: {
                    String this$placementId = this.getPlacementId();
                    String other$placementId = other.getPlacementId();
                    if (this$placementId == null) {
                        if (other$placementId == null) {
                            break label563;
                        }
                    } else if (this$placementId.equals(other$placementId)) {
                        break label563;
                    }

                    return false;
                }

                String this$mediation = this.getMediation();
                String other$mediation = other.getMediation();
                if (this$mediation == null) {
                    if (other$mediation != null) {
                        return false;
                    }
                } else if (!this$mediation.equals(other$mediation)) {
                    return false;
                }

                String this$mediationId = this.getMediationId();
                String other$mediationId = other.getMediationId();
                if (this$mediationId == null) {
                    if (other$mediationId != null) {
                        return false;
                    }
                } else if (!this$mediationId.equals(other$mediationId)) {
                    return false;
                }

                label549: {
                    String this$adStyle = this.getAdStyle();
                    String other$adStyle = other.getAdStyle();
                    if (this$adStyle == null) {
                        if (other$adStyle == null) {
                            break label549;
                        }
                    } else if (this$adStyle.equals(other$adStyle)) {
                        break label549;
                    }

                    return false;
                }

                label542: {
                    String this$adStyleName = this.getAdStyleName();
                    String other$adStyleName = other.getAdStyleName();
                    if (this$adStyleName == null) {
                        if (other$adStyleName == null) {
                            break label542;
                        }
                    } else if (this$adStyleName.equals(other$adStyleName)) {
                        break label542;
                    }

                    return false;
                }

                String this$adMode = this.getAdMode();
                String other$adMode = other.getAdMode();
                if (this$adMode == null) {
                    if (other$adMode != null) {
                        return false;
                    }
                } else if (!this$adMode.equals(other$adMode)) {
                    return false;
                }

                label528: {
                    String this$priority = this.getPriority();
                    String other$priority = other.getPriority();
                    if (this$priority == null) {
                        if (other$priority == null) {
                            break label528;
                        }
                    } else if (this$priority.equals(other$priority)) {
                        break label528;
                    }

                    return false;
                }

                label521: {
                    String this$advertiser = this.getAdvertiser();
                    String other$advertiser = other.getAdvertiser();
                    if (this$advertiser == null) {
                        if (other$advertiser == null) {
                            break label521;
                        }
                    } else if (this$advertiser.equals(other$advertiser)) {
                        break label521;
                    }

                    return false;
                }

                String this$adTitle = this.getAdTitle();
                String other$adTitle = other.getAdTitle();
                if (this$adTitle == null) {
                    if (other$adTitle != null) {
                        return false;
                    }
                } else if (!this$adTitle.equals(other$adTitle)) {
                    return false;
                }

                label507: {
                    String this$adDesc = this.getAdDesc();
                    String other$adDesc = other.getAdDesc();
                    if (this$adDesc == null) {
                        if (other$adDesc == null) {
                            break label507;
                        }
                    } else if (this$adDesc.equals(other$adDesc)) {
                        break label507;
                    }

                    return false;
                }

                String this$adIcon = this.getAdIcon();
                String other$adIcon = other.getAdIcon();
                if (this$adIcon == null) {
                    if (other$adIcon != null) {
                        return false;
                    }
                } else if (!this$adIcon.equals(other$adIcon)) {
                    return false;
                }

                String this$adImage = this.getAdImage();
                String other$adImage = other.getAdImage();
                if (this$adImage == null) {
                    if (other$adImage != null) {
                        return false;
                    }
                } else if (!this$adImage.equals(other$adImage)) {
                    return false;
                }

                label486: {
                    String this$cachePlacementId = this.getCachePlacementId();
                    String other$cachePlacementId = other.getCachePlacementId();
                    if (this$cachePlacementId == null) {
                        if (other$cachePlacementId == null) {
                            break label486;
                        }
                    } else if (this$cachePlacementId.equals(other$cachePlacementId)) {
                        break label486;
                    }

                    return false;
                }

                String this$cacheSourceId = this.getCacheSourceId();
                String other$cacheSourceId = other.getCacheSourceId();
                if (this$cacheSourceId == null) {
                    if (other$cacheSourceId != null) {
                        return false;
                    }
                } else if (!this$cacheSourceId.equals(other$cacheSourceId)) {
                    return false;
                }

                label472: {
                    String this$cachePlacementPriority = this.getCachePlacementPriority();
                    String other$cachePlacementPriority = other.getCachePlacementPriority();
                    if (this$cachePlacementPriority == null) {
                        if (other$cachePlacementPriority == null) {
                            break label472;
                        }
                    } else if (this$cachePlacementPriority.equals(other$cachePlacementPriority)) {
                        break label472;
                    }

                    return false;
                }

                label465: {
                    String this$currentPlacementId = this.getCurrentPlacementId();
                    String other$currentPlacementId = other.getCurrentPlacementId();
                    if (this$currentPlacementId == null) {
                        if (other$currentPlacementId == null) {
                            break label465;
                        }
                    } else if (this$currentPlacementId.equals(other$currentPlacementId)) {
                        break label465;
                    }

                    return false;
                }

                String this$currentSourceId = this.getCurrentSourceId();
                String other$currentSourceId = other.getCurrentSourceId();
                if (this$currentSourceId == null) {
                    if (other$currentSourceId != null) {
                        return false;
                    }
                } else if (!this$currentSourceId.equals(other$currentSourceId)) {
                    return false;
                }

                label451: {
                    String this$currentPlacementPriority = this.getCurrentPlacementPriority();
                    String other$currentPlacementPriority = other.getCurrentPlacementPriority();
                    if (this$currentPlacementPriority == null) {
                        if (other$currentPlacementPriority == null) {
                            break label451;
                        }
                    } else if (this$currentPlacementPriority.equals(other$currentPlacementPriority)) {
                        break label451;
                    }

                    return false;
                }

                label444: {
                    String this$adpoolAdposId = this.getAdpoolAdposId();
                    String other$adpoolAdposId = other.getAdpoolAdposId();
                    if (this$adpoolAdposId == null) {
                        if (other$adpoolAdposId == null) {
                            break label444;
                        }
                    } else if (this$adpoolAdposId.equals(other$adpoolAdposId)) {
                        break label444;
                    }

                    return false;
                }

                String this$adSdkVersionName = this.getAdSdkVersionName();
                String other$adSdkVersionName = other.getAdSdkVersionName();
                if (this$adSdkVersionName == null) {
                    if (other$adSdkVersionName != null) {
                        return false;
                    }
                } else if (!this$adSdkVersionName.equals(other$adSdkVersionName)) {
                    return false;
                }

                label430: {
                    String this$aderIds = this.getAderIds();
                    String other$aderIds = other.getAderIds();
                    if (this$aderIds == null) {
                        if (other$aderIds == null) {
                            break label430;
                        }
                    } else if (this$aderIds.equals(other$aderIds)) {
                        break label430;
                    }

                    return false;
                }

                String this$adFromId = this.getAdFromId();
                String other$adFromId = other.getAdFromId();
                if (this$adFromId == null) {
                    if (other$adFromId != null) {
                        return false;
                    }
                } else if (!this$adFromId.equals(other$adFromId)) {
                    return false;
                }

                label416: {
                    String this$adAppName = this.getAdAppName();
                    String other$adAppName = other.getAdAppName();
                    if (this$adAppName == null) {
                        if (other$adAppName == null) {
                            break label416;
                        }
                    } else if (this$adAppName.equals(other$adAppName)) {
                        break label416;
                    }

                    return false;
                }

                label409: {
                    String this$adAppDeveloperName = this.getAdAppDeveloperName();
                    String other$adAppDeveloperName = other.getAdAppDeveloperName();
                    if (this$adAppDeveloperName == null) {
                        if (other$adAppDeveloperName == null) {
                            break label409;
                        }
                    } else if (this$adAppDeveloperName.equals(other$adAppDeveloperName)) {
                        break label409;
                    }

                    return false;
                }

                label402: {
                    String this$adAppPackageName = this.getAdAppPackageName();
                    String other$adAppPackageName = other.getAdAppPackageName();
                    if (this$adAppPackageName == null) {
                        if (other$adAppPackageName == null) {
                            break label402;
                        }
                    } else if (this$adAppPackageName.equals(other$adAppPackageName)) {
                        break label402;
                    }

                    return false;
                }

                String this$adReflectionAbnormalClassName = this.getAdReflectionAbnormalClassName();
                String other$adReflectionAbnormalClassName = other.getAdReflectionAbnormalClassName();
                if (this$adReflectionAbnormalClassName == null) {
                    if (other$adReflectionAbnormalClassName != null) {
                        return false;
                    }
                } else if (!this$adReflectionAbnormalClassName.equals(other$adReflectionAbnormalClassName)) {
                    return false;
                }

                label388: {
                    String this$projectId = this.getProjectId();
                    String other$projectId = other.getProjectId();
                    if (this$projectId == null) {
                        if (other$projectId == null) {
                            break label388;
                        }
                    } else if (this$projectId.equals(other$projectId)) {
                        break label388;
                    }

                    return false;
                }

                String this$csjRequestId = this.getCsjRequestId();
                String other$csjRequestId = other.getCsjRequestId();
                if (this$csjRequestId == null) {
                    if (other$csjRequestId != null) {
                        return false;
                    }
                } else if (!this$csjRequestId.equals(other$csjRequestId)) {
                    return false;
                }

                String this$placementRequestId = this.getPlacementRequestId();
                String other$placementRequestId = other.getPlacementRequestId();
                if (this$placementRequestId == null) {
                    if (other$placementRequestId != null) {
                        return false;
                    }
                } else if (!this$placementRequestId.equals(other$placementRequestId)) {
                    return false;
                }

                // The event JSONObject is compared through JSONObject.equals, and the same object
                // feeds hashCode below.
                label367: {
                    JSONObject this$eventDataJsonObject = this.getEventDataJsonObject();
                    JSONObject other$eventDataJsonObject = other.getEventDataJsonObject();
                    if (this$eventDataJsonObject == null) {
                        if (other$eventDataJsonObject == null) {
                            break label367;
                        }
                    } else if (this$eventDataJsonObject.equals(other$eventDataJsonObject)) {
                        break label367;
                    }

                    return false;
                }

                String this$cachePoolStrWhenAdShow = this.getCachePoolStrWhenAdShow();
                String other$cachePoolStrWhenAdShow = other.getCachePoolStrWhenAdShow();
                if (this$cachePoolStrWhenAdShow == null) {
                    if (other$cachePoolStrWhenAdShow != null) {
                        return false;
                    }
                } else if (!this$cachePoolStrWhenAdShow.equals(other$cachePoolStrWhenAdShow)) {
                    return false;
                }

                label353: {
                    String this$fillAdpos = this.getFillAdpos();
                    String other$fillAdpos = other.getFillAdpos();
                    if (this$fillAdpos == null) {
                        if (other$fillAdpos == null) {
                            break label353;
                        }
                    } else if (this$fillAdpos.equals(other$fillAdpos)) {
                        break label353;
                    }

                    return false;
                }

                String this$sourceSessionId = this.getSourceSessionId();
                String other$sourceSessionId = other.getSourceSessionId();
                if (this$sourceSessionId == null) {
                    if (other$sourceSessionId != null) {
                        return false;
                    }
                } else if (!this$sourceSessionId.equals(other$sourceSessionId)) {
                    return false;
                }

                label339: {
                    String this$limitStg = this.getLimitStg();
                    String other$limitStg = other.getLimitStg();
                    if (this$limitStg == null) {
                        if (other$limitStg == null) {
                            break label339;
                        }
                    } else if (this$limitStg.equals(other$limitStg)) {
                        break label339;
                    }

                    return false;
                }

                // List.equals compares elements in order, so the same platforms in a different
                // order make the beans unequal.
                List<String> this$limitPlatform = this.getLimitPlatform();
                List<String> other$limitPlatform = other.getLimitPlatform();
                if (this$limitPlatform == null) {
                    if (other$limitPlatform != null) {
                        return false;
                    }
                } else if (!this$limitPlatform.equals(other$limitPlatform)) {
                    return false;
                }

                List<String> this$limitAdId = this.getLimitAdId();
                List<String> other$limitAdId = other.getLimitAdId();
                if (this$limitAdId == null) {
                    if (other$limitAdId != null) {
                        return false;
                    }
                } else if (!this$limitAdId.equals(other$limitAdId)) {
                    return false;
                }

                String this$mSessionId = this.getMSessionId();
                String other$mSessionId = other.getMSessionId();
                if (this$mSessionId == null) {
                    if (other$mSessionId != null) {
                        return false;
                    }
                } else if (!this$mSessionId.equals(other$mSessionId)) {
                    return false;
                }

                // predictEcpm is compared as the text built by setPredictEcpm. Two maps with the
                // same entries but a different iteration order produce different text and unequal
                // beans.
                String this$predictEcpm = this.getPredictEcpm();
                String other$predictEcpm = other.getPredictEcpm();
                if (this$predictEcpm == null) {
                    if (other$predictEcpm != null) {
                        return false;
                    }
                } else if (!this$predictEcpm.equals(other$predictEcpm)) {
                    return false;
                }

                String this$predictId = this.getPredictId();
                String other$predictId = other.getPredictId();
                if (this$predictId == null) {
                    if (other$predictId != null) {
                        return false;
                    }
                } else if (!this$predictId.equals(other$predictId)) {
                    return false;
                }

                // Reached only when the superclass and every field compared above match.
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each field with result * 59 + term, in the
        // same field order as equals. null contributes 43, and a boolean contributes 79 for true
        // and 97 for false.
        int result = super.hashCode();
        result = result * 59 + this.getConfigResultCode();
        long $stratifyBestWaiting = this.getStratifyBestWaiting();
        // Long values are folded as (int)(x >>> 32 ^ x). Example: the default -1L gives
        // 0xFFFFFFFF00000000 after the XOR, whose low 32 bits are 0, so the unset value adds 0.
        result = result * 59 + (int)($stratifyBestWaiting >>> 32 ^ $stratifyBestWaiting);
        result = result * 59 + this.getFillCount();
        result = result * 59 + this.getUnitRequestNum();
        result = result * 59 + this.getImpressionOrder();
        result = result * 59 + this.getAdType();
        result = result * 59 + this.getWeight();
        // doubleToLongBits gives the same bits for equal doubles under Double.compare, so hashCode
        // agrees with equals for NaN and for signed zeros.
        long $adEcpm = Double.doubleToLongBits(this.getAdEcpm());
        result = result * 59 + (int)($adEcpm >>> 32 ^ $adEcpm);
        long $adEcpmReveal = Double.doubleToLongBits(this.getAdEcpmReveal());
        result = result * 59 + (int)($adEcpmReveal >>> 32 ^ $adEcpmReveal);
        long $startRequestTime = this.getStartRequestTime();
        result = result * 59 + (int)($startRequestTime >>> 32 ^ $startRequestTime);
        long $finishRequestTime = this.getFinishRequestTime();
        result = result * 59 + (int)($finishRequestTime >>> 32 ^ $finishRequestTime);
        long $s2sRequestPriceTime = this.getS2sRequestPriceTime();
        result = result * 59 + (int)($s2sRequestPriceTime >>> 32 ^ $s2sRequestPriceTime);
        long $s2sStartRequestMaterialTime = this.getS2sStartRequestMaterialTime();
        result = result * 59 + (int)($s2sStartRequestMaterialTime >>> 32 ^ $s2sStartRequestMaterialTime);
        long $s2sRequestMaterialTime = this.getS2sRequestMaterialTime();
        result = result * 59 + (int)($s2sRequestMaterialTime >>> 32 ^ $s2sRequestMaterialTime);
        long $startShowTime = this.getStartShowTime();
        result = result * 59 + (int)($startShowTime >>> 32 ^ $startShowTime);
        long $cachePlacementEcpm = Double.doubleToLongBits(this.getCachePlacementEcpm());
        result = result * 59 + (int)($cachePlacementEcpm >>> 32 ^ $cachePlacementEcpm);
        long $currentPlacementEcpm = Double.doubleToLongBits(this.getCurrentPlacementEcpm());
        result = result * 59 + (int)($currentPlacementEcpm >>> 32 ^ $currentPlacementEcpm);
        result = result * 59 + this.getAdSdkVersionCode();
        result = result * 59 + this.getTodayImpTimes();
        result = result * 59 + this.getTotalImpTimes();
        long $cacheTake = this.getCacheTake();
        result = result * 59 + (int)($cacheTake >>> 32 ^ $cacheTake);
        long $adPoolCachePlacementEcpm = Double.doubleToLongBits(this.getAdPoolCachePlacementEcpm());
        result = result * 59 + (int)($adPoolCachePlacementEcpm >>> 32 ^ $adPoolCachePlacementEcpm);
        long $winAdPoolCachePlacementEcpm = Double.doubleToLongBits(this.getWinAdPoolCachePlacementEcpm());
        result = result * 59 + (int)($winAdPoolCachePlacementEcpm >>> 32 ^ $winAdPoolCachePlacementEcpm);
        result = result * 59 + this.getShowLimit();
        result = result * 59 + this.getEcpmLimit();
        // true adds 79 and false adds 97, so the two states of each flag give different terms.
        result = result * 59 + (this.isSubPackage() ? 79 : 97);
        result = result * 59 + (this.isSourceRequestUpload() ? 79 : 97);
        result = result * 59 + (this.isInstall() ? 79 : 97);
        // targetAdWorkerHashCode is added as is; the default -1 simply subtracts 1 from that step.
        result = result * 59 + this.getTargetAdWorkerHashCode();
        result = result * 59 + this.getFillType();
        result = result * 59 + this.getLimitType();
        result = result * 59 + (this.isUseLocalStg() ? 79 : 97);
        result = result * 59 + this.getPreloadType();
        result = result * 59 + (this.isOpenShare() ? 79 : 97);
        result = result * 59 + (this.isPredict() ? 79 : 97);
        Long $beforeShowTime = this.getBeforeShowTime();
        // A null boxed value contributes 43, matching equals, which treats null as equal only to
        // null.
        result = result * 59 + ($beforeShowTime == null ? 43 : $beforeShowTime.hashCode());
        Double $promotionPrdEcpm = this.getPromotionPrdEcpm();
        result = result * 59 + ($promotionPrdEcpm == null ? 43 : $promotionPrdEcpm.hashCode());
        Boolean $isShowWithView = this.getIsShowWithView();
        result = result * 59 + ($isShowWithView == null ? 43 : $isShowWithView.hashCode());
        Boolean $isCilckSame = this.getIsCilckSame();
        result = result * 59 + ($isCilckSame == null ? 43 : $isCilckSame.hashCode());
        Boolean $isSameResource = this.getIsSameResource();
        result = result * 59 + ($isSameResource == null ? 43 : $isSameResource.hashCode());
        String $stgType = this.getStgType();
        result = result * 59 + ($stgType == null ? 43 : $stgType.hashCode());
        String $stgId = this.getStgId();
        result = result * 59 + ($stgId == null ? 43 : $stgId.hashCode());
        String $stgName = this.getStgName();
        result = result * 59 + ($stgName == null ? 43 : $stgName.hashCode());
        String $crowdId = this.getCrowdId();
        result = result * 59 + ($crowdId == null ? 43 : $crowdId.hashCode());
        String $adModule = this.getAdModule();
        result = result * 59 + ($adModule == null ? 43 : $adModule.hashCode());
        String $adModuleName = this.getAdModuleName();
        result = result * 59 + ($adModuleName == null ? 43 : $adModuleName.hashCode());
        String $configResultMessage = this.getConfigResultMessage();
        result = result * 59 + ($configResultMessage == null ? 43 : $configResultMessage.hashCode());
        String $impressionType = this.getImpressionType();
        result = result * 59 + ($impressionType == null ? 43 : $impressionType.hashCode());
        String $unitRequestType = this.getUnitRequestType();
        result = result * 59 + ($unitRequestType == null ? 43 : $unitRequestType.hashCode());
        String $sourceId = this.getSourceId();
        result = result * 59 + ($sourceId == null ? 43 : $sourceId.hashCode());
        String $placementId = this.getPlacementId();
        result = result * 59 + ($placementId == null ? 43 : $placementId.hashCode());
        String $mediation = this.getMediation();
        result = result * 59 + ($mediation == null ? 43 : $mediation.hashCode());
        String $mediationId = this.getMediationId();
        result = result * 59 + ($mediationId == null ? 43 : $mediationId.hashCode());
        String $adStyle = this.getAdStyle();
        result = result * 59 + ($adStyle == null ? 43 : $adStyle.hashCode());
        String $adStyleName = this.getAdStyleName();
        result = result * 59 + ($adStyleName == null ? 43 : $adStyleName.hashCode());
        String $adMode = this.getAdMode();
        result = result * 59 + ($adMode == null ? 43 : $adMode.hashCode());
        String $priority = this.getPriority();
        result = result * 59 + ($priority == null ? 43 : $priority.hashCode());
        String $advertiser = this.getAdvertiser();
        result = result * 59 + ($advertiser == null ? 43 : $advertiser.hashCode());
        String $adTitle = this.getAdTitle();
        result = result * 59 + ($adTitle == null ? 43 : $adTitle.hashCode());
        String $adDesc = this.getAdDesc();
        result = result * 59 + ($adDesc == null ? 43 : $adDesc.hashCode());
        String $adIcon = this.getAdIcon();
        result = result * 59 + ($adIcon == null ? 43 : $adIcon.hashCode());
        String $adImage = this.getAdImage();
        result = result * 59 + ($adImage == null ? 43 : $adImage.hashCode());
        String $cachePlacementId = this.getCachePlacementId();
        result = result * 59 + ($cachePlacementId == null ? 43 : $cachePlacementId.hashCode());
        String $cacheSourceId = this.getCacheSourceId();
        result = result * 59 + ($cacheSourceId == null ? 43 : $cacheSourceId.hashCode());
        String $cachePlacementPriority = this.getCachePlacementPriority();
        result = result * 59 + ($cachePlacementPriority == null ? 43 : $cachePlacementPriority.hashCode());
        String $currentPlacementId = this.getCurrentPlacementId();
        result = result * 59 + ($currentPlacementId == null ? 43 : $currentPlacementId.hashCode());
        String $currentSourceId = this.getCurrentSourceId();
        result = result * 59 + ($currentSourceId == null ? 43 : $currentSourceId.hashCode());
        String $currentPlacementPriority = this.getCurrentPlacementPriority();
        result = result * 59 + ($currentPlacementPriority == null ? 43 : $currentPlacementPriority.hashCode());
        String $adpoolAdposId = this.getAdpoolAdposId();
        result = result * 59 + ($adpoolAdposId == null ? 43 : $adpoolAdposId.hashCode());
        String $adSdkVersionName = this.getAdSdkVersionName();
        result = result * 59 + ($adSdkVersionName == null ? 43 : $adSdkVersionName.hashCode());
        String $aderIds = this.getAderIds();
        result = result * 59 + ($aderIds == null ? 43 : $aderIds.hashCode());
        String $adFromId = this.getAdFromId();
        result = result * 59 + ($adFromId == null ? 43 : $adFromId.hashCode());
        String $adAppName = this.getAdAppName();
        result = result * 59 + ($adAppName == null ? 43 : $adAppName.hashCode());
        String $adAppDeveloperName = this.getAdAppDeveloperName();
        result = result * 59 + ($adAppDeveloperName == null ? 43 : $adAppDeveloperName.hashCode());
        String $adAppPackageName = this.getAdAppPackageName();
        result = result * 59 + ($adAppPackageName == null ? 43 : $adAppPackageName.hashCode());
        String $adReflectionAbnormalClassName = this.getAdReflectionAbnormalClassName();
        result = result * 59 + ($adReflectionAbnormalClassName == null ? 43 : $adReflectionAbnormalClassName.hashCode());
        String $projectId = this.getProjectId();
        result = result * 59 + ($projectId == null ? 43 : $projectId.hashCode());
        String $csjRequestId = this.getCsjRequestId();
        result = result * 59 + ($csjRequestId == null ? 43 : $csjRequestId.hashCode());
        String $placementRequestId = this.getPlacementRequestId();
        result = result * 59 + ($placementRequestId == null ? 43 : $placementRequestId.hashCode());
        JSONObject $eventDataJsonObject = this.getEventDataJsonObject();
        // The JSONObject's own hashCode is used, so the result changes whenever that object's own
        // hashCode would.
        result = result * 59 + ($eventDataJsonObject == null ? 43 : $eventDataJsonObject.hashCode());
        String $cachePoolStrWhenAdShow = this.getCachePoolStrWhenAdShow();
        result = result * 59 + ($cachePoolStrWhenAdShow == null ? 43 : $cachePoolStrWhenAdShow.hashCode());
        String $fillAdpos = this.getFillAdpos();
        result = result * 59 + ($fillAdpos == null ? 43 : $fillAdpos.hashCode());
        String $sourceSessionId = this.getSourceSessionId();
        result = result * 59 + ($sourceSessionId == null ? 43 : $sourceSessionId.hashCode());
        String $limitStg = this.getLimitStg();
        result = result * 59 + ($limitStg == null ? 43 : $limitStg.hashCode());
        List<String> $limitPlatform = this.getLimitPlatform();
        // List.hashCode depends on the elements, so changing a list passed to a setter changes
        // this hash.
        result = result * 59 + ($limitPlatform == null ? 43 : $limitPlatform.hashCode());
        List<String> $limitAdId = this.getLimitAdId();
        result = result * 59 + ($limitAdId == null ? 43 : $limitAdId.hashCode());
        String $mSessionId = this.getMSessionId();
        result = result * 59 + ($mSessionId == null ? 43 : $mSessionId.hashCode());
        String $predictEcpm = this.getPredictEcpm();
        // predictEcpm is hashed as text, in step with equals comparing it as text.
        result = result * 59 + ($predictEcpm == null ? 43 : $predictEcpm.hashCode());
        String $predictId = this.getPredictId();
        result = result * 59 + ($predictId == null ? 43 : $predictId.hashCode());
        // Integer overflow during the multiply-add wraps around as Java defines, so large values
        // never throw here.
        return result;
    }

    /**
     * Returns null until setPromotionPrdEcpm is called. Unboxing it without a check throws.
     */
    public Double getPromotionPrdEcpm() {
        return this.promotionPrdEcpm;
    }

    /**
     * Accepts null, which puts the field back into its unset state for equals, hashCode and
     * toString.
     */
    public void setPromotionPrdEcpm(Double promotionPrdEcpm) {
        this.promotionPrdEcpm = promotionPrdEcpm;
    }

    /**
     * Set by makeCommonStatisticsAdBean from positionConfigBean.getPredictId() or later by this
     * class's setter. It is compared as a String.
     */
    public String getPredictId() {
        return this.predictId;
    }


    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    /**
     * Takes a map but stores a String, so there is no String setter for predictEcpm. For each
     * entry it appends the key, a first label from StringDecryptor.decrypt, the value, and a
     * second such label. Example: one entry with key k and value 1.5 becomes k, the first label,
     * 1.5, then the second label.
     */
    public void setPredictEcpm(Map<String, Double> predictEcpm) {
        StringBuilder predictEcpmStr = new StringBuilder();
        // A null map skips the loop and leaves the builder empty, so predictEcpm becomes empty
        // text rather than null.
        if(predictEcpm != null){
            // Entries come in entrySet iteration order. A HashMap gives no fixed order, so equal
            // maps may produce different text.
            for (Map.Entry<String, Double> entry : predictEcpm.entrySet()) {
                predictEcpmStr.append(entry.getKey());
                predictEcpmStr.append(StringDecryptor.decrypt(""));
                // append receives a Double and uses its Object overload, so a null value is
                // written as the text null rather than throwing.
                predictEcpmStr.append(entry.getValue());
                predictEcpmStr.append(StringDecryptor.decrypt(""));
            }
        }
        // The previous text is always replaced, never appended to, so each call reflects only the
        // map passed in.
        this.predictEcpm = predictEcpmStr.toString();
    }
}
