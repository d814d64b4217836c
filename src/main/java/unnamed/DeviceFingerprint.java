/*
 * Supplies a device identifier to callers from a fingerprint SDK result held in memory, else from
 * a disk cache under seven days old, else by waiting a configured time for the SDK. init starts
 * the SDK on a worker thread, and an id can arrive by two routes: the SDK callback (code 0) and
 * the direct onEvent return (code 1). Both routes go through dispatchResult. fetchDeviceId either
 * answers at once or queues its callback and schedules a delayed fallback. pendingCallbacks and
 * callbacksDispatched are shared between that fallback and dispatchResult so that a queued
 * callback is answered once.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.TDOption;
import cn.tongdun.android.shell.inter.FMCallback;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.controller.BlackPkgNetController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceFingerprint {
    public static final String STRING_KEY = StringDecryptor.decrypt("");
    /**
     * Callbacks queued by fetchDeviceId while no id is known; a copy-on-write list lets a worker
     * thread iterate it while another thread adds to it.
     */
    private static final List<DeviceIdCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    private static final AtomicBoolean callbacksDispatched = new AtomicBoolean(false);// 防止重复回调

    /**
     * Id from the SDK callback, tagged 0; getCachedId prefers it over sdkResult, tagged 1, which
     * comes from the direct onEvent return.
     */
    public static Pair<String, Integer> fingerprintResult;
    public static Pair<String, Integer> sdkResult;
    /**
     * Baseline for every tracked duration; init resets it.
     */
    public static long startTimeMillis = SystemClock.elapsedRealtime();

    public static void fetchDeviceId(final DeviceIdCallback callback) {
        StringDecryptor.decrypt("");

        // Re-arms delivery for this request, so callbacks queued from now on can be answered
        // again.
        callbacksDispatched.set(false);

        //优先使用内存缓存，没有再用磁盘缓存
        String result = getCachedId();
        if (TextUtils.isEmpty(result)) {
            long lastTime = CacheStore.getLastTime();
            // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, and the L suffix keeps the product in long
            // arithmetic; a cache saved eight days ago is skipped.
            boolean overDate = System.currentTimeMillis() - lastTime >= 7 * 24 * 60 * 60 * 1000L;
            if (!overDate) {//过期时长为7天
                result = CacheStore.getData();
                StringDecryptor.decrypt("");
            } else {
                StringDecryptor.decrypt("");
            }
        }

        // Wait time in ms stored by setTimeout; with 0, an empty result is handed straight to the
        // callback.
        long deviceFrozenTime = CacheStore.getVersion();
        StringDecryptor.decrypt("");

        // Queue only when nothing is known and a wait is configured; otherwise answer now,
        // possibly with an empty string.
        if (TextUtils.isEmpty(result) && deviceFrozenTime != 0) {
            pendingCallbacks.add(callback);
            ThreadUtils.runInGlobalWorkThreadDelay(() -> {

                // If dispatchResult delivered an id before the delay ended, the flag is set and
                // this does nothing; otherwise queued callbacks get whatever getCachedId holds,
                // possibly "".
                if (!callbacksDispatched.get() && pendingCallbacks.size() >= 1) {
                    // 设置标志，确保回调只会被调用一次
                    callbacksDispatched.set(true);
                    String cachedId = getCachedId();
                    for (DeviceIdCallback cb : pendingCallbacks) {
                        cb.onIdReady(cachedId);
                    }
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    pendingCallbacks.clear();
                    EventTracker.trackIdResult(false, -1, SystemClock.elapsedRealtime() - startTimeMillis);
                }
            }, deviceFrozenTime);
        } else {
            // Setting the flag makes a fallback still scheduled from an earlier call, and
            // dispatchResult, skip the queue.
            callbacksDispatched.set(true);
            callback.onIdReady(result);
            EventTracker.trackIdResult(false, -1, SystemClock.elapsedRealtime() - startTimeMillis);
            StringDecryptor.decrypt("");
        }
    }

    public static void init(Context context) {
        StringDecryptor.decrypt("");
        startTimeMillis = SystemClock.elapsedRealtime();

        FMAgent.Builder builder = new FMAgent.Builder();
        TDOption options = builder.production(true).callback(new FMCallback() {
            @Override
            public void onEvent(String s) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");

                // Stored even when s is empty, in which case getCachedId returns that empty value
                // instead of falling back to sdkResult; only non-empty ids reach the disk cache.
                fingerprintResult = new Pair<>(s, 0);
                dispatchResult(s, 0, startTimeMillis);
                if (!TextUtils.isEmpty(s)) {
                    CacheStore.setData(s);
                }
                BlackPkgNetController blackPkgNetController = new BlackPkgNetController(context);
                blackPkgNetController.reportBlackPkg(s, null, null);
            }
        }).disableInstallPackageList().disableSensor().build();
        // SDK init and the blocking onEvent call run off the caller's thread; the returned string
        // is the second delivery route.
        ThreadUtils.runInGlobalWorkThread(() -> {
            FMAgent.init(context, options);
            String string = FMAgent.onEvent(context);
            StringDecryptor.decrypt("");
            sdkResult = new Pair<>(string, 1);
            dispatchResult(string, 1, startTimeMillis);
        });
        StringDecryptor.decrypt("");
    }

    /**
     * Checks the callback result, then the direct result, recording a tracking event on each hit;
     * returns "" when neither has arrived.
     */
    private static String getCachedId() {
        if (fingerprintResult != null) {
            EventTracker.trackIdResult(true, fingerprintResult.second, SystemClock.elapsedRealtime() - startTimeMillis);
            return fingerprintResult.first;
        } else if (sdkResult != null) {
            EventTracker.trackIdResult(true, sdkResult.second, SystemClock.elapsedRealtime() - startTimeMillis);
            return sdkResult.first;
        } else {
            return "";
        }
    }

    /**
     * Only a non-empty id answers queued callbacks, and only the first such arrival, since it sets
     * the flag and clears the list. Example: code 1 arrives at 800 ms with two callbacks queued,
     * so both get the id, and the later code 0 result only posts its report. Every call, empty or
     * not, records elapsed time and code.
     */
    private static void dispatchResult(String s, int code, long startTime) {
        if (!TextUtils.isEmpty(s)) {
            if (pendingCallbacks.size() > 0 && !callbacksDispatched.get()) {
                callbacksDispatched.set(true);// 设置标志，确保回调只会被调用一次
                for (DeviceIdCallback callback : pendingCallbacks) {
                    callback.onIdReady(s);
                }
                pendingCallbacks.clear();
                EventTracker.trackIdResult(false, -1, SystemClock.elapsedRealtime() - startTime);
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
            new ReportController(AdSdkLauncher.getAppContext()).postReport(s, code);
        }

        long consumeTime = SystemClock.elapsedRealtime() - startTime;
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecryptor.decrypt(""), consumeTime);
            eventData.put(StringDecryptor.decrypt(""), code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdSdkLauncher.trackEvent2(StringDecryptor.decrypt(""), eventData);
    }

    // how long fetchDeviceId waits for the fingerprint SDK before answering with what it has (the activation config's tongdun timeout)
    public static void setTimeout(long timeoutMillis) {
        CacheStore.setVersion(timeoutMillis);
    }

    public interface DeviceIdCallback {
        void onIdReady(String deviceId);
    }
}
