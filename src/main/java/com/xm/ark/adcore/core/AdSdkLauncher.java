package com.xm.ark.adcore.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.AdPreloader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.blankj.utilcode.util.Utils;
import com.xm.ark.adcore.core.launch.DeepLinkLauncher;
import com.xm.ark.adcore.core.managers.ForegroundListenerManager;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.IInnerBuyService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.wx.IWxLoginCallback;
import com.xm.ark.deviceActivate.DeviceActivateManager;
import com.xm.ark.encode.EncodeUtils;
import com.xm.ark.statistics.StatisticsReporter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.List;

import unnamed.AdStatisticsReporter;
import unnamed.EventMessage;
import unnamed.StringPair;

/**
 * 广告 SDK 入口：保存应用与初始化参数，启动生命周期跟踪、广告源与预加载，并向业务提供公共信息。
 */
public final class AdSdkLauncher {

    /** 未设置的整型取值 */
    public static final int UNSET_FLAG = -1;

    /** 初始化状态：0 未初始化，1 初始化中，2 已初始化 */
    public static volatile int initState = 0;

    private static final int STATE_NONE = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_DONE = 2;

    private static Application sApplication;
    private static SceneAdParams sParams;
    private static final MdidInfo sMdidInfo = new MdidInfo();
    private static volatile String sPendingSource;
    private static volatile boolean sTrackingEnabled;
    private static volatile boolean sOnlyPreInit;
    private static volatile boolean sLifecycleRegistered;
    private static volatile boolean sSetupDone;

    /**
     * 去登录的回调
     */
    public interface Callback2 {
        void call();
    }

    private AdSdkLauncher() {
    }

    /**
     * 完整初始化
     */
    public static void init(Application application, SceneAdParams params) {
        initInternal(application, params, false);
    }

    /**
     * 只做预初始化（不启动广告源）
     */
    public static void initLite(Application application, SceneAdParams params) {
        initInternal(application, params, true);
    }

    private static synchronized void initInternal(Application application, SceneAdParams params, boolean onlyPreInit) {
        if (application == null) {
            return;
        }
        initState = STATE_RUNNING;
        sApplication = application;
        sParams = params;
        sOnlyPreInit = onlyPreInit;
        ModuleService.init(application);
        ImageOptionUtils.initImageLoaderConfig(application);
        sSetupDone = false;
        registerLifecycle(application);
        if (!onlyPreInit) {
            setup(application, false);
        }
        initState = STATE_DONE;
    }

    private static void registerLifecycle(Application application) {
        if (sLifecycleRegistered) {
            return;
        }
        sLifecycleRegistered = true;
        application.registerActivityLifecycleCallbacks(new ActivityTracker(sParams));
        ForegroundListenerManager.registerObserver();
    }

    /**
     * 隐私协议同意后启动广告源
     */
    public static synchronized void setup(Application application, boolean force) {
        if (application != null && sApplication == null) {
            sApplication = application;
        }
        if (sParams == null || (sSetupDone && !force)) {
            return;
        }
        sSetupDone = true;
        sOnlyPreInit = false;
        // the ad platforms' ids and the product's positions (cached config) before the platforms start
        AdConfigManager.getInstance().initialize();
        // the statistics cache's upload filter (its events are held until then)
        StatisticsReporter.getInstance(sApplication).reportDefaultEvent();
        AdSourceManager.getInstance(sParams);
    }

    public static boolean isInitialized() {
        return initState == STATE_DONE;
    }

    public static boolean isInitInProgress() {
        return initState == STATE_RUNNING;
    }

    public static boolean isOnlyPreInit() {
        return sOnlyPreInit;
    }

    public static Application getAppContext() {
        if (sApplication == null) {
            // before the SDK's (lite) init, the running application (the privacy and activation steps come first)
            sApplication = Utils.getApp();
        }
        return sApplication;
    }

    public static Application getApplication() {
        return getAppContext();
    }

    public static Context getContext() {
        Activity activity = getCurrentActivity();
        return activity != null ? activity : sApplication;
    }

    public static SceneAdParams getSceneAdParams() {
        return sParams;
    }

    public static SceneAdParams getParams() {
        return sParams;
    }

    public static boolean isDebugMode() {
        return sParams != null && sParams.isDebug();
    }

    public static int getNetMode() {
        return sParams != null ? sParams.getNetMode() : 0;
    }

    /**
     * 是否为测试服网络模式
     */
    public static boolean isNetModeAllowed() {
        return getNetMode() == 0;
    }

    public static String getPrdid() {
        return sParams != null ? sParams.getPrdid() : null;
    }

    public static String getChannelName() {
        return sParams != null && sParams.getChannel() != null ? sParams.getChannel() : "";
    }

    public static String getActivityChannel() {
        return sParams != null ? sParams.getActivityChannel() : null;
    }

    public static String getWxAppId() {
        return sParams != null ? sParams.getWxAppId() : null;
    }

    public static String getUserIdentify() {
        return sParams != null ? sParams.getUserIdentify() : null;
    }

    public static boolean hasUserIdentify() {
        return !TextUtils.isEmpty(getUserIdentify());
    }

    public static String getUserIdPrefix() {
        String prdid = getPrdid();
        return prdid != null ? prdid : "";
    }

    public static String getClientId() {
        String deviceId = sMdidInfo.getDeviceid();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = sMdidInfo.getOaid();
        }
        return deviceId != null ? deviceId : "";
    }

    public static MdidInfo getMdidInfo() {
        return sMdidInfo;
    }

    public static void setOaid(String oaid) {
        sMdidInfo.setOaid(oaid);
    }

    public static void setCdid(String cdid) {
        sMdidInfo.setCdid(cdid);
    }

    public static void setDeviceId(String deviceId) {
        sMdidInfo.setDeviceid(deviceId);
    }

    public static String getPendingSource() {
        return sPendingSource;
    }

    public static void setPendingSource(String source) {
        sPendingSource = source;
    }

    public static void setTrackingEnabled(boolean enabled) {
        sTrackingEnabled = enabled;
    }

    public static boolean isDeviceActivated() {
        return DeviceActivateManager.getInstance().isActivated();
    }

    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return true;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
        if (processes == null) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    public static Activity getCurrentActivity() {
        return ActivityTracker.getCurrentActivity();
    }

    public static void attachActivity(Activity activity) {
        // 当前页面由 ActivityTracker 跟踪，这里仅在未跟踪到页面时做一次补充
        if (activity != null && sApplication == null) {
            sApplication = activity.getApplication();
        }
    }

    public static JSONObject buildRequestHeaders() {
        return NetSeverUtils.getPheadJson(sApplication);
    }

    public static JSONObject getCommonParams() {
        return NetSeverUtils.getPheadJson(sApplication);
    }

    public static LogoutUiStyle getLogoutUiStyle() {
        return LogoutUiStyle.values()[0];
    }

    public static IWxLoginCallback getWxLoginCallback() {
        return null;
    }

    public static IInnerBuyService getInnerBuyService() {
        return ModuleService.getService(IInnerBuyService.class);
    }

    public static void loginWithWeChat(Context context, IWxCallback callback) {
        IWeChatService service = ModuleService.getService(IWeChatService.class);
        if (service != null) {
            service.callWxLoginAuthorize(context, 0, callback);
        }
    }

    public static void startAliLogin(Activity activity, IAliCallback callback) {
        IAliSdkService service = ModuleService.getService(IAliSdkService.class);
        if (service != null) {
            service.callAliLoginAuthorize(activity, false, callback);
        }
    }

    public static void gotoLogin() {
        Callback2 handler = sParams != null ? sParams.getGotoLoginHandler() : null;
        if (handler != null) {
            handler.call();
        }
    }

    /**
     * 打开 SDK 的 launch 协议页面
     */
    public static void openLaunchPage(Context context, String launchJson) {
        DeepLinkLauncher.launch(context, launchJson);
    }

    /**
     * 打开隐私政策网页
     */
    public static void openWebPage(Activity activity) {
        if (activity == null || sParams == null || TextUtils.isEmpty(sParams.getPolicyPageUrl())) {
            return;
        }
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra(StringDecryptor.decrypt(""), sParams.getPolicyPageUrl());
        activity.startActivity(intent);
    }

    public static void preloadAds() {
        AdPreloader.getInstance().start();
    }

    /**
     * 审核状态解除后重新拉取广告配置
     */
    public static void checkLegacyBrand() {
        AdConfigManager.getInstance().refreshConfig();
    }

    public static void notifyAdShowed() {
        if (sApplication != null && !sTrackingEnabled) {
            sTrackingEnabled = true;
        }
    }

    public static void postEvent(String name, String topic) {
        EventBus.getDefault().post(new EventMessage(0, new StringPair(name, topic)));
    }

    public static void trackEvent2(String event, JSONObject data) {
        if (sTrackingEnabled || isInitialized()) {
            StatisticsReporter.getInstance(sApplication).dispatchEvent(event, data);
        }
    }

    public static void reportError(int code, String msg) {
        AdStatisticsReporter.reportErrorCode(code, msg);
    }

    public static String encrypt(String content) {
        return EncodeUtils.encryptPayload(content);
    }

    public static String signRequestBody(String body) {
        return EncodeUtils.signRequestBody(body);
    }

    /**
     * 隐藏字符串的解码：原样返回
     */
    public static String decodeString(String value) {
        return value;
    }
}
