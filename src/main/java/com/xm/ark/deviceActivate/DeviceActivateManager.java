/*
 * Runs device activation and attribution for the ad SDK and hands the results to waiting callers.
 * Two paths reach the server: tryActivate sends device info once the user is logged in, permission
 * is granted and the host has reported ready; prejudge sends either a prejudge request (privacy
 * mode) or a device-activate request and answers every queued PrejudgeNatureCallback at once. Each
 * success is reported to statistics, checked against installed blacklisted packages, and then
 * saved into fields and SharedPreferences. Status codes, login changes and the midnight scheduler
 * feed these gates, and flags such as activateRequesting and prejudgeRequesting keep a second
 * request from starting while one is in flight.
 */
package com.xm.ark.deviceActivate;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.AdSourceManager;
import com.xm.ark.adcore.core.AuditStateController;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.controller.DeviceActivateNetController;
import com.xm.ark.deviceActivate.controller.DevicePrejudgeNetController;
import com.xm.ark.deviceActivate.operation.OperationStateManager;
import com.xm.ark.statistics.StatisticsReporter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLoaderManager;
import unnamed.CacheStore;
import unnamed.DeviceFingerprint;
import unnamed.EventTracker;
import unnamed.StringHelper;

/**
 * 设备激活管理器
 * 负责：权限管理 + 业务拦截 + 回调分发 + 延迟和重试策略
 */
public class DeviceActivateManager {

    /** Receives the device activation answer (code 200 when activated; -1 no network, -2 refused, 500 failed). */
    public interface DeviceActivateCallback {
        void onActivate(DeviceActivateBean deviceActivateBean);
    }

    /** The manager a device-activation answer belongs to, as the installed-package check hands it on. */
    static final class PrejudgeResultListener {
        /**
         * Only holds the owning manager, so the installed-package lookup started from tryActivate
         * can reach it when it answers.
         */
        final DeviceActivateManager outer;

        PrejudgeResultListener(DeviceActivateManager outer) {
            this.outer = outer;
        }
    }

    /** The manager a device-activation (prejudge) answer belongs to, as the installed-package check hands it on. */
    static final class ActivateResponseListener {
        /**
         * Only holds the owning manager, so the installed-package lookup started from
         * requestDeviceActivate can reach it along with the parsed result.
         */
        final DeviceActivateManager manager;

        ActivateResponseListener(DeviceActivateManager manager) {
            this.manager = manager;
        }
    }

    /**
     * Volatile so that double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    private static volatile DeviceActivateManager instance;

    private SharePrefenceUtils prefs;

    // 上层调用直接依赖的标志位
    public int attributionType;
    /**
     * When non-null this overrides natureChannel in isNature; saveAttributionState overwrites it
     * on every call, so null is also written back.
     */
    public Boolean customNature;
    public boolean attributionSuccess;
    /**
     * Set by tryActivate on a successful response and returned unchanged to later requestActivate
     * callers; requestPrejudgeWithCode reads its customizeCodeList.
     */
    DeviceActivateBean activateResult;

    // 累积的预判自然量回调
    private List<PrejudgeNatureCallback> callbacks;

    // 登录状态（等待登录完成后再激活）
    private boolean loggedIn = false;

    /**
     * True from the moment tryActivate sends its request until onDeviceActivated runs or the
     * request fails, so repeated calls do not stack requests.
     */
    private boolean activateRequesting;

    /**
     * Cached attribution channel; a non-empty value lets prejudge answer from memory without a
     * network call.
     */
    private String activityChannel;
    private boolean natureChannel;

    private boolean configLoaded = false;

    // 是否已就绪
    private boolean ready = false;

    // 是否已经激活，避免重复激活
    private boolean activated;
    /**
     * Wall-clock time of the last onDeviceActivated; tryActivate and scheduleDelayedPrejudge
     * compare it with isSameDay to allow one activation per day.
     */
    private long lastActivateTime;

    // 用户是否拒绝
    private boolean userRefused;

    /**
     * Only one activate callback is kept: a newer requestActivate replaces it, and it is cleared
     * after it is answered with success, -2 or 500.
     */
    private DeviceActivateCallback pendingRequest;

    // 防止 预判自然量 重复请求
    private boolean prejudgeRequesting;

    // 防止 预判激活 重复请求
    private boolean deviceActivateRequesting;

    /**
     * Each retry counter is only ever incremented here, so only the first failure of each request
     * type over this instance's life is retried.
     */
    private int retryCount = 0;
    private int prejudgeRetryCount = 0;
    private int deviceActivateRetryCount = 0;

    /**
     * Posts the delayed midnight activation onto the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 是否有读取的权限
    private boolean hasPermission = false;
    /**
     * True while a delayed tryActivate is queued, so repeated calls in the midnight window do not
     * queue more.
     */
    private boolean prejudgeScheduled;
    /**
     * Records that a prejudge was asked for before the gates were open; onStatusChanged uses it to
     * send the request once ready, and onPrejudgeResult clears it.
     */
    private boolean pendingAttribution;
    /**
     * A per-device minute from 0 to 9 taken from the Android ID hash; 0 also means not yet
     * computed, so a device whose hash gives 0 recomputes it on every call.
     */
    private int androidIdDelayMinute;
    /**
     * Set when attribution succeeds while the SDK already counts as activated; the next successful
     * save then refreshes the ad config.
     */
    private boolean innerAttributionPending = false;
    /**
     * Keeps AdLoaderManager.startAll from running a second time once onDeviceActivated or
     * requestActivate has started it.
     */
    private boolean launchLoadersStarted = false;


    /**
     * Must run after the SDK has an app context, since the permission check and the preferences
     * file both use AdSdkLauncher.getAppContext().
     */
    private DeviceActivateManager() {
        // 判定权限状态是否授权
        if (ContextCompat.checkSelfPermission(AdSdkLauncher.getAppContext(), StringDecryptor.decrypt("")) == PackageManager.PERMISSION_GRANTED) {
            // The starting permission state; onStatusChanged codes 1 and 2 can later set it to
            // true, and nothing here sets it back to false.
            hasPermission = true;
        }
        // 存储所有的变量
        prefs = new SharePrefenceUtils(AdSdkLauncher.getAppContext(), StringDecryptor.decrypt(""));
        // A copy-on-write list lets onPrejudgeResult walk a snapshot while callbacks are added
        // from other calls.
        callbacks = new CopyOnWriteArrayList<>();

        // 加载存储的值
        loadPrefs();
    }

    /**
     * Lazy singleton with double-checked locking; the instance is built on first use and is never
     * replaced.
     */
    public static DeviceActivateManager getInstance() {
        if (instance == null) {
            synchronized (DeviceActivateManager.class) {
                if (instance == null) {
                    instance = new DeviceActivateManager();
                }
            }
        }
        return instance;
    }


    // ==================== 最重要的状态检查 ====================

    public boolean isActivated() {
        // 代表是否激活过
        return prefs.getBoolean(StringDecryptor.decrypt(""), false);
    }

    /**
     * A custom nature value set by a caller or loaded from preferences wins over the server's
     * natureChannel.
     */
    public boolean isNature() {
        return customNature != null ? customNature : natureChannel;
    }

    // ==================== 登录状态变化 ====================

    public void onLoginStateChanged(boolean loggedIn) {
        // Login with ready already set sends a waiting device-activate request, and tryActivate is
        // always tried, since login is one of its three gates.
        if (loggedIn) {
            this.loggedIn = true;
            // 如果等待登录，立即执行激活
            if (pendingAttribution && ready) {
                requestDeviceActivate();
            }
            // 登录成功检查激活条件
            tryActivate();
        } else {
            // 退出登录
            userRefused = true;
            // Logging out counts as refusal: all queued prejudge callbacks and any pending
            // activate callback get code -2, and later prejudge or requestActivate calls answer -2
            // at once.
            PrejudgeNatureBean prejudgeNatureBean = new PrejudgeNatureBean();
            prejudgeNatureBean.code = -2;
            onPrejudgeResult(prejudgeNatureBean);

            DeviceActivateBean activateBean = new DeviceActivateBean();
            activateBean.code = -2;
            if (pendingRequest != null) {
                pendingRequest.onActivate(activateBean);
                pendingRequest = null;
            }
        }
    }

    /**
     * Result codes are 200 success, -1 no network, -2 refused and 500 failed after one retry; when
     * inner attribution is disabled the method returns without calling the callback at all.
     */
    public void prejudge(PrejudgeNatureCallback callback, boolean refetch) {
        // 依赖内部请求配置检查
        SceneAdParams params = AdSdkLauncher.getSceneAdParams();
        if (params != null && !AdSdkLauncher.getSceneAdParams().isEnableInnerAttribution()) {
            // 内部请求开关了
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            return;
        }

        // With refetch false a cached channel is answered at once with code 200; for example a
        // stored channel with nature false is returned without any request.
        if (!refetch && !TextUtils.isEmpty(activityChannel)) {
            PrejudgeNatureBean result = new PrejudgeNatureBean();
            result.code = 200;
            result.activityChannel = activityChannel;
            result.isNatureChannel = natureChannel;
            result.attributionType = attributionType;
            result.isAttributionSuccess = attributionSuccess;
            callback.onPrejudgeNature(result);
            return;
        }

        // The network check comes before the privacy and refusal checks, so an offline device
        // always gets -1.
        if (!Machine.isNetworkOK(AdSdkLauncher.getAppContext().getApplicationContext())) {
            PrejudgeNatureBean result = new PrejudgeNatureBean();
            result.code = -1;
            callback.onPrejudgeNature(result);
            return;
        }

        // 检查隐私协议确认
        if (DeviceActivateManager2.getInstance().isPrivacyEnabled()) {
            // Privacy mode uses the prejudge endpoint and ignores userRefused and loggedIn; it
            // needs only ready, or the tracker's skip flag.
            addCallback(callback);
            if (ready || EventTracker.isSkipReadyCheck()) {
                requestPrejudge();
            } else {
                pendingAttribution = true;
            }
            return;
        }

        if (userRefused) {
            PrejudgeNatureBean result = new PrejudgeNatureBean();
            result.code = -2;
            callback.onPrejudgeNature(result);
            return;
        }

        // The callback is queued before any request, so the shared onPrejudgeResult answers it
        // together with every other waiting caller.
        addCallback(callback);
        if (loggedIn && ready) {
            requestDeviceActivate();
        } else {
            // Not ready or not logged in: the request is marked pending and sent later by
            // onLoginStateChanged or onStatusChanged; a login is started here with empty handlers
            // because login completion arrives through onLoginStateChanged.
            pendingAttribution = true;
            if (!loggedIn) {
                // 未登录时先发起登录
                ModuleService.getService(IUserService.class).loginByAdHead(success -> {
                }, error -> {
                });
            }
        }
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    /**
     * Sends device info only when loggedIn, hasPermission and ready are all true; otherwise it
     * returns quietly and each gate-opening event calls it again.
     */
    public void tryActivate() {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        if (AdSdkLauncher.getSceneAdParams() != null && !AdSdkLauncher.getSceneAdParams().isEnableInnerAttribution()) {
            // 内部请求开关了
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            return;
        }
        // 正在尝试激活，不需要重复检查
        if (activateRequesting) {
            return;
        }

        // An activation earlier on the same day blocks a new one; once the day changes the flag is
        // cleared and activation runs again.
        if (activated) {
            if (isSameDay(System.currentTimeMillis(), lastActivateTime)) {
                return;
            }
            // day changed, allow re-activate
            activated = false;
        }

        if (loggedIn && hasPermission && ready) {
            activateRequesting = true;
            new DeviceActivateNetController(AdSdkLauncher.getAppContext().getApplicationContext()).uploadDeviceInfo(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    StringHelper.newBuilderChecked("VV5FW1NdXUNXXXJmZX1k")
                            .append(StringDecryptor.decrypt("")).append(response).toString();
                    // The response JSON is mapped into a DeviceActivateBean and stamped 200 before
                    // the installed-package check decides how it is finished.
                    activateResult = JSON.parseObject(response.toString(), DeviceActivateBean.class);
                    activateResult.code = 200;

                    // 上报激活归因
                    reportAttribution(StringDecryptor.decrypt(""), activateResult.activityChannel,
                            activateResult.isNatureChannel, activateResult.attributionType,
                            activateResult.isAttributionSuccess);

                    // 黑名单
                    BlackPkgDispatcher.getInstance().obtainInstalledPkg(AdSdkLauncher.getAppContext().getApplicationContext(), new ChannelResultListener(new PrejudgeResultListener(DeviceActivateManager.this)));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // 网络问题
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    error.getMessage();
                    // Failures are reported to statistics before the retry, so both the first and
                    // the retried failure get their own event.
                    reportRequestFailure(StringDecryptor.decrypt(""), error.getMessage());

                    // 内部请求异常失败
                    activateRequesting = false;
                    // Exactly one retry: the counter goes 0 to 1, and on the next failure a
                    // pending activate callback gets code 500.
                    if (deviceActivateRetryCount == 0) { // 第一次？ -> 重试一次
                        deviceActivateRetryCount++;
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        tryActivate();
                    } else {
                        if (pendingRequest != null) {
                            DeviceActivateBean result = new DeviceActivateBean();
                            result.code = 500;
                            pendingRequest.onActivate(result);
                            pendingRequest = null;
                        }
                    }
                }
            });
        }
    }

    /**
     * 判断两个时间戳是否在同一天
     */
    private boolean isSameDay(long timestamp1, long timestamp2) {
        // Two times count as the same day when both format to the same string under the pattern
        // given here, using the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecryptor.decrypt(""));
        String date1 = sdf.format(timestamp1);
        String date2 = sdf.format(timestamp2);
        return date1.equals(date2);
    }

    /**
     * Stored values are read into fields only on the first call; every call still pushes a
     * non-empty channel into SceneAdParams, so it can be called again after those params are set.
     */
    public void loadPrefs() {
        if (!configLoaded) {
            String channel = prefs.getString(StringDecryptor.decrypt(""));
            // Nature defaults to true when nothing is stored, so a fresh install counts as a
            // natural install until attribution says otherwise.
            boolean nature = prefs.getBoolean(StringDecryptor.decrypt(""), true);
            int type = prefs.getInt(StringDecryptor.decrypt(""));
            boolean successStr = prefs.getBoolean(StringDecryptor.decrypt(""));

            activityChannel = channel;
            natureChannel = nature;
            attributionType = type;
            attributionSuccess = successStr;
            // customNature stays null unless a value was saved, so isNature falls back to
            // natureChannel.
            if (prefs.contains(StringDecryptor.decrypt(""))) {
                customNature = prefs.getBoolean(StringDecryptor.decrypt(""));
            }
            configLoaded = true;
        }

        if (!TextUtils.isEmpty(activityChannel) && AdSdkLauncher.getSceneAdParams() != null) {
            AdSdkLauncher.getSceneAdParams().setActivityChannel(activityChannel);
        }
    }

    /**
     * Updates the fields and optionally persists them; when save is false only memory changes, so
     * the values are lost on restart.
     */
    private void saveAttributionState(String activityChannel, boolean isNatureChannel,
                                      int attributionType, boolean isAttributionSuccess,
                                      boolean save, Boolean isNature) {
        this.activityChannel = activityChannel;
        this.natureChannel = isNatureChannel;
        this.attributionType = attributionType;
        // The ad config is refreshed when success turns from false to true, or when an earlier
        // refresh was deferred; for example a false-to-true change while the SDK already counts as
        // activated sets innerAttributionPending, and the next successful save does the refresh.
        if (isAttributionSuccess && (!attributionSuccess || innerAttributionPending)) {
            if (!AdSdkLauncher.isDeviceActivated()) {
                AdConfigManager.getInstance().refreshConfig();
                innerAttributionPending = false;
            } else {
                innerAttributionPending = true;
            }
        }
        this.attributionSuccess = isAttributionSuccess;
        this.customNature = isNature;
        if (!TextUtils.isEmpty(activityChannel) && AdSdkLauncher.getSceneAdParams() != null) {
            AdSdkLauncher.getSceneAdParams().setActivityChannel(activityChannel);
        }
        if (save) {
            // An empty channel is never written, so an earlier stored channel survives an empty
            // answer.
            if (!TextUtils.isEmpty(activityChannel)) {
                prefs.putString(StringDecryptor.decrypt(""), activityChannel);
            }
            prefs.putBoolean(StringDecryptor.decrypt(""), isNatureChannel);
            prefs.putInt(StringDecryptor.decrypt(""), attributionType);
            prefs.putBoolean(StringDecryptor.decrypt(""), isAttributionSuccess);
            // A null nature is not persisted, so a stored custom nature stays until a non-null
            // value replaces it.
            if (isNature != null) {
                prefs.putBoolean(StringDecryptor.decrypt(""), isNature);
            }
        }
    }

    /**
     * 上报请求失败事件
     */
    private void reportRequestFailure(String source, String errorMessage) {
        // Builds a small JSON event of source and error message and sends it through
        // StatisticsReporter; a JSONException only loses the fields that failed.
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecryptor.decrypt(""), source);
            // A null Volley message is replaced so the event field is always a string.
            String message = errorMessage == null ? StringDecryptor.decrypt("") : errorMessage;
            object.put(StringDecryptor.decrypt(""), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        object.toString();
        StatisticsReporter.getInstance(AdSdkLauncher.getAppContext())
                .dispatchEvent(StringDecryptor.decrypt(""), object);
    }

    /**
     * 上报归因结果
     */
    private void reportAttribution(String source, String activityChannel, boolean isNatureChannel,
                                   int attributionType, boolean isAttributionSuccess) {
        // Sends one statistics event with the request source and the four attribution values as
        // the server returned them, before any blacklist change.
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecryptor.decrypt(""), source);
            object.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            object.put(StringDecryptor.decrypt(""), activityChannel);
            object.put(StringDecryptor.decrypt(""), isNatureChannel);
            object.put(StringDecryptor.decrypt(""), attributionType);
            object.put(StringDecryptor.decrypt(""), isAttributionSuccess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        object.toString();
        StatisticsReporter.getInstance(AdSdkLauncher.getAppContext())
                .dispatchEvent(StringDecryptor.decrypt(""), object);
    }

    /**
     * 有自定义归因控制器时交给它处理，否则直接使用预判结果
     */
    private void dispatchPrejudge(PrejudgeNatureBean bean) {
        // A custom attribution controller gets the bean and a listener to answer later; otherwise
        // the server result is applied as it is.
        if (AdSdkLauncher.getSceneAdParams().getCustomAttributionController() != null) {
            AdSdkLauncher.getSceneAdParams().getCustomAttributionController()
                    .requestPrejudgeNature(bean, new CustomAttributionResultListener(this, bean));
        } else {
            applyPrejudgeResult(bean, null);
        }
    }

    private void applyPrejudgeResult(PrejudgeNatureBean bean, Boolean customNature) {
        // Persists only brand (non-nature) results, since save is !isNatureChannel, and never sets
        // a custom nature on this path.
        saveAttributionState(bean.activityChannel, bean.isNatureChannel, bean.attributionType,
                bean.isAttributionSuccess, !bean.isNatureChannel, null);
        long tongDunTimeout = bean.tongDunTimeout;
        String tag = CacheStore.TAG;
        StringDecryptor.decrypt("");
        // The bean's tongDunTimeout is handed to DeviceFingerprint before callbacks run.
        DeviceFingerprint.setTimeout(tongDunTimeout);
        onPrejudgeResult(bean);
        // Cleared after the callbacks so a new prejudge started from within a callback is still
        // blocked by the guard.
        prejudgeRequesting = false;
    }

    /**
     * 网络请求预判上报激活接口
     */
    private void requestPrejudge() {
        // 防止重复请求
        if (prejudgeRequesting) {
            return;
        }
        prejudgeRequesting = true;
        new DevicePrejudgeNetController(AdSdkLauncher.getAppContext().getApplicationContext())
                .uploadPrejudgeInfo(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        StringHelper.newBuilderChecked("VV5FW1NdXUNXXXJmZX1k")
                                .append(StringDecryptor.decrypt("")).append(response).toString();

                        PrejudgeNatureBean result = JSON.parseObject(response.toString(), PrejudgeNatureBean.class);
                        result.code = 200;

                        // 上报预自然量归因
                        reportAttribution(StringDecryptor.decrypt(""), result.activityChannel,
                                result.isNatureChannel, result.attributionType,
                                result.isAttributionSuccess);

                        // With the tracker's skip flag set the installed-package check is skipped
                        // and the server's nature value is used unchanged.
                        if (EventTracker.isSkipBlackPkgCheck()) {
                            dispatchPrejudge(result);
                            return;
                        }

                        // 走黑名单
                        BlackPkgDispatcher.getInstance().obtainInstalledPkg(AdSdkLauncher.getAppContext().getApplicationContext(),
                                pkg -> handleNature(result, pkg));
                    }

                    private void handleNature(PrejudgeNatureBean result, String installedBlackPkg) {
                        // Any installed blacklisted package forces nature; for example a server
                        // answer of brand becomes nature, and applyPrejudgeResult then does not
                        // persist it.
                        if (!TextUtils.isEmpty(installedBlackPkg)) { // 安装了黑名单 -> 自然量
                            result.isNatureChannel = true;
                        }

                        dispatchPrejudge(result);
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // 网络问题
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        error.getMessage();
                        reportRequestFailure(StringDecryptor.decrypt(""), error.getMessage());

                        // One retry only: prejudgeRequesting is cleared first so the retry passes
                        // the guard, and the second failure sends code 500 to every queued
                        // callback.
                        if (retryCount == 0) {
                            retryCount++;
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            prejudgeRequesting = false;
                            requestPrejudge();
                        } else {
                            // 重试次数用完，回调通知失败
                            PrejudgeNatureBean result = new PrejudgeNatureBean();
                            result.code = 500;
                            onPrejudgeResult(result);
                            prejudgeRequesting = false;
                        }
                    }
                });
    }

    /**
     * Used by prejudge outside privacy mode; it hits the activate endpoint but answers through the
     * prejudge callbacks.
     */
    private void requestDeviceActivate() {
        if (deviceActivateRequesting) {
            return;
        }
        deviceActivateRequesting = true;
        new DeviceActivateNetController(AdSdkLauncher.getAppContext().getApplicationContext()).uploadDeviceInfo(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                StringHelper.newBuilderChecked("VV5FW1NdXUNXXXJmZX1k")
                        .append(StringDecryptor.decrypt("")).append(response).toString();
                DeviceActivateBean result = JSON.parseObject(response.toString(), DeviceActivateBean.class);
                result.code = 200;

                // 上报激活归因
                String startFrom = StringDecryptor.decrypt("");
                reportAttribution(startFrom, result.activityChannel,
                        result.isNatureChannel, result.attributionType,
                        result.isAttributionSuccess);

                // 黑名单
                BlackPkgDispatcher.getInstance().obtainInstalledPkg(AdSdkLauncher.getAppContext().getApplicationContext(), new ActivateResultListener(new ActivateResponseListener(DeviceActivateManager.this), result));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // 网络问题
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                error.getMessage();
                String startFrom = StringDecryptor.decrypt("");
                reportRequestFailure(startFrom, error.getMessage());

                // 预激活
                if (prejudgeRetryCount == 0) {
                    prejudgeRetryCount++;
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    deviceActivateRequesting = false;
                    requestDeviceActivate();
                } else {
                    PrejudgeNatureBean result = new PrejudgeNatureBean();
                    result.code = 500;
                    onPrejudgeResult(result);
                    deviceActivateRequesting = false;
                }
            }
        });
    }

    /**
     * 预判流程中的激活结果处理
     */
    static void onDeviceActivatedForPrejudge(DeviceActivateManager manager, DeviceActivateBean result, Boolean customNature) {
        // Finishes a device-activate result for the prejudge path: the activated flag goes to
        // preferences, but the in-memory activated field and lastActivateTime stay unchanged.
        OperationStateManager.getInstance().onActivateResult(result);
        manager.saveActivatedFlag();
        // Persists only brand results, as in applyPrejudgeResult.
        manager.saveAttributionState(result.activityChannel, result.isNatureChannel,
                result.attributionType, result.isAttributionSuccess,
                !result.isNatureChannel, null);
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null && result.secondaryAttribution != null) {
            userService.saveUserSecondAttributionTime(result.secondaryAttribution.reCallTime);
        }
        // The DeviceActivateBean is passed where a PrejudgeNatureBean is expected, so it is a
        // subtype, and the queued callbacks get the full activation result.
        manager.onPrejudgeResult(result);
        manager.deviceActivateRequesting = false;
    }

    /**
     * Null callbacks are ignored; the list is normally set in the constructor, so the ArrayList
     * fallback only applies if it was nulled.
     */
    private void addCallback(PrejudgeNatureCallback callback) {
        if (callback == null) {
            return;
        }
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(callback);
    }

    /**
     * The code is passed to onStatusChanged, so requestActivate can also open the permission gate
     * (1 or 2) or the ready gate (3 or 4).
     */
    public void requestActivate(int code, DeviceActivateCallback result) {
        // Uses the in-memory flag, not isActivated from preferences, so after a restart the first
        // request always goes through activation again.
        if (activated) {
            // 已经激活过
            result.onActivate(activateResult);
            // the activation is known for this launch: the launch-time ad requests (launch counting, ARPU) run once
            if (!launchLoadersStarted) {
                launchLoadersStarted = true;
                AdLoaderManager.getInstance().startAll();
            }
        } else {
            if (!Machine.isNetworkOK(AdSdkLauncher.getAppContext().getApplicationContext())) {
                DeviceActivateBean result1 = new DeviceActivateBean();
                result1.code = -1;
                result.onActivate(result1);
                return;
            }
            if (userRefused) {
                DeviceActivateBean result1 = new DeviceActivateBean();
                result1.code = -2;
                result.onActivate(result1);
                return;
            }
            // 没有激活过...
            pendingRequest = result;
            onStatusChanged(code);
        }
    }

    /**
     * Answers every queued prejudge callback once with the same bean, then clears the queue, so a
     * callback fires at most once per request.
     */
    private void onPrejudgeResult(PrejudgeNatureBean result) {
        pendingAttribution = false;
        // In privacy mode a successful brand result turns privacy mode off through
        // DeviceActivateManager2.
        if (DeviceActivateManager2.getInstance().isPrivacyEnabled() && result.code == 200 && !result.isNature()) {
            DeviceActivateManager2.getInstance().setPrivacyEnabled(false, true);
        }
        if (callbacks != null) {
            for (PrejudgeNatureCallback callback : callbacks) {
                callback.onPrejudgeNature(result);
            }
            callbacks.clear();
        }
    }

    /**
     * Reports an activation code through the prejudge controller; no context means the SDK is not
     * set up yet and nothing is sent.
     */
    public void requestPrejudgeWithCode(int code, String activityCode) {
        Application context = AdSdkLauncher.getAppContext();
        if (context == null) {
            // SDK未初始化完成，跳过
            return;
        }
        // 只上报自定义激活码列表中包含的 code
        if (activateResult != null && activateResult.customizeCodeList != null && !activateResult.customizeCodeList.isEmpty()) {
            if (!activateResult.customizeCodeList.contains(String.valueOf(code))) {
                // 需要设置对应的自定义激活码，否则无效
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                return;
            }
        }
        // 发起请求...
        new DevicePrejudgeNetController(context).reportPrejudge(code, activityCode);
    }


    /**
     * Finishes a successful activation: flags and preferences first, then the pending callback,
     * then brand checks, the audit state, ad sources and ad loaders.
     */
    final void onDeviceActivated(DeviceActivateBean result, Boolean customNature) {

        // 更新标志位 + 本地存储
        DeviceActivateManager manager = getInstance();
        // 用户激活标志位
        manager.activated = true;
        // 激活时间
        manager.lastActivateTime = System.currentTimeMillis();

        // 存储激活信息
        OperationStateManager.getInstance().onActivateResult(result);

        // Always persisted here, including the caller's custom nature when it is non-null.
        saveAttributionState(result.activityChannel, result.isNatureChannel,
                result.attributionType, result.isAttributionSuccess,
                true, customNature);

        // 保存激活
        saveActivatedFlag();

        // 缓存下用户数据：二次归因的时间戳信息
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null && result.secondaryAttribution != null) {
            userService.saveUserSecondAttributionTime(result.secondaryAttribution.reCallTime);
        }

        // 检查 待处理的网络请求
        if (pendingRequest != null) {
            pendingRequest.onActivate(result);
            pendingRequest = null;
        }
        // Cleared only after the pending callback has run, so tryActivate stays blocked while that
        // callback is running.
        activateRequesting = false;

        // A non-null custom nature decides the legacy brand check; otherwise the server's
        // natureChannel decides, and only brand results run the check.
        if (customNature != null) { // 手动传入的结果
            if (!customNature) {
                AdSdkLauncher.checkLegacyBrand();
            }
        } else {
            if (!result.isNatureChannel) { // 不是自然量
                AdSdkLauncher.checkLegacyBrand();
            }
        }
        // 设置审核状态
        AuditStateController.getInstance().dispatchAuditResult(result.status);

        if (!isNature()) {
            AdSdkLauncher.isMainProcess(AdSdkLauncher.getAppContext());
        }

        // isNature reads the customNature just saved above, so a custom value also decides whether
        // every ad source is set up.
        if (!isNature()) { // 品牌量
            if (AdSdkLauncher.getSceneAdParams() != null) {
                AdSourceManager.getInstance(AdSdkLauncher.getSceneAdParams()).initAll();
            }
        }
        // Loaders start for both nature and brand results, and the flag stops requestActivate from
        // starting them again.
        AdLoaderManager.getInstance().startAll();
        launchLoadersStarted = true;
    }

    private void saveActivatedFlag() {
        prefs.putBoolean(StringDecryptor.decrypt(""), true);
    }


    /**
     * Spreads midnight activations over the first ten minutes: between 0:00 and 0:10 the call
     * waits until this device's minute, and at any other time tryActivate runs at once.
     */
    public void scheduleDelayedPrejudge() {
        if (activated && isSameDay(System.currentTimeMillis(), lastActivateTime)) {
            // 当天已经激活过，跳过
            return;
        }

        // 判断当前时间是否为 0:00 - 0:10
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int min = Calendar.getInstance().get(Calendar.MINUTE);
            if (min <= 10) {
                // 已经有延迟任务了，不需要重复安排
                if (prejudgeScheduled) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    return;
                }
                if (androidIdDelayMinute == 0) {
                    // The hash remainder lies between -9 and 9, so the absolute value gives a
                    // minute from 0 to 9.
                    androidIdDelayMinute = Math.abs(Machine.getAndroidId(AdSdkLauncher.getAppContext()).hashCode() % 10);
                }
                int sec = Calendar.getInstance().get(Calendar.SECOND);
                // For example, with device minute 7 at 0:03 the delay is (7 - 3) x 60000 = 240000
                // ms; with device minute 2 at 0:05, or when both minutes are equal, the delay is
                // 0.
                long delayMs = (androidIdDelayMinute < min) ? 0 : ((androidIdDelayMinute - min) * 60L * 1000L);
                delayMs = delayMs >= 0 ? delayMs : 0;

                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");

                // The flag is cleared inside the task before tryActivate, so a later call in the
                // window can schedule again.
                mainHandler.postDelayed(() -> {
                    prejudgeScheduled = false;
                    tryActivate();
                }, delayMs);
                prejudgeScheduled = true;
                return;
            }
        }

        tryActivate();
    }

    /**
     * Runs on the UI thread, so these flags are changed on the main thread: codes 1 and 2 grant
     * permission, codes 3 and 4 mark ready, and each gate is opened only once.
     */
    public void onStatusChanged(int code) {
        ThreadUtils.runInUIThread(() -> {
            if (code == 1 || code == 2) {
                if (!hasPermission) {
                    hasPermission = true;
                    tryActivate();
                }
            } else if (code == 3 || code == 4) {
                if (!ready) {
                    ready = true;
                    // 等待中的归因请求立即执行
                    if (pendingAttribution) {
                        if (DeviceActivateManager2.getInstance().isPrivacyEnabled()) {
                            requestPrejudge();
                        } else if (loggedIn) {
                            requestDeviceActivate();
                        }
                    }
                    tryActivate();
                }
            }
        });
    }
}
