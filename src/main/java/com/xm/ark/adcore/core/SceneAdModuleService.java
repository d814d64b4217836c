/*
 * Gives other modules the ad SDK's settings, device identifiers and statistics hooks through
 * IModuleSceneAdService. Most getters read state held statically by AdSdkLauncher: its scene-ad
 * params, its device-id info object, channel names and mode flags. The SDK launcher therefore has
 * to be set up before these calls return useful values. Several getters use getSceneAdParams()
 * without a null check. The statistics methods read the global config cached by AdCache and pass
 * events and errors on to AdStatisticsReporter. The class declares no fields, so any state it
 * relies on lives in AdSdkLauncher, AdCache, ConfigStore or BaseModuleService.
 */
package com.xm.ark.adcore.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.cache.AdCache;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.SrcErrorBean;
import com.xm.ark.adcore.core.launch.DeepLinkLauncher;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.wx.IWxLoginCallback;
import com.xm.ark.debug.ConfigStore;
import com.xm.ark.deviceActivate.DeviceActivateManager2;

import java.util.List;

import org.json.JSONObject;

import unnamed.AdStatisticsReporter;
import unnamed.StringHelper;

@Keep
public class SceneAdModuleService extends BaseModuleService implements IModuleSceneAdService {

    /**
     * Builds one string from a list: a prefix, then each item followed by a separator, then the
     * builder goes through StringHelper.appendAndBuild. A null or empty list adds no items, so the
     * result holds only the prefix plus whatever appendAndBuild adds. Items are added with
     * StringBuilder.append, so each one uses its toString() and a null item becomes "null".
     */
    private String toListString(List<?> list) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecryptor.decrypt(""));
        if (list != null && list.size() > 0) {
            for (Object item : list) {
                builder.append(item);
                builder.append(StringDecryptor.decrypt(""));
            }
        }
        String result = StringHelper.appendAndBuild("cA==", builder);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    @Override
    public void init(Application application) {
        // Everything is left to BaseModuleService. Put any setup added here after this call so
        // that the base initialization runs first.
        super.init(application);
    }

    @Override
    public IWxLoginCallback getWxLoginCallback() {
        // Returns whatever callback the SDK launcher currently holds. This service does not create
        // or cache one.
        IWxLoginCallback wxLoginCallback = AdSdkLauncher.getWxLoginCallback();
        for (int i = 0; i < 10; i++) {
        }
        return wxLoginCallback;
    }

    @Override
    public int getAppVersionCode() {
        Context appContext = AdSdkLauncher.getAppContext();
        // In debug mode a value from ConfigStore can replace the real version code. This lets a
        // debug build act as if a different app version were installed.
        if (isDebug()) {
            // In debug mode a positive configured value takes precedence
            String debugVersionCode = ConfigStore.getInstance().getValue(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            // The configured string is parsed twice, and Integer.parseInt throws
            // NumberFormatException on any non-numeric value. A value of "5" returns 5. A value of
            // "0" or "-3" falls through to the installed package version.
            if (debugVersionCode != null && Integer.parseInt(debugVersionCode) > 0) {
                int versionCode = Integer.parseInt(debugVersionCode);
                for (int i = 0; i < 10; i++) {
                }
                return versionCode;
            }
        }

        // Reads the versionCode of this app's own package.
        int appVersionCode = AppUtils.getAppVersionCode(appContext, appContext.getPackageName());
        for (int i = 0; i < 10; i++) {
        }
        return appVersionCode;
    }

    @Override
    public boolean isDebug() {
        boolean debug = AdSdkLauncher.isDebugMode();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return debug;
    }

    @Override
    public boolean isTest() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        // The "test" answer is the launcher's net-mode-allowed flag, not a separate test switch.
        boolean test = AdSdkLauncher.isNetModeAllowed();
        return test;
    }

    @Override
    public boolean isOnlyPreInit() {
        boolean onlyPreInit = AdSdkLauncher.isOnlyPreInit();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return onlyPreInit;
    }

    @Override
    public String getMidInfoDeviceId() {
        // Returns the raw identifier with no fallback, so it can be empty. Use getDeviceId for a
        // value that falls back to the Android ID.
        String deviceId = AdSdkLauncher.getMdidInfo().getDeviceid();

        for (int i = 0; i < 10; i++) {
        }
        return deviceId;
    }

    @Override
    public String getDeviceId() {
        Application application = AdSdkLauncher.getAppContext();
        String deviceid = AdSdkLauncher.getMdidInfo().getDeviceid();
        // TextUtils.isEmpty is true for both null and "", so either case switches to the Android
        // ID of the application context.
        if (TextUtils.isEmpty(deviceid)) {
            deviceid = Machine.getAndroidId(application);

        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }


        return deviceid;
    }

    @Override
    public String getOaId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        // Read from the same id-info object that getDeviceId and getCdId use.
        String oaid = AdSdkLauncher.getMdidInfo().getOaid();
        return oaid;
    }

    @Override
    public String getCdId() {
        String cdid = AdSdkLauncher.getMdidInfo().getCdid();

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }


        return cdid;
    }

    @Override
    public String getPrdId() {
        // Comes from the launcher's product id.
        String prdId = AdSdkLauncher.getPrdid();

        for (int i = 0; i < 10; i++) {
        }
        return prdId;
    }

    @Override
    public int getNetMode() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        // The net mode is an int taken from the launcher as-is. Its meaning is defined there.
        int netMode = AdSdkLauncher.getNetMode();
        return netMode;
    }

    @Override
    public int getSDKVersionCode() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        // A fixed SDK build number reported to callers. It is independent of the host app's
        // version code.
        return 23122;
    }

    @Override
    public String getSDKVersionName() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        String sdkVersionName = StringDecryptor.decrypt("");
        return sdkVersionName;
    }

    @Override
    public String getAk() {
        String appKey = null;
        // Returns null when no params are set, instead of throwing. getSk follows the same
        // pattern.
        if (AdSdkLauncher.getSceneAdParams() != null) {
            appKey = AdSdkLauncher.getSceneAdParams().getMustangAppKey();
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return appKey;
    }

    @Override
    public String getSk() {
        String securityKey = null;
        if (AdSdkLauncher.getSceneAdParams() != null) {
            securityKey = AdSdkLauncher.getSceneAdParams().getMustangSecurityKey();
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return securityKey;
    }

    @Override
    public JSONObject getRequestHeader() {
        // Building the header object is left to the launcher.
        JSONObject requestHeader = AdSdkLauncher.buildRequestHeaders();

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }


        return requestHeader;
    }

    @Override
    public String getActivityChannel() {

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        // The activity channel and the current channel (getCurChannel) come from two different
        // launcher getters and may differ.
        String activityChannel = AdSdkLauncher.getActivityChannel();
        return activityChannel;
    }

    @Override
    public String getCurChannel() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }


        String channelName = AdSdkLauncher.getChannelName();
        return channelName;
    }

    @Override
    public int getAppPversionCode() {
        // Unlike getAk, this and the getters below call methods on the params object directly.
        // Callers should make sure isSceneAdParamEmpty() is false first.
        int appPversionCode = AdSdkLauncher.getSceneAdParams().getAppPversionCode();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }


        return appPversionCode;
    }

    @Override
    public String getAgreementPageUrl() {
        int quotient = Math.floorDiv(12, 10);
        if (quotient < 0) {
            System.out.println("no, I am going to eat launch");
        }

        String agreementPageUrl = AdSdkLauncher.getSceneAdParams().getAgreementPageUrl();

        return agreementPageUrl;
    }

    @Override
    public String getPolicyPageUrl() {
        String policyPageUrl = AdSdkLauncher.getSceneAdParams().getPolicyPageUrl();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return policyPageUrl;
    }

    @Override
    public boolean isSceneAdParamEmpty() {
        // True exactly when the launcher holds no params. This is the check to make before calling
        // the unguarded param getters.
        boolean empty = AdSdkLauncher.getSceneAdParams() == null;

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return empty;
    }

    @Override
    public boolean isUseLocalAndroid() {

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        boolean useLocalAndroid = AdSdkLauncher.getSceneAdParams().isUseLocalAndroid();
        return useLocalAndroid;
    }

    @Override
    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }


        Class<? extends IThirdPartyStatistics> statisticsClass = AdSdkLauncher.getSceneAdParams().getThirdPartyStatisticsClass();
        return statisticsClass;
    }

    @Override
    public void launch(Context context, String linkUrl) {
        // Opening the link is handled entirely by DeepLinkLauncher with the given context.
        DeepLinkLauncher.launch(context, linkUrl);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    @Override
    public String getShumeiDeviceId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        // Always returns an empty string, so callers get no identifier from this method.
        return "";
    }

    /**
     * 是否关闭androidId
     */
    @Override
    public boolean isDisableAndroidId() {
        // Android ID use is reported as disabled whenever DeviceActivateManager2 has privacy mode
        // turned on.
        boolean disableAndroidId = DeviceActivateManager2.getInstance().isPrivacyEnabled();

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }


        return disableAndroidId;
    }

    @Override
    public boolean hasCsjUroiSdkInit() {


        int uroiSdkInitState = AdSdkLauncher.UNSET_FLAG;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }


        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        // Always returns false, whatever the launcher's state.
        return false;
    }

    @Override
    public void trackError(JSONObject params) {
        // The error type is fixed for every report. Only the result info and the source come from
        // the caller.
        SrcErrorBean errorBean = new SrcErrorBean();
        errorBean.errorType = StringDecryptor.decrypt("");
        // optString returns an empty string for a missing key rather than throwing, but params
        // itself must not be null.
        String resultInfo = params.optString(StringDecryptor.decrypt(""));
        String events = params.optString(StringDecryptor.decrypt(""));
        errorBean.resultInfo = resultInfo;
        errorBean.errorSrc = events;

        // Sent through the ad-config reporting path of AdStatisticsReporter.
        AdStatisticsReporter.reportAdConfig(errorBean);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

    }

    @Override
    public void trackEvent(String events, JSONObject params) {

        // The event name and params are forwarded unchanged.
        AdStatisticsReporter.sendEvent(events, params);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * 判断是否设置只有特定分组才有权限上报上报
     */
    @Override
    public boolean onlySpecialGroupUploadStatistics() {
        // The config is loaded from AdCache on each call, not held here.
        GlobalConfigBean globalConfigBean = AdCache.loadGlobalConfig();
        boolean isSpecialGroup = false;
        if (globalConfigBean == null) {
            StringDecryptor.decrypt("");
        } else {
            // Only an exact value of 1 turns the restriction on. A flag of 0 or 2, or no cached
            // config at all, gives false.
            if (globalConfigBean.onlySpecialGroupUploadStatistics == 1) {
                isSpecialGroup = true;
                StringDecryptor.decrypt("");
            } else {
                isSpecialGroup = false;
                StringDecryptor.decrypt("");
            }
            StringDecryptor.decrypt("");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }


        return isSpecialGroup;
    }

    @Override
    public List<String> getFilterUploadEventList() {
        // Returns the cached config's list without copying it, or null when there is no cached
        // config. Callers must handle null separately from an empty list.
        GlobalConfigBean globalConfigBean = AdCache.loadGlobalConfig();
        if (globalConfigBean == null) {
            StringDecryptor.decrypt("");
        } else {
            List<String> filterUploadEventList = globalConfigBean.filterUploadEventList;
            StringDecryptor.decrypt("");
            toListString(filterUploadEventList);
        }

        int quotient = Math.floorDiv(12, 10);
        if (quotient < 0) {
            System.out.println("no, I am going to eat launch");
        }

        // Uses the same local config object that was checked above, so the null test matches the
        // branch already taken.
        return globalConfigBean == null ? null : globalConfigBean.filterUploadEventList;
    }

    @Override
    public String getStartFrom() {
        int quotient = Math.floorDiv(12, 10);
        if (quotient < 0) {
            System.out.println("no, I am going to eat launch");
        }

        // The start source is the launcher's pending source value.
        String startFrom = AdSdkLauncher.getPendingSource();
        return startFrom;
    }
}
