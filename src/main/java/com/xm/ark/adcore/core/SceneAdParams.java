/*
 * Holds the settings the ad SDK is started with and returns them through getters. Instances are
 * made by the nested Builder. Its build() puts a fixed default into each flagged field the caller
 * never set, then passes every value, by position, to the package-private constructor. toBuilder()
 * goes the other way and feeds the stored fields back through the Builder setters. Many ad
 * platform getters do not return their field directly: they call get(), which prefers a non-empty
 * appId, appKey or appSecret from the AdSourceCache config for that platform and falls back to the
 * field. Through its own methods, a built instance can still change only its channel, activity
 * channel, user identity, MTrack switch, privacy listener and per-source key map.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Action;
import unnamed.AdSourceCache;
import unnamed.Filter;
import unnamed.PrejudgeNatureLoader;
import unnamed.StringHelper;

/**
 * 初始化SDK所需要的参数对象
 *
 */
public class SceneAdParams {
    /**
     * The values 0, 1 and 2 of these three constants match the keyIndex cases in get(), which read
     * appId, appKey and appSecret from an AdSourceIDConfig. The getters below pass the bare
     * literals, not these names, so changing a constant here does not change which config field
     * any getter reads.
     */
    public static final int APP_ID = 0;
    public static final int APP_KEY = 1;
    public static final int APP_SECRET = 2;
    public static final int FlAG_AUDIT_MODE_AUTO = 1;
    /**
     * Holds 1, from defaultNetMode(), when the builder never called setNetMode. An explicit
     * setNetMode(0) is kept as 0.
     */
    private int netMode;
    /**
     * There is no Set flag for this field, so it is false unless setDebug or setEnableDebug was
     * called on the builder.
     */
    private boolean isDebug;
    /**
     * getXiaomiAppId returns this field as is, with no AdSourceCache lookup, unlike gdtAppId and
     * csjAppId below.
     */
    private String xiaomiAppId;
    /**
     * gdtAppId, csjAppId, csjMediationAppId and baiduAppId are read through get() with index 0. A
     * non-empty appId in the cached config for the platform replaces the value stored here, so
     * this field is only the fallback.
     */
    private String gdtAppId;
    private String csjAppId;
    private String csjMediationAppId;
    private String ymNovelAppId;
    private String baiduAppId;
    /**
     * The uMi pair and dianjoyAppId are returned unchanged by their getters. This is different
     * from the umAppKey and umAppSecret fields further down, which go through get().
     */
    private String uMiAppId;
    private String uMiAppSecret;
    private String dianjoyAppId;
    /**
     * 水银 appId
     */
    private String mercuryMediaId;
    /**
     * 水银 appKey
     */
    private String mercuryMediaKey;

    /**
     * getOneWayAppId reads this through get() with index 0.
     */
    private String oneWayAppId;

    /**
     * 业务方传的产品Id
     */
    private String prdid;

    /**
     * 业务方填的渠道号
     */
    private String channel;

    /**
     * 用户唯一标识
     */
    private String userIdentify;

    /**
     * 活动渠道号
     */
    private String activityChannel;

    /**
     * These describe the host app and are passed through unchanged. The two int version codes have
     * no Set flag, so they stay 0 when the builder never set them.
     */
    private String appName;
    private String appPackageName;
    private String appVersion;
    private int appVersionCode;
    private int appPversionCode;
    private String wxAppId;
    private String wxSecret;
    private String bQGameAppid;
    private String bQGameAppHost;

    private String rewardUnit;

    /**
     * Stored as given and handed back by getGotoLoginHandler. It is null when the builder never
     * received one.
     */
    private AdSdkLauncher.Callback2 gotoLoginHandler;

    /**
     * Handed back unchanged by getRequestHeaderHandler. The Builder's toString prints it through
     * StringBuilder.append(Object).
     */
    private AdMarker requestHeaderHandler;

    /**
     * getMobvistaAppId uses get() index 0 and getMobvistaAppKey uses index 1, so cached overrides
     * come from the config's appId and appKey respectively.
     */
    private String mobvistaAppId;
    private String mobvistaAppKey;

    private String bingomobiAppId;
    /**
     * The three tuia getters use indexes 0, 1 and 2, so each one can be replaced by the matching
     * appId, appKey or appSecret of the cached config.
     */
    private String tuiaAppId;
    private String tuiaAppKey;
    private String tuiaAppSecret;
    /**
     * The builder fills this from setPolicyPageUrl or from its alias setPrivacyPolicyUrl,
     * whichever was called last.
     */
    private String policyPageUrl;
    private String agreementPageUrl;

    /**
     * getTongWanAppKey passes index 0, so a cached override for this key comes from the config's
     * appId field, not from appKey.
     */
    private String tongWanAppKey;

    /**
     * The kuaiShou id uses get() index 0 and the key uses index 1. The web key is returned
     * directly with no cache lookup.
     */
    private String kuaiShouAppId;
    private String kuaiShouAppKey;
    private String kuaiShouAppWebKey;

    /**
     * The hongYi id and the sigmob id use get() index 0; the sigmob key uses index 1.
     */
    private String hongYiAppId;
    private String sigmobAppId;
    private String sigmobAppKey;
    /**
     * getAdTalkAppKey passes index 0, so a cached override comes from the config's appId field.
     */
    private String adTalkAppKey;
    /**
     * The vloveplayer id uses get() index 0 and the api key uses index 1.
     */
    private String vloveplayerAppId;
    private String vloveplayerApiKey;
    private String kleinAppId;
    /**
     * The plb key, the klein id, the inmobi id and the iqiyi id are all read through get() with
     * index 0.
     */
    private String plbAppKey;
    /**
     * getUmAppKey uses index 0 and getUmAppSecret uses index 1. A cached override of the secret
     * therefore comes from the config's appKey field, not from appSecret.
     */
    private String umAppKey;
    private String umAppSecret;
    private String inmobiAppId;
    private String iqiyiAppId;
    /**
     * getMobTechAppKey uses index 1 and getMobTechAppSecret uses index 2.
     */
    private String mobtechAppKey;
    private String mobtechAppSecret;
    /**
     * These have no Set flag in the builder, so they are false unless set explicitly.
     */
    private boolean needInitOaid;
    private boolean specialHuaweiOaid;
    /**
     * Both channel fields have Set flags. When unset they take the StringDecryptor result from the
     * matching default method. An explicit null passed to the setter is kept as null.
     */
    private String yingyongbaoChannel;
    private String xiaomiChannel;
    /**
     * Both lists are stored by reference and are null when never set. Later changes made to the
     * caller's list show through the getters.
     */
    private List<String> forbiddenOaidChannels;
    private List<String> privacyDelayCallbackChannels;
    /**
     * No Set flag, so false unless set.
     */
    private boolean needRequestIMEI;
    private boolean enableInnerTrack;
    /**
     * getMustangAppKey and getMustangSecurityKey return these raw. getMustangAppId does not read
     * any field of this class.
     */
    private String mustangAppKey;
    private String mustangSecurityKey;
    /**
     * getOppoAppId and getVivoAppId read through get() with index 0.
     */
    private String oppoAppId;
    private String vivoAppId;
    /**
     * The capitalised name differs from its parameter splashSlogan, which is why the constructor
     * assigns it without this.
     */
    private String SplashSlogan;
    /**
     * No Set flag, so false by default. This is unlike enableInnerAttribution, which build() turns
     * on when it is unset.
     */
    private boolean enableLocationAttribution;
    /**
     * The builder flags this field, and it defaults to false through defaultForceNatureUser().
     */
    private boolean forceNatureUser;
    /**
     * Returned raw by their getters, with no cache lookup.
     */
    private String wangMaiAppKey;
    private String wangMaiApptoken;

    public String getActivityChannel() {
        return activityChannel;
    }

    public String getAdTalkAppKey() {
        // Index 0 makes a cached override come from the config's appId field, even though the
        // result is used as a key.
        return get(adTalkAppKey, StringDecryptor.decrypt(""), 0);
    }

    public String getAgreementPageUrl() {
        return agreementPageUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public int getAppPversionCode() {
        return appPversionCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public ResultCallback<Boolean> getAuditModeHandler() {
        return auditModeHandler;
    }

    public String getBQGameAppHost() {
        return bQGameAppHost;
    }

    public String getBQGameAppid() {
        return bQGameAppid;
    }

    public String getBaiduAppId() {
        // Passes index 0 to get(). The value returned can change between calls when the
        // AdSourceCache map changes.
        return get(baiduAppId, StringDecryptor.decrypt(""), 0);
    }

    public Class<? extends IBeforeLogoutHint> getBeforeLogoutHint() {
        return beforeLogoutHint;
    }

    public String getBingomobiAppId() {
        return get(bingomobiAppId, StringDecryptor.decrypt(""), 0);
    }

    public String getChannel() {
        return channel;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCsjAppId() {
        // Example with index 0: if the cache holds a config for this platform's upper-cased key
        // with appId "123", the getter returns "123" whatever csjAppId holds. If that appId is
        // empty, csjAppId is returned.
        return get(csjAppId, StringDecryptor.decrypt(""), 0);
    }

    public String getCsjGameAppId() {
        // Returned raw. The game ids never go through get(), unlike getCsjAppId above.
        return csjGameAppId;
    }

    public String getCsjGameMinimumAdId() {
        return csjGameMinimumAdId;
    }

    public String getCsjMediationAppId() {
        return get(csjMediationAppId, StringDecryptor.decrypt(""), 0);
    }

    public Supplier<String> getCurrentStepHandle() {
        return currentStepHandle;
    }

    public PrejudgeNatureLoader getCustomAttributionController() {
        return customAttributionController;
    }

    public String getDianjoyAppId() {
        return dianjoyAppId;
    }

    public QueryBuilder2 getExtraRewardParamCreator() {
        return extraRewardParamCreator;
    }

    /**
     * flags has no Set flag, so 0 when never set.
     */
    public int getFlags() {
        return flags;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<String> getForbiddenOaidChannels() {
        return forbiddenOaidChannels;
    }

    public String getGdtAppId() {
        return get(gdtAppId, StringDecryptor.decrypt(""), 0);
    }

    public AdSdkLauncher.Callback2 getGotoLoginHandler() {
        return gotoLoginHandler;
    }

    public String getHongYiAppId() {
        return get(hongYiAppId, StringDecryptor.decrypt(""), 0);
    }

    public String getInmobiAppId() {
        return get(inmobiAppId, StringDecryptor.decrypt(""), 0);
    }

    public String getIqiyiAppId() {
        return get(iqiyiAppId, StringDecryptor.decrypt(""), 0);
    }

    /**
     * Map.get gives null for a source never registered. It gives an empty list for one registered
     * by setAppKeysByAdSource with no keys. The list returned is the live one held in mAppKeys.
     */
    public List<String> getKeysByAdSource(String adSource) {
        return mAppKeys.get(adSource);
    }

    public String getKleinAppId() {
        return get(kleinAppId, StringDecryptor.decrypt(""), 0);
    }

    public String getKuaiShouAppId() {
        return get(kuaiShouAppId, StringDecryptor.decrypt(""), 0);
    }

    public Class<? extends Filter<Runnable>> getLaunchPageChecker() {
        return launchPageChecker;
    }

    public String getListenUsageTimeActivityFullName() {
        return listenUsageTimeActivityFullName;
    }

    /**
     * null unless setLogConfig was called with an array, because defaultLogConfig() returns null.
     */
    public LogConfigE[] getLogConfig() {
        return logConfig;
    }

    /**
     * Returns the live map, so changes made by the caller and by setAppKeysByAdSource are visible
     * both ways.
     */
    public Map<String, List<String>> getMAppKeys() {
        return mAppKeys;
    }

    public Class<? extends Activity> getMainActivityClass() {
        return mainActivityClass;
    }

    /**
     * -1 when the builder never set it, from defaultMaxAdCacheMinute().
     */
    public int getMaxAdCacheMinute() {
        return maxAdCacheMinute;
    }

    public String getMercuryMediaId() {
        return get(mercuryMediaId, StringDecryptor.decrypt(""), 0);
    }

    /**
     * Index 1, so the override comes from the config's appKey.
     */
    public String getMercuryMediaKey() {
        return get(mercuryMediaKey, StringDecryptor.decrypt(""), 1);
    }

    /**
     * The MobTech key uses index 1 and the secret uses index 2.
     */
    public String getMobTechAppKey() {
        return get(mobtechAppKey, StringDecryptor.decrypt(""), 1);
    }

    public String getMobTechAppSecret() {
        return get(mobtechAppSecret, StringDecryptor.decrypt(""), 2);
    }

    public String getMobvistaAppId() {
        return get(mobvistaAppId, StringDecryptor.decrypt(""), 0);
    }

    public String getMobvistaAppKey() {
        return get(mobvistaAppKey, StringDecryptor.decrypt(""), 1);
    }

    /**
     * Ignores this instance's fields, including prdid, and returns whatever
     * AdSdkLauncher.getPrdid() reports at call time.
     */
    public String getMustangAppId() {
        return AdSdkLauncher.getPrdid();
    }

    public String getMustangAppKey() {
        return mustangAppKey;
    }

    public String getMustangSecurityKey() {
        return mustangSecurityKey;
    }

    /**
     * 1 when the builder left it unset.
     */
    public int getNetMode() {
        return netMode;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public RemoteViews getNotificationContentView() {
        return notificationContentView;
    }

    public String getOneWayAppId() {
        return get(oneWayAppId, StringDecryptor.decrypt(""), 0);
    }

    public String getOppoAppId() {
        return get(oppoAppId, StringDecryptor.decrypt(""), 0);
    }

    public String getPlbAppKey() {
        return get(plbAppKey, StringDecryptor.decrypt(""), 0);
    }

    public String getPolicyPageUrl() {
        return policyPageUrl;
    }

    public String getPrdid() {
        return prdid;
    }

    public List<String> getPrivacyActivityChannel() {
        return privacyActivityChannel;
    }

    public String getPrivacyCategory() {
        return privacyCategory;
    }

    public List<String> getPrivacyDelayCallbackChannels() {
        return privacyDelayCallbackChannels;
    }

    /**
     * The dialog style and the mode both default to 0 through their default methods.
     */
    public int getPrivacyDialogStyle() {
        return privacyDialogStyle;
    }

    public int getPrivacyMode() {
        return privacyMode;
    }

    public Action getPrivacyPolicyListener() {
        return privacyPolicyListener;
    }

    public AdMarker getRequestHeaderHandler() {
        return requestHeaderHandler;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either case returns the
     * StringDecryptor result instead of the field. This key never goes through get() or
     * AdSourceCache.
     */
    public String getShuMengAppKey() {
        return TextUtils.isEmpty(shuMengAppKey)
                ? StringDecryptor.decrypt("")
                : shuMengAppKey;
    }

    public String getShumeiAppId() {
        return shumeiAppId;
    }

    /**
     * This raw unnamed.ResultCallback is a different type from the ResultCallback<Boolean> used
     * for auditModeHandler; the two are not interchangeable.
     */
    private unnamed.ResultCallback shumengInitListener;

    public unnamed.ResultCallback getShumengInitListener() {
        return this.shumengInitListener;
    }

    public String getSigmobAppId() {
        return get(sigmobAppId, StringDecryptor.decrypt(""), 0);
    }

    /**
     * Index 1, so the override comes from the config's appKey.
     */
    public String getSigmobAppKey() {
        return get(sigmobAppKey, StringDecryptor.decrypt(""), 1);
    }

    public String getSplashSlogan() {
        return SplashSlogan;
    }

    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        return thirdPartyStatisticsClass;
    }

    public String getTongWanAppKey() {
        return get(tongWanAppKey, StringDecryptor.decrypt(""), 0);
    }

    public String getTuiaAppId() {
        return get(tuiaAppId, StringDecryptor.decrypt(""), 0);
    }

    public String getTuiaAppKey() {
        return get(tuiaAppKey, StringDecryptor.decrypt(""), 1);
    }

    public String getTuiaAppSecret() {
        // Index 2, so the override comes from the config's appSecret.
        return get(tuiaAppSecret, StringDecryptor.decrypt(""), 2);
    }

    public String getUMiAppId() {
        return uMiAppId;
    }

    public String getUMiAppSecret() {
        return uMiAppSecret;
    }

    public String getUmAppKey() {
        return get(umAppKey, StringDecryptor.decrypt(""), 0);
    }

    public String getUmAppSecret() {
        // Index 1, so the override comes from appKey rather than appSecret.
        return get(umAppSecret, StringDecryptor.decrypt(""), 1);
    }

    public String getUserIdentify() {
        return userIdentify;
    }

    public String getVivoAppId() {
        return get(vivoAppId, StringDecryptor.decrypt(""), 0);
    }

    public String getVloveplayerApiKey() {
        // Index 1 for the api key.
        return get(vloveplayerApiKey, StringDecryptor.decrypt(""), 1);
    }

    public String getVloveplayerAppId() {
        return get(vloveplayerAppId, StringDecryptor.decrypt(""), 0);
    }

    public String getWangMaiAppKey() {
        return wangMaiAppKey;
    }

    public String getWangMaiApptoken() {
        return wangMaiApptoken;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getWxSecret() {
        return wxSecret;
    }

    public String getXiaomiAppId() {
        return xiaomiAppId;
    }

    public String getXiaomiChannel() {
        return xiaomiChannel;
    }

    public String getYingyongbaoChannel() {
        return yingyongbaoChannel;
    }

    public String getYmNovelAppId() {
        return ymNovelAppId;
    }

    /**
     * Index 1, so the override comes from the config's appKey.
     */
    public String getkuaiShouAppKey() {
        return get(kuaiShouAppKey, StringDecryptor.decrypt(""), 1);
    }

    /**
     * The web key is returned raw, with no cache lookup.
     */
    public String getkuaiShouAppWebKey() {
        return kuaiShouAppWebKey;
    }

    /**
     * true when the builder never set it, from defaultCanShowNotification().
     */
    public boolean isCanShowNotification() {
        return canShowNotification;
    }

    public boolean isCanWriteLogFile() {
        return canWriteLogFile;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public boolean isEnableAdClickStatisticsInstall() {
        return enableAdClickStatisticsInstall;
    }

    public boolean isEnableAidRiskManagement() {
        return enableAidRiskManagement;
    }

    /**
     * true when unset, from defaultEnableInnerAttribution(). The backing field is declared just
     * below.
     */
    public boolean isEnableInnerAttribution() {
        return enableInnerAttribution;
    }

    private boolean enableInnerAttribution;

    public boolean isEnableInnerTrack() {
        return enableInnerTrack;
    }

    public boolean isEnableLocationAttribution() {
        return enableLocationAttribution;
    }

    public boolean isEnableMTrack() {
        return enableMTrack;
    }

    public boolean isEnableProductId() {
        return enableProductId;
    }

    /**
     * true when unset, from defaultExistsLoginModule().
     */
    public boolean isExistsLoginModule() {
        return existsLoginModule;
    }

    public boolean isForceNatureUser() {
        return forceNatureUser;
    }

    public boolean isNeedInitOaid() {
        return needInitOaid;
    }

    public boolean isNeedRequestIMEI() {
        return needRequestIMEI;
    }

    public boolean isSpecialHuaweiOaid() {
        return specialHuaweiOaid;
    }

    public boolean isSupportGroupPackages() {
        return supportGroupPackages;
    }

    /**
     * No Set flag, so false unless set.
     */
    public boolean isUseLocalAndroid() {
        return useLocalAndroid;
    }

    /**
     * Flagged in the builder; when unset it takes false from defaultUseTTCustomImei().
     */
    @Deprecated
    public boolean isUseTTCustomImei() {
        return useTTCustomImei;
    }

    @Deprecated
    private boolean useTTCustomImei;

    /**
     * The text and the RemoteViews below are stored as given. Neither has a default applied.
     */
    private String notificationContent;

    private boolean canShowNotification;

    private String shuMengAppKey;

    private String shumeiAppId;

    private String csjGameAppId;

    private String csjGameMinimumAdId;

    private RemoteViews notificationContentView;

    private boolean useLocalAndroid;

    /**
     * 是否打开日志文件
     */
    private boolean canWriteLogFile;

    /**
     * -1 marks the unset case; an explicit 0 stays 0.
     */
    private int maxAdCacheMinute;

    private boolean supportGroupPackages;

    /**
     * 是否允许上传产品id
     */
    private boolean enableProductId;

    /**
     * 监听用户使用时长的页面fullName
     */
    private String listenUsageTimeActivityFullName;

    private boolean enableAidRiskManagement;

    /**
     * Stored as given, 0 when never set.
     */
    private int flags;

    /**
     * These hold Class objects, not instances. Nothing in this class creates objects from them.
     */
    private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;

    /**
     * A Supplier kept for other code to call. Nothing here calls it.
     */
    private Supplier<String> currentStepHandle;

    private Class<? extends IBeforeLogoutHint> beforeLogoutHint;

    /**
     * 检查是否处于审核模式
     */
    private ResultCallback<Boolean> auditModeHandler;

    private Class<? extends Activity> mainActivityClass;

    private Class<? extends Filter<Runnable>> launchPageChecker;

    private boolean enableAdClickStatisticsInstall;

    private PrejudgeNatureLoader customAttributionController;

    private String companyName;

    private String privacyCategory;

    /**
     * null unless setLogConfig was given an array. The Builder's toString prints it with
     * Arrays.deepToString.
     */
    private LogConfigE[] logConfig;

    /**
     * 隐私政策回调函数
     */
    private Action privacyPolicyListener;

    /**
     * 隐私政策弹框模式
     */
    private int privacyMode;

    /**
     * Stored by reference, null when never set.
     */
    private List<String> privacyActivityChannel;

    private int privacyDialogStyle;

    /**
     * 自定义追加激励额外参数
     */
    private QueryBuilder2 extraRewardParamCreator;

    private boolean existsLoginModule;

    private boolean enableMTrack;

    /**
     * Keyed by ad source name. build() gives each instance a new HashMap unless setMAppKeys was
     * used, and setAppKeysByAdSource writes into whichever map is held here.
     */
    private Map<String, List<String>> mAppKeys;

    /**
     * Arguments are positional and must stay in the same order as the call in Builder.build().
     * Many neighbouring parameters are Strings or booleans, so swapping two of them still compiles
     * but stores values in the wrong fields.
     */
    SceneAdParams(
            int netMode,
            boolean isDebug,
            String xiaomiAppId,
            String gdtAppId,
            String csjAppId,
            String csjMediationAppId,
            String ymNovelAppId,
            String baiduAppId,
            String uMiAppId,
            String uMiAppSecret,
            String dianjoyAppId,
            String mercuryMediaId,
            String mercuryMediaKey,
            String oneWayAppId,
            String prdid,
            String policyPageUrl,
            String agreementPageUrl,
            String channel,
            String activityChannel,
            String userIdentify,
            String appName,
            String appPackageName,
            String appVersion,
            int appVersionCode,
            int appPversionCode,
            String wxAppId,
            String wxSecret,
            String bQGameAppid,
            String bQGameAppHost,
            String rewardUnit,
            AdSdkLauncher.Callback2 gotoLoginHandler,
            AdMarker requestHeaderHandler,
            String mobvistaAppId,
            String mobvistaAppKey,
            String bingomobiAppId,
            String tuiaAppId,
            String tuiaAppKey,
            String tuiaAppSecret,
            String tongWanAppKey,
            String kuaiShouAppId,
            String kuaiShouAppKey,
            String kuaiShouAppWebKey,
            String hongYiAppId,
            String sigmobAppId,
            String sigmobAppKey,
            String adTalkAppKey,
            String vloveplayerAppId,
            String vloveplayerApiKey,
            String kleinAppId,
            String plbAppKey,
            String umAppKey,
            String umAppSecret,
            String inmobiAppId,
            String iqiyiAppId,
            String mobtechAppKey,
            String mobtechAppSecret,
            boolean needInitOaid,
            boolean specialHuaweiOaid,
            String yingyongbaoChannel,
            String xiaomiChannel,
            List<String> forbiddenOaidChannels,
            List<String> privacyDelayCallbackChannels,
            boolean needRequestIMEI,
            boolean enableInnerTrack,
            String mustangAppKey,
            String mustangSecurityKey,
            String oppoAppId,
            String vivoAppId,
            String splashSlogan,
            boolean enableInnerAttribution,
            boolean enableLocationAttribution,
            boolean forceNatureUser,
            String wangMaiAppKey,
            String wangMaiApptoken,
            boolean useTTCustomImei,
            String notificationContent,
            boolean canShowNotification,
            String shuMengAppKey,
            String shumeiAppId,
            String csjGameAppId,
            String csjGameMinimumAdId,
            RemoteViews notificationContentView,
            boolean useLocalAndroid,
            boolean canWriteLogFile,
            int maxAdCacheMinute,
            boolean supportGroupPackages,
            boolean enableProductId,
            String listenUsageTimeActivityFullName,
            boolean enableAidRiskManagement,
            int flags,
            Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass,
            Class<? extends IBeforeLogoutHint> beforeLogoutHint,
            Supplier<String> currentStepHandle,
            ResultCallback<Boolean> auditModeHandler,
            unnamed.ResultCallback shumengInitListener,
            Action privacyPolicyListener,
            Class<? extends Activity> mainActivityClass,
            Class<? extends Filter<Runnable>> launchPageChecker,
            PrejudgeNatureLoader customAttributionController,
            String companyName,
            String privacyCategory,
            LogConfigE[] logConfig,
            boolean enableAdClickStatisticsInstall,
            int privacyMode,
            List<String> privacyActivityChannel,
            int privacyDialogStyle,
            QueryBuilder2 extraRewardParamCreator,
            boolean existsLoginModule,
            boolean enableMTrack,
            Map<String, List<String>> mAppKeys
    ) {
        this.netMode = netMode;
        this.isDebug = isDebug;
        this.xiaomiAppId = xiaomiAppId;
        this.gdtAppId = gdtAppId;
        this.csjAppId = csjAppId;
        this.csjMediationAppId = csjMediationAppId;
        this.ymNovelAppId = ymNovelAppId;
        this.baiduAppId = baiduAppId;
        this.uMiAppId = uMiAppId;
        this.uMiAppSecret = uMiAppSecret;
        this.dianjoyAppId = dianjoyAppId;
        this.mercuryMediaId = mercuryMediaId;
        this.mercuryMediaKey = mercuryMediaKey;
        this.oneWayAppId = oneWayAppId;
        this.prdid = prdid;
        this.policyPageUrl = policyPageUrl;
        this.agreementPageUrl = agreementPageUrl;
        this.channel = channel;
        this.activityChannel = activityChannel;
        this.userIdentify = userIdentify;
        this.appName = appName;
        this.appPackageName = appPackageName;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.appPversionCode = appPversionCode;
        this.wxAppId = wxAppId;
        this.wxSecret = wxSecret;
        this.bQGameAppid = bQGameAppid;
        this.bQGameAppHost = bQGameAppHost;
        this.rewardUnit = rewardUnit;
        this.gotoLoginHandler = gotoLoginHandler;
        this.requestHeaderHandler = requestHeaderHandler;
        this.mobvistaAppId = mobvistaAppId;
        this.mobvistaAppKey = mobvistaAppKey;
        this.bingomobiAppId = bingomobiAppId;
        this.tuiaAppId = tuiaAppId;
        this.tuiaAppKey = tuiaAppKey;
        this.tuiaAppSecret = tuiaAppSecret;
        this.tongWanAppKey = tongWanAppKey;
        this.kuaiShouAppId = kuaiShouAppId;
        this.kuaiShouAppKey = kuaiShouAppKey;
        this.kuaiShouAppWebKey = kuaiShouAppWebKey;
        this.hongYiAppId = hongYiAppId;
        this.sigmobAppId = sigmobAppId;
        this.sigmobAppKey = sigmobAppKey;
        this.adTalkAppKey = adTalkAppKey;
        this.vloveplayerAppId = vloveplayerAppId;
        this.vloveplayerApiKey = vloveplayerApiKey;
        this.kleinAppId = kleinAppId;
        this.plbAppKey = plbAppKey;
        this.umAppKey = umAppKey;
        this.umAppSecret = umAppSecret;
        this.inmobiAppId = inmobiAppId;
        this.iqiyiAppId = iqiyiAppId;
        this.mobtechAppKey = mobtechAppKey;
        this.mobtechAppSecret = mobtechAppSecret;
        this.needInitOaid = needInitOaid;
        this.specialHuaweiOaid = specialHuaweiOaid;
        this.yingyongbaoChannel = yingyongbaoChannel;
        this.xiaomiChannel = xiaomiChannel;
        // Lists, arrays and the map are assigned by reference, so the instance shares them with
        // the builder that made it.
        this.forbiddenOaidChannels = forbiddenOaidChannels;
        this.privacyDelayCallbackChannels = privacyDelayCallbackChannels;
        this.needRequestIMEI = needRequestIMEI;
        this.enableInnerTrack = enableInnerTrack;
        this.mustangAppKey = mustangAppKey;
        this.mustangSecurityKey = mustangSecurityKey;
        this.oppoAppId = oppoAppId;
        this.vivoAppId = vivoAppId;
        SplashSlogan = splashSlogan;
        this.enableInnerAttribution = enableInnerAttribution;
        this.enableLocationAttribution = enableLocationAttribution;
        this.forceNatureUser = forceNatureUser;
        this.wangMaiAppKey = wangMaiAppKey;
        this.wangMaiApptoken = wangMaiApptoken;
        this.useTTCustomImei = useTTCustomImei;
        this.notificationContent = notificationContent;
        this.canShowNotification = canShowNotification;
        this.shuMengAppKey = shuMengAppKey;
        this.shumeiAppId = shumeiAppId;
        this.csjGameAppId = csjGameAppId;
        this.csjGameMinimumAdId = csjGameMinimumAdId;
        this.notificationContentView = notificationContentView;
        this.useLocalAndroid = useLocalAndroid;
        this.canWriteLogFile = canWriteLogFile;
        this.maxAdCacheMinute = maxAdCacheMinute;
        this.supportGroupPackages = supportGroupPackages;
        this.enableProductId = enableProductId;
        this.listenUsageTimeActivityFullName = listenUsageTimeActivityFullName;
        this.enableAidRiskManagement = enableAidRiskManagement;
        this.flags = flags;
        this.thirdPartyStatisticsClass = thirdPartyStatisticsClass;
        this.beforeLogoutHint = beforeLogoutHint;
        this.currentStepHandle = currentStepHandle;
        this.auditModeHandler = auditModeHandler;
        this.shumengInitListener = shumengInitListener;
        this.privacyPolicyListener = privacyPolicyListener;
        this.mainActivityClass = mainActivityClass;
        this.launchPageChecker = launchPageChecker;
        this.customAttributionController = customAttributionController;
        this.companyName = companyName;
        this.privacyCategory = privacyCategory;
        this.logConfig = logConfig;
        this.enableAdClickStatisticsInstall = enableAdClickStatisticsInstall;
        this.privacyMode = privacyMode;
        this.privacyActivityChannel = privacyActivityChannel;
        this.privacyDialogStyle = privacyDialogStyle;
        this.extraRewardParamCreator = extraRewardParamCreator;
        this.existsLoginModule = existsLoginModule;
        this.enableMTrack = enableMTrack;
        // Stored by reference. An instance built from toBuilder() of this one, without a new
        // setMAppKeys, writes into the same map.
        this.mAppKeys = mAppKeys;
    }

    /**
     * Feeds the raw fields back, not the getter results, so AdSourceCache overrides are not frozen
     * into the copy. Every flagged setter gets called, which marks every flag as set. build() then
     * keeps the stored values as they are: for example, a null logConfig stays null, and a netMode
     * of 1 stays 1. Lists, the map, the array and the RemoteViews are shared with this instance,
     * not copied.
     */
    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.setNetMode(netMode);
        builder.setDebug(isDebug);
        builder.setXiaomiAppId(xiaomiAppId);
        builder.setGdtAppId(gdtAppId);
        builder.setCsjAppId(csjAppId);
        builder.setCsjMediationAppId(csjMediationAppId);
        builder.setYmNovelAppId(ymNovelAppId);
        builder.setBaiduAppId(baiduAppId);
        builder.setUMiAppId(uMiAppId);
        builder.setUMiAppSecret(uMiAppSecret);
        builder.setDianjoyAppId(dianjoyAppId);
        builder.setMercuryMediaId(mercuryMediaId);
        builder.setMercuryMediaKey(mercuryMediaKey);
        builder.setOneWayAppId(oneWayAppId);
        builder.setPrdid(prdid);
        builder.setPolicyPageUrl(policyPageUrl);
        builder.setAgreementPageUrl(agreementPageUrl);
        // The Builder names these setters with a trailing 2. The unsuffixed setChannel,
        // setActivityChannel and setUserIdentify belong to SceneAdParams and change a built
        // instance.
        builder.setChannel2(channel);
        builder.setActivityChannel2(activityChannel);
        builder.setUserIdentify2(userIdentify);
        builder.setAppName(appName);
        builder.setAppPackageName(appPackageName);
        builder.setAppVersion(appVersion);
        builder.setAppVersionCode(appVersionCode);
        builder.setAppPversionCode(appPversionCode);
        builder.setWxAppId(wxAppId);
        builder.setWxSecret(wxSecret);
        builder.setBQGameAppid(bQGameAppid);
        builder.setBQGameAppHost(bQGameAppHost);
        builder.setRewardUnit(rewardUnit);
        builder.setGotoLoginHandler(gotoLoginHandler);
        builder.setRequestHeaderHandler(requestHeaderHandler);
        builder.setMobvistaAppId(mobvistaAppId);
        builder.setMobvistaAppKey(mobvistaAppKey);
        builder.setBingomobiAppId(bingomobiAppId);
        builder.setTuiaAppId(tuiaAppId);
        builder.setTuiaAppKey(tuiaAppKey);
        builder.setTuiaAppSecret(tuiaAppSecret);
        builder.setTongWanAppKey(tongWanAppKey);
        builder.setKuaiShouAppId(kuaiShouAppId);
        builder.setKuaiShouAppKey(kuaiShouAppKey);
        builder.setKuaiShouAppWebKey(kuaiShouAppWebKey);
        builder.setHongYiAppId(hongYiAppId);
        builder.setSigmobAppId(sigmobAppId);
        builder.setSigmobAppKey(sigmobAppKey);
        builder.setAdTalkAppKey(adTalkAppKey);
        builder.setVloveplayerAppId(vloveplayerAppId);
        builder.setVloveplayerApiKey(vloveplayerApiKey);
        builder.setKleinAppId(kleinAppId);
        builder.setPlbAppKey(plbAppKey);
        builder.setUmAppKey(umAppKey);
        builder.setUmAppSecret(umAppSecret);
        builder.setInmobiAppId(inmobiAppId);
        builder.setIqiyiAppId(iqiyiAppId);
        builder.setMobtechAppKey(mobtechAppKey);
        builder.setMobtechAppSecret(mobtechAppSecret);
        builder.setNeedInitOaid(needInitOaid);
        builder.setSpecialHuaweiOaid(specialHuaweiOaid);
        builder.setYingyongbaoChannel(yingyongbaoChannel);
        builder.setXiaomiChannel(xiaomiChannel);
        builder.setForbiddenOaidChannels(forbiddenOaidChannels);
        builder.setPrivacyDelayCallbackChannels(privacyDelayCallbackChannels);
        builder.setNeedRequestIMEI(needRequestIMEI);
        builder.setEnableInnerTrack(enableInnerTrack);
        builder.setMustangAppKey(mustangAppKey);
        builder.setMustangSecurityKey(mustangSecurityKey);
        builder.setOppoAppId(oppoAppId);
        builder.setVivoAppId(vivoAppId);
        builder.setSplashSlogan(SplashSlogan);
        builder.setEnableInnerAttribution(enableInnerAttribution);
        builder.setEnableLocationAttribution(enableLocationAttribution);
        builder.setForceNatureUser(forceNatureUser);
        builder.setWangMaiAppKey(wangMaiAppKey);
        builder.setWangMaiApptoken(wangMaiApptoken);
        builder.setUseTTCustomImei(useTTCustomImei);
        builder.setNotificationContent(notificationContent);
        builder.setCanShowNotification(canShowNotification);
        builder.setShuMengAppKey(shuMengAppKey);
        builder.setShumeiAppId(shumeiAppId);
        builder.setCsjGameAppId(csjGameAppId);
        builder.setCsjGameMinimumAdId(csjGameMinimumAdId);
        builder.setNotificationContentView(notificationContentView);
        builder.setUseLocalAndroid(useLocalAndroid);
        builder.setCanWriteLogFile(canWriteLogFile);
        builder.setMaxAdCacheMinute(maxAdCacheMinute);
        builder.setSupportGroupPackages(supportGroupPackages);
        builder.setEnableProductId(enableProductId);
        builder.setListenUsageTimeActivityFullName(listenUsageTimeActivityFullName);
        builder.setEnableAidRiskManagement(enableAidRiskManagement);
        builder.setFlags(flags);
        builder.setThirdPartyStatisticsClass(thirdPartyStatisticsClass);
        builder.setBeforeLogoutHint(beforeLogoutHint);
        builder.setCurrentStepHandle(currentStepHandle);
        builder.setAuditModeHandler(auditModeHandler);
        builder.setShumengInitListener(shumengInitListener);
        builder.setPrivacyPolicyListener(privacyPolicyListener);
        builder.setMainActivityClass(mainActivityClass);
        builder.setLaunchPageChecker(launchPageChecker);
        builder.setCustomAttributionController(customAttributionController);
        builder.setCompanyName(companyName);
        builder.setPrivacyCategory(privacyCategory);
        builder.setLogConfig(logConfig);
        builder.setEnableAdClickStatisticsInstall(enableAdClickStatisticsInstall);
        builder.setPrivacyMode(privacyMode);
        builder.setPrivacyActivityChannel(privacyActivityChannel);
        builder.setPrivacyDialogStyle(privacyDialogStyle);
        builder.setExtraRewardParamCreator(extraRewardParamCreator);
        builder.setExistsLoginModule(existsLoginModule);
        builder.setEnableMTrack(enableMTrack);
        // Shares the map. Example: after p2 = p1.toBuilder().build(), calling
        // p1.setAppKeysByAdSource("x", "k") also makes p2.getKeysByAdSource("x") return ["k"].
        builder.setMAppKeys(mAppKeys);
        return builder;
    }

    /**
     * The new builder starts with every Set flag false, so build() applies every default unless
     * the caller sets that field.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Gathers values through chained setters that return this. build() can be called repeatedly,
     * and each call makes a new SceneAdParams from the builder's current state.
     */
    public static class Builder {
        // 以下标记记录对应字段是否被显式设置，未设置时 build() 使用默认值
        private boolean forceNatureUserSet;
        private boolean netModeSet;
        private boolean yingyongbaoChannelSet;
        private boolean xiaomiChannelSet;
        private boolean supportGroupPackagesSet;
        private boolean canShowNotificationSet;
        private boolean maxAdCacheMinuteSet;
        private boolean enableProductIdSet;
        private boolean enableAidRiskManagementSet;
        private boolean useTTCustomImeiSet;
        private boolean enableInnerAttributionSet;
        private boolean canWriteLogFileSet;
        private boolean privacyModeSet;
        private boolean enableMTrackSet;
        private boolean existsLoginModuleSet;
        private boolean logConfigSet;
        private boolean privacyDialogStyleSet;
        private boolean mAppKeysSet;

        /**
         * No flag, so false unless setDebug or setEnableDebug is called.
         */
        private boolean isDebug;
        private String appId;
        private boolean enableAd;
        private boolean enableCache;

        /**
         * 广点通
         */
        private String gdtAppId;
        /**
         * 穿山甲
         */
        private String csjAppId;
        /**
         * These platform fields mirror the outer class and are passed to the constructor
         * unchanged. Any AdSourceCache preference is applied later, by the getters, not here.
         */
        private String csjMediationAppId;
        private String xiaomiAppId;
        private String ymNovelAppId;
        private String baiduAppId;
        private String uMiAppId;
        private String umAppSecret;
        /**
         * 点乐
         */
        private String dianjoyAppId;
        /**
         * 水银 appId
         */
        private String mercuryMediaId;
        /**
         * 水银 appKey
         */
        private String mercuryMediaKey;

        private String oneWayAppId;

        private String uMiAppSecret;

        private String prdid;

        /**
         * The two int codes stay 0 unless set.
         */
        private String appVersion;
        private String appPackageName;
        private String appName;
        private int appPversionCode;
        private int appVersionCode;

        private String channel;

        private String wxAppId;
        private String wxSecret;

        private String bQGameAppid;
        private String bQGameAppHost;

        private AdSdkLauncher.Callback2 gotoLoginHandler;
        private AdMarker requestHeaderHandler;

        private String rewardUnit;

        /**
         * 活动渠道号
         */
        private String activityChannel;
        /**
         * 用户唯一标识
         */
        private String userIdentify;

        /**
         * Mobvista的AppId
         */
        private String mobvistaAppId;
        /**
         * Mobvista的AppKey
         */
        private String mobvistaAppKey;

        /**
         * BingoMobi的AppId
         */
        private String bingomobiAppId;

        /**
         * 推啊广告的AppId
         */
        private String tuiaAppId;

        /**
         * 推啊广告的AppKey
         */
        private String tuiaAppKey;

        /**
         * 推啊广告的AppSecret
         */
        private String tuiaAppSecret;

        private String policyPageUrl;

        private String agreementPageUrl;

        private String tongWanAppKey;

        /**
         * 快手广告的AppId
         */
        private String kuaiShouAppId;

        /**
         * 快手广告的Key
         */
        private String kuaiShouAppKey;

        /**
         * 快手广告的WebKey
         */
        private String kuaiShouAppWebKey;

        /**
         * 宏翼广告AppId
         */
        private String hongYiAppId;

        /**
         * sigmob的相关参数
         */
        private String sigmobAppId;
        private String sigmobAppKey;

        private String adTalkAppKey;

        private String vloveplayerAppId;
        private String vloveplayerApiKey;

        /**
         * Klein广告Appid
         */
        private String kleinAppId;

        /**
         * PLBAppKey
         */
        private String plbAppKey;

        private String umAppKey;

        /**
         * InMobi广告的AppId
         */
        private String inmobiAppId;

        /**
         * 爱奇艺广告的AppId
         */
        private String iqiyiAppId;

        /**
         * MobTech的AppKey和Secret
         */
        private String mobtechAppKey;
        private String mobtechAppSecret;

        /**
         * Unflagged, so false when never set.
         */
        private boolean needInitOaid;
        private boolean specialHuaweiOaid;

        /**
         * Flagged. If these are never set, build() uses defaultYingyongbaoChannel() and
         * defaultXiaomiChannel().
         */
        private String yingyongbaoChannel;
        private String xiaomiChannel;
        private List<String> forbiddenOaidChannels;
        private List<String> privacyDelayCallbackChannels;

        private boolean needRequestIMEI;

        /**
         * 是否启用SDK内部数据打点事件
         */
        private boolean enableInnerTrack;

        private String mustangAppKey;
        private String mustangSecurityKey;
        private String oppoAppId;
        private String vivoAppId;
        private String SplashSlogan;

        /**
         * 是否启用内部归因
         */
        private boolean enableInnerAttribution;

        /**
         * 是否允许启用位置归因
         */
        private boolean enableLocationAttribution;

        private boolean forceNatureUser;

        private String wangMaiAppKey;
        private String wangMaiApptoken;

        @Deprecated
        private boolean useTTCustomImei;

        /**
         * 通知内容提示
         */
        private String notificationContent;

        private boolean canShowNotification;

        private String shuMengAppKey;

        private String shumeiAppId;

        private String csjGameAppId;

        private String csjGameMinimumAdId;

        private RemoteViews notificationContentView;

        private boolean useLocalAndroid;

        /**
         * 是否打开日志文件
         */
        private boolean canWriteLogFile;

        /**
         * 0 in a fresh builder, but build() turns the unset case into 1. toString shows the 0.
         */
        private int netMode;

        /**
         * 0 in a fresh builder, but build() uses -1 when the setter was never called.
         */
        private int maxAdCacheMinute;

        private boolean supportGroupPackages;

        /**
         * 是否允许上传产品id
         */
        private boolean enableProductId;

        /**
         * 监听用户使用时长的页面fullName
         */
        private String listenUsageTimeActivityFullName;

        private boolean enableAidRiskManagement;
        private int flags;

        private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;

        private Class<? extends IBeforeLogoutHint> beforeLogoutHint;

        private Supplier<String> currentStepHandle;

        /**
         * 检查是否处于审核模式
         */
        private ResultCallback<Boolean> auditModeHandler;

        private unnamed.ResultCallback shumengInitListener;

        /**
         * 隐私政策回调函数
         */
        private Action privacyPolicyListener;

        private Class<? extends Activity> mainActivityClass;

        private Class<? extends Filter<Runnable>> launchPageChecker;

        private boolean enableAdClickStatisticsInstall;

        private String companyName;

        private PrejudgeNatureLoader customAttributionController;

        private String privacyCategory;

        /**
         * Flagged, so setLogConfig(null) still counts as set. The result is null either way,
         * because the default is also null.
         */
        private LogConfigE[] logConfig;

        private int privacyMode;
        private List<String> privacyActivityChannel;
        private int privacyDialogStyle;
        private QueryBuilder2 extraRewardParamCreator;

        private boolean existsLoginModule;

        private boolean enableMTrack;

        /**
         * Flagged. When it is unset, build() creates a new empty HashMap.
         */
        private Map<String, List<String>> mAppKeys;

        /**
         * Package-private: callers get a builder from SceneAdParams.builder() or toBuilder().
         */
        Builder() {
        }

        /**
         * Like most setters here, this assigns one field and returns this for chaining. There is
         * no check, so null or empty strings are stored as given.
         */
        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setUmAppSecret(String umAppSecret) {
            this.umAppSecret = umAppSecret;
            return this;
        }

        public Builder setEnableLocationAttribution(boolean enableLocationAttribution) {
            this.enableLocationAttribution = enableLocationAttribution;
            return this;
        }

        public Builder setDianjoyAppId(String dianjoyAppId) {
            this.dianjoyAppId = dianjoyAppId;
            return this;
        }

        public Builder setPrivacyDelayCallbackChannels(List<String> privacyDelayCallbackChannels) {
            this.privacyDelayCallbackChannels = privacyDelayCallbackChannels;
            return this;
        }

        public Builder setBingomobiAppId(String bingomobiAppId) {
            this.bingomobiAppId = bingomobiAppId;
            return this;
        }

        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        /**
         * Both true and false raise the flag, so setExistsLoginModule(false) overrides the default
         * of true.
         */
        public Builder setExistsLoginModule(boolean existsLoginModule) {
            this.existsLoginModule = existsLoginModule;
            this.existsLoginModuleSet = true;
            return this;
        }

        public Builder setMobtechAppSecret(String mobtechAppSecret) {
            this.mobtechAppSecret = mobtechAppSecret;
            return this;
        }

        public Builder setKuaiShouAppKey(String kuaiShouAppKey) {
            this.kuaiShouAppKey = kuaiShouAppKey;
            return this;
        }

        /**
         * Raises the flag even for null, so setYingyongbaoChannel(null) yields null instead of the
         * default channel.
         */
        public Builder setYingyongbaoChannel(String yingyongbaoChannel) {
            this.yingyongbaoChannel = yingyongbaoChannel;
            this.yingyongbaoChannelSet = true;
            return this;
        }

        public Builder setRewardUnit(String rewardUnit) {
            this.rewardUnit = rewardUnit;
            return this;
        }

        public Builder setCsjAppId(String csjAppId) {
            this.csjAppId = csjAppId;
            return this;
        }

        /**
         * Flagged: an explicit false matches the default; an explicit true enables the log file.
         */
        public Builder setCanWriteLogFile(boolean canWriteLogFile) {
            this.canWriteLogFile = canWriteLogFile;
            this.canWriteLogFileSet = true;
            return this;
        }

        public Builder setYmNovelAppId(String ymNovelAppId) {
            this.ymNovelAppId = ymNovelAppId;
            return this;
        }

        public Builder setUseLocalAndroid(boolean useLocalAndroid) {
            this.useLocalAndroid = useLocalAndroid;
            return this;
        }

        public Builder setMustangAppKey(String mustangAppKey) {
            this.mustangAppKey = mustangAppKey;
            return this;
        }

        public Builder setKuaiShouAppWebKey(String kuaiShouAppWebKey) {
            this.kuaiShouAppWebKey = kuaiShouAppWebKey;
            return this;
        }

        public Builder setTuiaAppKey(String tuiaAppKey) {
            this.tuiaAppKey = tuiaAppKey;
            return this;
        }

        public Builder setPrivacyCategory(String privacyCategory) {
            this.privacyCategory = privacyCategory;
            return this;
        }

        public Builder setEnableInnerTrack(boolean enableInnerTrack) {
            this.enableInnerTrack = enableInnerTrack;
            return this;
        }

        public Builder setBaiduAppId(String baiduAppId) {
            this.baiduAppId = baiduAppId;
            return this;
        }

        public Builder setGotoLoginHandler(
                AdSdkLauncher.Callback2 gotoLoginHandler) {
            this.gotoLoginHandler = gotoLoginHandler;
            return this;
        }

        /**
         * Flagged; the default is false.
         */
        public Builder setSupportGroupPackages(boolean supportGroupPackages) {
            this.supportGroupPackages = supportGroupPackages;
            this.supportGroupPackagesSet = true;
            return this;
        }

        public Builder setMobvistaAppKey(String mobvistaAppKey) {
            this.mobvistaAppKey = mobvistaAppKey;
            return this;
        }

        public Builder setTuiaAppSecret(String tuiaAppSecret) {
            this.tuiaAppSecret = tuiaAppSecret;
            return this;
        }

        /**
         * Flagged; the default is false.
         */
        public Builder setEnableAidRiskManagement(boolean enableAidRiskManagement) {
            this.enableAidRiskManagement = enableAidRiskManagement;
            this.enableAidRiskManagementSet = true;
            return this;
        }

        public Builder setLaunchPageChecker(Class<? extends Filter<Runnable>> launchPageChecker) {
            this.launchPageChecker = launchPageChecker;
            return this;
        }

        /**
         * Keeps the array reference. Later writes into the caller's array show through
         * getLogConfig of every instance built from this builder.
         */
        public Builder setLogConfig(LogConfigE[] logConfig) {
            this.logConfig = logConfig;
            this.logConfigSet = true;
            return this;
        }

        public Builder setRequestHeaderHandler(AdMarker requestHeaderHandler) {
            this.requestHeaderHandler = requestHeaderHandler;
            return this;
        }

        public Builder setOneWayAppId(String oneWayAppId) {
            this.oneWayAppId = oneWayAppId;
            return this;
        }

        public Builder setPrivacyActivityChannel(List<String> privacyActivityChannel) {
            this.privacyActivityChannel = privacyActivityChannel;
            return this;
        }

        public Builder setCsjGameMinimumAdId(String csjGameMinimumAdId) {
            this.csjGameMinimumAdId = csjGameMinimumAdId;
            return this;
        }

        /**
         * Flagged, so setCanShowNotification(false) overrides the default of true.
         */
        public Builder setCanShowNotification(boolean canShowNotification) {
            this.canShowNotification = canShowNotification;
            this.canShowNotificationSet = true;
            return this;
        }

        public Builder setNeedRequestIMEI(boolean needRequestIMEI) {
            this.needRequestIMEI = needRequestIMEI;
            return this;
        }

        public Builder setXiaomiAppId(String xiaomiAppId) {
            this.xiaomiAppId = xiaomiAppId;
            return this;
        }

        public Builder setTongWanAppKey(String tongWanAppKey) {
            this.tongWanAppKey = tongWanAppKey;
            return this;
        }

        public Builder setPrdid(String prdid) {
            this.prdid = prdid;
            return this;
        }

        public Builder setKuaiShouAppId(String kuaiShouAppId) {
            this.kuaiShouAppId = kuaiShouAppId;
            return this;
        }

        public Builder setSigmobAppId(String sigmobAppId) {
            this.sigmobAppId = sigmobAppId;
            return this;
        }

        public Builder setMobvistaAppId(String mobvistaAppId) {
            this.mobvistaAppId = mobvistaAppId;
            return this;
        }

        /**
         * Flagged. A built instance can still change this value through
         * SceneAdParams.setEnableMTrack.
         */
        public Builder setEnableMTrack(boolean enableMTrack) {
            this.enableMTrack = enableMTrack;
            this.enableMTrackSet = true;
            return this;
        }

        public Builder setNotificationContentView(RemoteViews notificationContentView) {
            this.notificationContentView = notificationContentView;
            return this;
        }

        public Builder setExtraRewardParamCreator(QueryBuilder2 extraRewardParamCreator) {
            this.extraRewardParamCreator = extraRewardParamCreator;
            return this;
        }

        public Builder setBQGameAppid(String bQGameAppid) {
            this.bQGameAppid = bQGameAppid;
            return this;
        }

        public Builder setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }

        public Builder setVloveplayerAppId(String vloveplayerAppId) {
            this.vloveplayerAppId = vloveplayerAppId;
            return this;
        }

        /**
         * Keeps the caller's list reference.
         */
        public Builder setForbiddenOaidChannels(List<String> forbiddenOaidChannels) {
            this.forbiddenOaidChannels = forbiddenOaidChannels;
            return this;
        }

        public Builder setBQGameAppHost(String bQGameAppHost) {
            this.bQGameAppHost = bQGameAppHost;
            return this;
        }

        public Builder setAuditModeHandler(ResultCallback<Boolean> auditModeHandler) {
            this.auditModeHandler = auditModeHandler;
            return this;
        }

        /**
         * Flagged; the default is false.
         */
        public Builder setEnableProductId(boolean enableProductId) {
            this.enableProductId = enableProductId;
            this.enableProductIdSet = true;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setKleinAppId(String kleinAppId) {
            this.kleinAppId = kleinAppId;
            return this;
        }

        public Builder setMustangSecurityKey(String mustangSecurityKey) {
            this.mustangSecurityKey = mustangSecurityKey;
            return this;
        }

        public Builder setShumengInitListener(unnamed.ResultCallback shumengInitListener) {
            this.shumengInitListener = shumengInitListener;
            return this;
        }

        /**
         * Builder counterpart of SceneAdParams.setChannel. toBuilder() uses it to copy the
         * channel.
         */
        public Builder setChannel2(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setPrivacyPolicyListener(Action privacyPolicyListener) {
            this.privacyPolicyListener = privacyPolicyListener;
            return this;
        }

        public Builder setNeedInitOaid(boolean needInitOaid) {
            this.needInitOaid = needInitOaid;
            return this;
        }

        public Builder setMainActivityClass(Class<? extends Activity> mainActivityClass) {
            this.mainActivityClass = mainActivityClass;
            return this;
        }

        public Builder setMobtechAppKey(String mobtechAppKey) {
            this.mobtechAppKey = mobtechAppKey;
            return this;
        }

        public Builder setPlbAppKey(String plbAppKey) {
            this.plbAppKey = plbAppKey;
            return this;
        }

        public Builder setCurrentStepHandle(
                Supplier<String> currentStepHandle) {
            this.currentStepHandle = currentStepHandle;
            return this;
        }

        public Builder setShuMengAppKey(String shuMengAppKey) {
            this.shuMengAppKey = shuMengAppKey;
            return this;
        }

        /**
         * Flagged. An explicit 0 gives the same result as the default.
         */
        public Builder setPrivacyMode(int privacyMode) {
            this.privacyMode = privacyMode;
            this.privacyModeSet = true;
            return this;
        }

        public Builder setWangMaiAppKey(String wangMaiAppKey) {
            this.wangMaiAppKey = wangMaiAppKey;
            return this;
        }

        public Builder setUmAppKey(String umAppKey) {
            this.umAppKey = umAppKey;
            return this;
        }

        public Builder setHongYiAppId(String hongYiAppId) {
            this.hongYiAppId = hongYiAppId;
            return this;
        }

        public Builder setUserIdentify2(String userIdentify) {
            this.userIdentify = userIdentify;
            return this;
        }

        /**
         * Flagged. Example: setMaxAdCacheMinute(0) builds with 0, while leaving it unset builds
         * with -1.
         */
        public Builder setMaxAdCacheMinute(int maxAdCacheMinute) {
            this.maxAdCacheMinute = maxAdCacheMinute;
            this.maxAdCacheMinuteSet = true;
            return this;
        }

        public Builder setAdTalkAppKey(String adTalkAppKey) {
            this.adTalkAppKey = adTalkAppKey;
            return this;
        }

        public Builder setAgreementPageUrl(String agreementPageUrl) {
            this.agreementPageUrl = agreementPageUrl;
            return this;
        }

        public Builder setSpecialHuaweiOaid(boolean specialHuaweiOaid) {
            this.specialHuaweiOaid = specialHuaweiOaid;
            return this;
        }

        /**
         * Builder counterpart of SceneAdParams.setActivityChannel.
         */
        public Builder setActivityChannel2(String activityChannel) {
            this.activityChannel = activityChannel;
            return this;
        }

        /**
         * Flagged; the default is 0.
         */
        public Builder setPrivacyDialogStyle(int privacyDialogStyle) {
            this.privacyDialogStyle = privacyDialogStyle;
            this.privacyDialogStyleSet = true;
            return this;
        }

        public Builder setThirdPartyStatisticsClass(
                Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass) {
            this.thirdPartyStatisticsClass = thirdPartyStatisticsClass;
            return this;
        }

        /**
         * Writes the capitalised field, so no this prefix is needed.
         */
        public Builder setSplashSlogan(String splashSlogan) {
            SplashSlogan = splashSlogan;
            return this;
        }

        public Builder setCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        /**
         * Flagged; the default is false.
         */
        @Deprecated
        public Builder setUseTTCustomImei(boolean useTTCustomImei) {
            this.useTTCustomImei = useTTCustomImei;
            this.useTTCustomImeiSet = true;
            return this;
        }

        public Builder setGdtAppId(String gdtAppId) {
            this.gdtAppId = gdtAppId;
            return this;
        }

        /**
         * Flagged, including for null.
         */
        public Builder setXiaomiChannel(String xiaomiChannel) {
            this.xiaomiChannel = xiaomiChannel;
            this.xiaomiChannelSet = true;
            return this;
        }

        public Builder setListenUsageTimeActivityFullName(String listenUsageTimeActivityFullName) {
            this.listenUsageTimeActivityFullName = listenUsageTimeActivityFullName;
            return this;
        }

        public Builder setMercuryMediaId(String mercuryMediaId) {
            this.mercuryMediaId = mercuryMediaId;
            return this;
        }

        public Builder setUMiAppId(String uMiAppId) {
            this.uMiAppId = uMiAppId;
            return this;
        }

        public Builder setEnableAdClickStatisticsInstall(boolean enableAdClickStatisticsInstall) {
            this.enableAdClickStatisticsInstall = enableAdClickStatisticsInstall;
            return this;
        }

        public Builder setAppVersionCode(int appVersionCode) {
            this.appVersionCode = appVersionCode;
            return this;
        }

        public Builder setIqiyiAppId(String iqiyiAppId) {
            this.iqiyiAppId = iqiyiAppId;
            return this;
        }

        public Builder setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
            return this;
        }

        public Builder setOppoAppId(String oppoAppId) {
            this.oppoAppId = oppoAppId;
            return this;
        }

        public Builder setShumeiAppId(String shumeiAppId) {
            this.shumeiAppId = shumeiAppId;
            return this;
        }

        public Builder setVloveplayerApiKey(String vloveplayerApiKey) {
            this.vloveplayerApiKey = vloveplayerApiKey;
            return this;
        }

        public Builder setInmobiAppId(String inmobiAppId) {
            this.inmobiAppId = inmobiAppId;
            return this;
        }

        public Builder setNotificationContent(String notificationContent) {
            this.notificationContent = notificationContent;
            return this;
        }

        public Builder setVivoAppId(String vivoAppId) {
            this.vivoAppId = vivoAppId;
            return this;
        }

        /**
         * Flagged; the default is false.
         */
        public Builder setForceNatureUser(boolean forceNatureUser) {
            this.forceNatureUser = forceNatureUser;
            this.forceNatureUserSet = true;
            return this;
        }

        public Builder setAppPversionCode(int appPversionCode) {
            this.appPversionCode = appPversionCode;
            return this;
        }

        public Builder setWangMaiApptoken(String wangMaiApptoken) {
            this.wangMaiApptoken = wangMaiApptoken;
            return this;
        }

        public Builder setMercuryMediaKey(String mercuryMediaKey) {
            this.mercuryMediaKey = mercuryMediaKey;
            return this;
        }

        public Builder setUMiAppSecret(String uMiAppSecret) {
            this.uMiAppSecret = uMiAppSecret;
            return this;
        }

        public Builder setBeforeLogoutHint(
                Class<? extends IBeforeLogoutHint> beforeLogoutHint1) {
            this.beforeLogoutHint = beforeLogoutHint1;
            return this;
        }

        /**
         * There is no flag for this field. setEnableDebug delegates here, so the last call of the
         * two wins.
         */
        public Builder setDebug(boolean debug) {
            isDebug = debug;
            return this;
        }

        /**
         * Flagged even for null. In that case build() stores null instead of a new HashMap, and a
         * later setAppKeysByAdSource on the result throws NullPointerException.
         */
        public Builder setMAppKeys(Map<String, List<String>> mAppKeys1) {
            this.mAppKeys = mAppKeys1;
            this.mAppKeysSet = true;
            return this;
        }

        public Builder setTuiaAppId(String tuiaAppId) {
            this.tuiaAppId = tuiaAppId;
            return this;
        }

        public Builder setCsjGameAppId(String csjGameAppId) {
            this.csjGameAppId = csjGameAppId;
            return this;
        }

        public Builder setCsjMediationAppId(String csjMediationAppId) {
            this.csjMediationAppId = csjMediationAppId;
            return this;
        }

        public Builder setSigmobAppKey(String sigmobAppKey) {
            this.sigmobAppKey = sigmobAppKey;
            return this;
        }

        public Builder setPolicyPageUrl(String policyPageUrl) {
            this.policyPageUrl = policyPageUrl;
            return this;
        }

        /** 隐私政策页地址（同 policyPageUrl） */
        public Builder setPrivacyPolicyUrl(String privacyPolicyUrl) {
            return setPolicyPageUrl(privacyPolicyUrl);
        }

        /** 是否启用定位归因（同 enableLocationAttribution） */
        public Builder setEnableLocation(boolean enableLocation) {
            return setEnableLocationAttribution(enableLocation);
        }

        /** 调试模式（同 debug） */
        public Builder setEnableDebug(boolean enableDebug) {
            return setDebug(enableDebug);
        }

        /** 应用在广告平台的通用 appId（各平台专用 id 另行设置） */
        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setEnableAd(boolean enableAd) {
            this.enableAd = enableAd;
            return this;
        }

        public Builder setEnableCache(boolean enableCache) {
            this.enableCache = enableCache;
            return this;
        }

        public Builder setWxSecret(String wxSecret) {
            this.wxSecret = wxSecret;
            return this;
        }

        /**
         * Flagged, so setNetMode(0) builds with 0 instead of the default 1.
         */
        public Builder setNetMode(int netMode) {
            this.netMode = netMode;
            this.netModeSet = true;
            return this;
        }

        public Builder setCustomAttributionController(
                PrejudgeNatureLoader customAttributionController1) {
            this.customAttributionController = customAttributionController1;
            return this;
        }

        /**
         * Flagged, so passing false turns off inner attribution, which otherwise defaults to true.
         */
        public Builder setEnableInnerAttribution(boolean b) {
            enableInnerAttribution = b;
            enableInnerAttributionSet = true;
            return this;
        }

        /**
         * Worked example: builder().setDebug(true).build() gives netMode 1, maxAdCacheMinute -1,
         * canShowNotification, enableInnerAttribution and existsLoginModule all true, logConfig
         * null, an empty key map, and flags 0. The builder is not reset. A second build() gets its
         * own new key map when mAppKeys is unset, but shares every reference the caller supplied.
         */
        public SceneAdParams build() {
            // Each flagged field follows the same pattern: use the stored value when its setter
            // ran, otherwise call the static default method.
            int netModeValue = netModeSet ? this.netMode : SceneAdParams.defaultNetMode();
            String yingyongbaoChannelValue = yingyongbaoChannelSet
                    ? this.yingyongbaoChannel : SceneAdParams.defaultYingyongbaoChannel();
            String xiaomiChannelValue = xiaomiChannelSet ? this.xiaomiChannel : SceneAdParams.defaultXiaomiChannel();
            boolean enableInnerAttributionValue = enableInnerAttributionSet
                    ? this.enableInnerAttribution : SceneAdParams.defaultEnableInnerAttribution();
            boolean forceNatureUserValue = forceNatureUserSet
                    ? this.forceNatureUser : SceneAdParams.defaultForceNatureUser();
            boolean useTTCustomImeiValue = useTTCustomImeiSet
                    ? this.useTTCustomImei : SceneAdParams.defaultUseTTCustomImei();
            boolean canShowNotificationValue = canShowNotificationSet
                    ? this.canShowNotification : SceneAdParams.defaultCanShowNotification();
            boolean canWriteLogFileValue = canWriteLogFileSet
                    ? this.canWriteLogFile : SceneAdParams.defaultCanWriteLogFile();
            int maxAdCacheMinuteValue = maxAdCacheMinuteSet
                    ? this.maxAdCacheMinute : SceneAdParams.defaultMaxAdCacheMinute();
            boolean supportGroupPackagesValue = supportGroupPackagesSet
                    ? this.supportGroupPackages : SceneAdParams.defaultSupportGroupPackages();
            boolean enableProductIdValue = enableProductIdSet
                    ? this.enableProductId : SceneAdParams.defaultEnableProductId();
            boolean enableAidRiskManagementValue = enableAidRiskManagementSet
                    ? this.enableAidRiskManagement : SceneAdParams.defaultEnableAidRiskManagement();
            LogConfigE[] logConfigValue = logConfigSet ? this.logConfig : SceneAdParams.defaultLogConfig();
            int privacyModeValue = privacyModeSet ? this.privacyMode : SceneAdParams.defaultPrivacyMode();
            int privacyDialogStyleValue = privacyDialogStyleSet
                    ? this.privacyDialogStyle : SceneAdParams.defaultPrivacyDialogStyle();
            boolean existsLoginModuleValue = existsLoginModuleSet
                    ? this.existsLoginModule : SceneAdParams.defaultExistsLoginModule();
            boolean enableMTrackValue = enableMTrackSet ? this.enableMTrack : SceneAdParams.defaultEnableMTrack();
            // defaultMAppKeys() runs on every unset build, so two instances built this way never
            // share a map.
            Map<String, List<String>> mAppKeysValue = mAppKeysSet ? this.mAppKeys : SceneAdParams.defaultMAppKeys();
            // The order must match the constructor's parameter list exactly. The resolved Value
            // locals replace the raw fields for flagged entries only; unflagged fields such as
            // flags or needInitOaid are passed raw.
            return new SceneAdParams(netModeValue, isDebug, xiaomiAppId, gdtAppId, csjAppId, csjMediationAppId,
                    ymNovelAppId, baiduAppId, uMiAppId, uMiAppSecret, dianjoyAppId, mercuryMediaId, mercuryMediaKey,
                    oneWayAppId, prdid, policyPageUrl, agreementPageUrl, channel, activityChannel, userIdentify,
                    appName, appPackageName, appVersion, appVersionCode, appPversionCode, wxAppId, wxSecret,
                    bQGameAppid, bQGameAppHost, rewardUnit, gotoLoginHandler, requestHeaderHandler, mobvistaAppId,
                    mobvistaAppKey, bingomobiAppId, tuiaAppId, tuiaAppKey, tuiaAppSecret, tongWanAppKey,
                    kuaiShouAppId, kuaiShouAppKey, kuaiShouAppWebKey, hongYiAppId, sigmobAppId, sigmobAppKey,
                    adTalkAppKey, vloveplayerAppId, vloveplayerApiKey, kleinAppId, plbAppKey, umAppKey, umAppSecret,
                    inmobiAppId, iqiyiAppId, mobtechAppKey, mobtechAppSecret, needInitOaid, specialHuaweiOaid,
                    yingyongbaoChannelValue, xiaomiChannelValue, forbiddenOaidChannels, privacyDelayCallbackChannels,
                    needRequestIMEI, enableInnerTrack, mustangAppKey, mustangSecurityKey, oppoAppId, vivoAppId,
                    SplashSlogan, enableInnerAttributionValue, enableLocationAttribution, forceNatureUserValue,
                    wangMaiAppKey, wangMaiApptoken, useTTCustomImeiValue, notificationContent,
                    canShowNotificationValue, shuMengAppKey, shumeiAppId, csjGameAppId, csjGameMinimumAdId,
                    notificationContentView, useLocalAndroid, canWriteLogFileValue, maxAdCacheMinuteValue,
                    supportGroupPackagesValue, enableProductIdValue, listenUsageTimeActivityFullName,
                    enableAidRiskManagementValue, flags, thirdPartyStatisticsClass, beforeLogoutHint,
                    currentStepHandle, auditModeHandler, shumengInitListener, privacyPolicyListener,
                    mainActivityClass, launchPageChecker, customAttributionController, companyName, privacyCategory,
                    logConfigValue, enableAdClickStatisticsInstall, privacyModeValue, privacyActivityChannel,
                    privacyDialogStyleValue, extraRewardParamCreator, existsLoginModuleValue, enableMTrackValue,
                    mAppKeysValue);
        }

        /**
         * Shows the builder's raw state, not what build() would produce. For example, an unset
         * netMode prints 0 although build() stores 1.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecryptor.decrypt(""));
            // The third argument of each StringHelper call is the label it writes for that field.
            StringHelper.appendInt(builder, netMode, "ARNfS3JWWkVUCw==");
            StringHelper.appendBoolean(builder, isDebug, "ARNOUVdcVVlyRl16UgU=");
            StringHelper.appendString(builder, xiaomiAppId, "ARNRXEJySEB6UhA=");
            StringHelper.appendString(builder, gdtAppId, "ARNVS1xySEB6UhA=");
            StringHelper.appendString(builder, csjAppId, "ARNVS1x+XVRaV1laWVZ3Q0h5Vws=");
            StringHelper.appendString(builder, csjMediationAppId, "ARNPVXhcTlVfd11Df1wL");
            StringHelper.appendString(builder, ymNovelAppId, "ARNUWV9XTXFDRmRXCw==");
            StringHelper.appendString(builder, baiduAppId, "ARNDdV9ySEB6UhA=");
            StringHelper.appendString(builder, uMiAppId, "ARNDdV9ySEBgU05BU0wL");
            StringHelper.appendString(builder, uMiAppSecret, "ARYKJNabJc8Ap39Ay6wO");
            StringHelper.appendString(builder, dianjoyAppId, "ARNbXURQTUJKe0hXX1l/VwU=");
            StringHelper.appendString(builder, mercuryMediaId, "ARNbXURQTUJKe0hXX1l9VkEN");
            StringHelper.appendString(builder, mercuryMediaKey, "ARNZVlNkWUlyRl16UgU=");
            StringHelper.appendString(builder, oneWayAppId, "ARNGSlJaXA0=");
            StringHelper.appendString(builder, prdid, "ARNGV1paW0ljV0pWY0paDg==");
            StringHelper.appendString(builder, policyPageUrl, "ARNXX0RWXV1WWFljV19TZkpcDg==");
            StringHelper.appendString(builder, agreementPageUrl, "ARNVUFddVlVfCw==");
            StringHelper.appendString(builder, channel, "ARNXW0JaTllHT25bV1ZYVlQN");
            StringHelper.appendString(builder, activityChannel, "ARNDS1NBcVRWWFlaUEEL");
            StringHelper.appendString(builder, userIdentify, "ARNXSEZ9WV1WCw==");
            StringHelper.appendString(builder, appName, "ARNXSEZjWVNYV0pWeFlbVgU=");
            StringHelper.appendString(builder, appPackageName, "ARNXSEZlXUJAX0JdCw==");
            StringHelper.appendString(builder, appVersion, "ARNXSEZlXUJAX0JddVdSVgU=");
            StringHelper.appendInt(builder, appVersionCode, "ARNXSEZjTlVBRURcWHtZV10N");
            StringHelper.appendInt(builder, appPversionCode, "ARNBQHdDSHlXCw==");
            StringHelper.appendString(builder, wxAppId, "ARNBQGVWW0JWQhA=");
            StringHelper.appendString(builder, wxSecret, "ARSHpULUTOLlGz3sZjZ=");
            StringHelper.appendString(builder, bQGameAppid, "ARNUaXFSVVVyRl17WUtCDg==");
            StringHelper.appendString(builder, bQGameAppHost, "ARNEXUFSSlRmWERHCw==");
            StringHelper.appendString(builder, rewardUnit, "ARNRV0JcdF9UX0N7V1ZSX11CDg==");
            // Object fields use StringBuilder.append(Object). That writes "null" for a null
            // reference and otherwise the object's toString. A StringDecryptor separator follows
            // each one.
            builder.append(gotoLoginHandler);
            builder.append(StringDecryptor.decrypt(""));
            builder.append(requestHeaderHandler);
            builder.append(StringDecryptor.decrypt(""));
            StringHelper.appendString(builder, mobvistaAppId, "ARNbV1RFUUNHV2xDRnNTSgU=");
            StringHelper.appendString(builder, mobvistaAppKey, "ARZBLBkNE10rQDYhVpi/WsK=");
            StringHelper.appendString(builder, bingomobiAppId, "ARNCTV9SeUBDf0kO");
            StringHelper.appendString(builder, tuiaAppId, "ARNCTV9SeUBDfUhKCw==");
            StringHelper.appendString(builder, tuiaAppKey, "ARNCTV9SeUBDZUhQRF1CDg==");
            StringHelper.appendString(builder, tuiaAppSecret, "ARSOM7hYi7Irv87VuI9NKv==");
            StringHelper.appendString(builder, tongWanAppKey, "ARFqOYyyf0kvM3tYMnJTDw==");
            StringHelper.appendString(builder, kuaiShouAppId, "ARNdTVdaa1hcQ2xDRnNTSgU=");
            StringHelper.appendString(builder, kuaiShouAppKey, "ARTePRyet3orG2xGTn1WZSROJkg=");
            StringHelper.appendString(builder, kuaiShouAppWebKey, "ARNeV1hUYVlyRl16UgU=");
            StringHelper.appendString(builder, hongYiAppId, "ARNFUVFeV1JyRl16UgU=");
            StringHelper.appendString(builder, sigmobAppId, "ARNFUVFeV1JyRl14U0EL");
            StringHelper.appendString(builder, sigmobAppKey, "ARNXXGJSVFtyRl14U0EL");
            StringHelper.appendString(builder, adTalkAppKey, "ARNAVFlFXUBfV1RWRHlGQ3FUDg==");
            StringHelper.appendString(builder, vloveplayerAppId, "ARNAVFlFXUBfV1RWRHlGWnNVSgs=");
            StringHelper.appendString(builder, vloveplayerApiKey, "ARNdVFNaVnFDRmRXCw==");
            StringHelper.appendString(builder, kleinAppId, "ARNGVFRySEB4U1QO");
            StringHelper.appendString(builder, plbAppKey, "ARNDVXdDSHtWTxA=");
            StringHelper.appendString(builder, umAppKey, "ARNDVXdDSGNWVV9WQgU=");
            StringHelper.appendString(builder, umAppSecret, "ARGnFxziBgoxIo90SlL=");
            StringHelper.appendString(builder, inmobiAppId, "ARNfSV9KUXFDRmRXCw==");
            StringHelper.appendString(builder, iqiyiAppId, "ARNbV1RHXVNbd11DfV1PDg==");
            StringHelper.appendString(builder, mobtechAppKey, "ARDgM5DMMPCcl42RPI5ZYN9YLb==");
            StringHelper.appendString(builder, mobtechAppSecret, "ARFXYHKOyP8pIiUWA7fL");
            StringHelper.appendBoolean(builder, needInitOaid, "ARNFSFNQUVFfflhSQV1ffFlZVws=");
            StringHelper.appendBoolean(builder, specialHuaweiOaid, "ARNPUVhUQV9dUU9SWXteUlZeVloJRVdUQ1YF");
            StringHelper.appendString(builder, yingyongbaoChannel, "ARNOUVdcVVlwXkxdWF1aF05RX0NIDg==");
            StringHelper.appendString(builder, xiaomiChannel, "ARNQV0RRUVRXU0N8V1FScFBRXVhIX0UF");
            // The lists are printed through their own toString, or as "null" when unset.
            builder.append(forbiddenOaidChannels);
            builder.append(StringDecryptor.decrypt(""));
            builder.append(privacyDelayCallbackChannels);
            builder.append(StringDecryptor.decrypt(""));
            StringHelper.appendBoolean(builder, needRequestIMEI, "ARNTVldRVFV6WENWRGxEUltbDg==");
            StringHelper.appendBoolean(builder, enableInnerTrack, "ARNbTUVHWV5Ud11DfV1PDg==");
            StringHelper.appendString(builder, mustangAppKey, "ARHrEFTLWY6XPIvUT4xzR3U8Sv6U");
            StringHelper.appendString(builder, mustangSecurityKey, "ARNZSEZceUBDf0kO");
            StringHelper.appendString(builder, oppoAppId, "ARNAUUBceUBDf0kO");
            StringHelper.appendString(builder, vivoAppId, "ARNlSFpSS1hgWkJUV1YL");
            StringHelper.appendString(builder, SplashSlogan, "ARNTVldRVFV6WENWRHlCR0pZUUNZWllWEkVZXEZTEA==");
            StringHelper.appendBoolean(builder, enableInnerAttribution, "ARNTVldRVFV/WU5SQlFZXXlER0REUUNMX1xWDQ==");
            StringHelper.appendBoolean(builder, enableLocationAttribution, "ARNQV0RQXX5SQlhBU21FVkoURVdBRlMF");
            StringHelper.appendBoolean(builder, forceNatureUser, "ARNBWVhUdVFad11DfV1PDg==");
            StringHelper.appendString(builder, wangMaiAppKey, "ARFPIBiUqXAax00LLvloGvJX");
            StringHelper.appendString(builder, wangMaiApptoken, "ARNDS1NnbHNGRVlcW3FbVlEURVdBRlMF");
            StringHelper.appendBoolean(builder, useTTCustomImei, "ARNYV0JaXllQV1laWVZ1XFZEVlhZDg==");
            StringHelper.appendString(builder, notificationContent, "ARNVWVhgUF9EeEJHX15fUFlEWllDF0BZWkZdDQ==");
            StringHelper.appendBoolean(builder, canShowNotification, "ARNFUEN+XV5Ud11DfV1PDg==");
            StringHelper.appendString(builder, shuMengAppKey, "ARIEQUZwVQmmRh49RoG=");
            StringHelper.appendString(builder, shumeiAppId, "ARNVS1x0WV1Wd11Df1wL");
            StringHelper.appendString(builder, csjGameAppId, "ARNVS1x0WV1We0RdX1VDXnlUelIQ");
            StringHelper.appendString(builder, csjGameMinimumAdId, "ARNYV0JaXllQV1laWVZ1XFZEVlhZZV9dQQ4=");
            builder.append(notificationContentView);
            builder.append(StringDecryptor.decrypt(""));
            StringHelper.appendBoolean(builder, useLocalAndroid, "ARNVWVhkSllHU2FcUX5fX10URVdBRlMF");
            StringHelper.appendBoolean(builder, canWriteLogFile, "ARNbWU5yXHNSVUVWe1FYRkxVF0BMX0NdCw==");
            StringHelper.appendInt(builder, maxAdCacheMinute, "ARNFTUZDV0JHcV9cQ0hmUltbUlFIQBJOV19NVQ4=");
            StringHelper.appendBoolean(builder, supportGroupPackages, "ARNTVldRVFVjREJXQ1tCelwURVdBRlMF");
            StringHelper.appendBoolean(builder, enableProductId, "ARNaUUVHXV5mRUxUU2xfXl1xUEJERV9MT3VNXF94TF5TBQ==");
            StringHelper.appendString(builder, listenUsageTimeActivityFullName, "ARNTVldRVFVyX0lhX0tdflleUlFIXlNWQhdOUV9DSA4=");
            StringHelper.appendBoolean(builder, enableAidRiskManagement, "ARNQVFdUSw0=");
            StringHelper.appendInt(builder, flags, "ARNCUF9BXGBSRFlKZUxXR1FDR19OQHVUV0BLDQ==");
            builder.append(thirdPartyStatisticsClass);
            builder.append(StringDecryptor.decrypt(""));
            builder.append(beforeLogoutHint);
            builder.append(StringDecryptor.decrypt(""));
            builder.append(currentStepHandle);
            builder.append(StringDecryptor.decrypt(""));
            builder.append(auditModeHandler);
            builder.append(StringDecryptor.decrypt(""));
            builder.append(shumengInitListener);
            builder.append(StringDecryptor.decrypt(""));
            builder.append(privacyPolicyListener);
            builder.append(StringDecryptor.decrypt(""));
            builder.append(mainActivityClass);
            builder.append(StringDecryptor.decrypt(""));
            builder.append(launchPageChecker);
            builder.append(StringDecryptor.decrypt(""));
            builder.append(customAttributionController);
            builder.append(StringDecryptor.decrypt(""));
            StringHelper.appendString(builder, companyName, "ARNGSl9FWVNKdUxHU19ZQUEN");
            StringHelper.appendString(builder, privacyCategory, "ARNaV1FwV15VX0oXQFlaRl0N");
            // Arrays.deepToString prints the array element by element and returns "null" for a
            // null array, so an unset logConfig is safe to print here.
            StringHelper.appendString(builder, Arrays.deepToString(logConfig), "ARNTVldRVFVyUm5fX1tdYExRR19eR19bRXpWQ0dXQV8L");
            StringHelper.appendBoolean(builder, enableAdClickStatisticsInstall, "ARNGSl9FWVNKe0JXUxxAUlRFVgs=");
            StringHelper.appendInt(builder, privacyMode, "ARNGSl9FWVNKd05HX05fR0FzW1dDXVNUCw==");
            builder.append(privacyActivityChannel);
            builder.append(StringDecryptor.decrypt(""));
            StringHelper.appendInt(builder, privacyDialogStyle, "ARNTQEJBWWJWQUxBUmhXQVldcERIUkJXRA4=");
            builder.append(extraRewardParamCreator);
            builder.append(StringDecryptor.decrypt(""));
            StringHelper.appendBoolean(builder, existsLoginModule, "ARNTVldRVFV+Yl9SVVMSRVlcRlMQ");
            StringHelper.appendBoolean(builder, enableMTrack, "ARNbeUZDc1VKRQlFV1RDVgU=");
            // The map is appended last, followed by the closing StringDecryptor piece.
            return builder.append(mAppKeys).append(StringDecryptor.decrypt("")).toString();
        }
    }

    /**
     * Replaces the listener on the built instance. A later toBuilder() copies the new listener.
     */
    public void setPrivacyPolicyListener(Action privacyPolicyListener) {
        this.privacyPolicyListener = privacyPolicyListener;
    }

    /**
     * Example: setAppKeysByAdSource("x", "a", "b") stores ["a", "b"] under "x". Calling it again
     * with no keys replaces that with an empty list. Duplicate keys are kept in the order given.
     */
    public void setAppKeysByAdSource(String adSource, String... appKeys) {
        List<String> keys = new ArrayList<String>();
        // Varargs can arrive as an explicit null array. Both that case and a zero-length array
        // leave the list empty.
        if (appKeys != null && appKeys.length > 0) {
            keys.addAll(Arrays.asList(appKeys));
        }
        // put replaces any earlier list for the same source. This needs mAppKeys to be non-null,
        // which holds unless setMAppKeys(null) was used on the builder.
        mAppKeys.put(adSource, keys);
    }

    /**
     * Changes the channel of this built instance only. Builders made earlier are not affected.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * The parameter is named channel but sets activityChannel.
     */
    public void setActivityChannel(String channel) {
        this.activityChannel = channel;
    }

    public void setUserIdentify(String identify) {
        this.userIdentify = identify;
    }

    /**
     * Lets the MTrack switch change after build. Its builder default is false.
     */
    public void setEnableMTrack(boolean enableMTrack) {
        this.enableMTrack = enableMTrack;
    }

    /**
     * 优先使用广告源配置中的值，keyIndex: 0-appId, 1-appKey, 2-appSecret, -1 直接返回传入值
     */
    private String get(String val, String key, int keyIndex) {
        // -1 skips the cache and returns val; none of this class's getters pass -1.
        if (keyIndex == -1) {
            return val;
        }
        // The map is fetched on every call, so a config that appears in AdSourceCache later
        // changes what the same getter returns.
        Map<String, AdSourceIDConfig> dp =
                AdSourceCache.getInstance().getAdSourceMap();
        // The lookup uses the upper-cased key, so only entries stored under upper-case names can
        // match.
        String upperCaseKey = key.toUpperCase();
        if (dp.containsKey(upperCaseKey)) {
            // A key mapped to null counts as missing and falls through to the fallback.
            AdSourceIDConfig config = dp.get(upperCaseKey);
            if (config != null) {
                String outKey = null;
                // There is no default branch: an index other than 0, 1 or 2 leaves outKey null,
                // and the method returns val.
                switch (keyIndex) {
                    case 0:
                        outKey = config.appId;
                        break;
                    case 1:
                        outKey = config.appKey;
                        break;
                    case 2:
                        outKey = config.appSecret;
                        break;
                }
                // TextUtils.isEmpty rejects both null and "". Example: a config with appKey "" and
                // index 1 falls back to val, while appKey "k9" returns "k9".
                if (!TextUtils.isEmpty(outKey)) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    return outKey;
                }
            }
        }
        // Runs on every fallback, including when the map has no entry, the config is null, the
        // chosen field is empty, or the index is unknown.
        StringHelper.log("VV5FW1NdXUNXXXJycmdlfG1icHM=", "yLur3ZG43byl05SM06m81YKg14uS1KKQ0K+U1a+GxLa734ud14y/", "wo+6");
        // May return null when the builder never set that field and the cache has no usable value.
        return val;
    }

    // Builder 未设置对应字段时使用的默认值

    private static boolean defaultCanShowNotification() {
        // Notifications are on unless setCanShowNotification(false) is called.
        return true;
    }

    /**
     * Log file writing is off unless setCanWriteLogFile(true) is called.
     */
    private static boolean defaultCanWriteLogFile() {
        return false;
    }

    private static boolean defaultEnableAidRiskManagement() {
        return false;
    }

    /**
     * Inner attribution is on by default, unlike location attribution, which has no default method
     * and stays false.
     */
    private static boolean defaultEnableInnerAttribution() {
        return true;
    }

    private static boolean defaultEnableMTrack() {
        return false;
    }

    private static boolean defaultEnableProductId() {
        return false;
    }

    private static boolean defaultForceNatureUser() {
        return false;
    }

    /**
     * Returns a new mutable HashMap on each call, so setAppKeysByAdSource works on a default
     * instance and no two builds share the map.
     */
    private static Map<String, List<String>> defaultMAppKeys() {
        return new HashMap<>();
    }

    /**
     * -1 marks the unset case for getMaxAdCacheMinute.
     */
    private static int defaultMaxAdCacheMinute() {
        return -1;
    }

    /**
     * The net mode is 1 unless setNetMode is called.
     */
    private static int defaultNetMode() {
        return 1;
    }

    private static int defaultPrivacyDialogStyle() {
        return 0;
    }

    private static int defaultPrivacyMode() {
        return 0;
    }

    private static boolean defaultSupportGroupPackages() {
        return false;
    }

    private static boolean defaultUseTTCustomImei() {
        return false;
    }

    /**
     * Evaluated during each build() that leaves the channel unset. The value comes from
     * StringDecryptor.
     */
    private static String defaultXiaomiChannel() {
        return StringDecryptor.decrypt("");
    }

    private static String defaultYingyongbaoChannel() {
        return StringDecryptor.decrypt("");
    }

    /**
     * true, so a login module is assumed present unless setExistsLoginModule(false) is called.
     */
    private static boolean defaultExistsLoginModule() {
        return true;
    }

    /**
     * null means getLogConfig returns null unless setLogConfig supplied an array.
     */
    private static LogConfigE[] defaultLogConfig() {
        return null;
    }

}
