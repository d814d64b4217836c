/*
 * Collects analytics events and profile updates, enriches events with device-wide common
 * properties, a stored profile and per-call context, and passes them to DataUploader. While
 * DeviceActivateManager2 reports privacy mode on, every call is only queued. Calling
 * flushPendingEvents(false) rebuilds the device ID and common properties and replays the queue in
 * recorded order. Reads and writes of the stored profile synchronize on its store. A stored date
 * string decides a same-day flag on each event.
 */
package com.xm.ark.sensorsdata;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.deviceActivate.DeviceActivateManager2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonSpStore;
import unnamed.NetworkTypeHelper;
import unnamed.PrefStore;

/**
 * 事件追踪器
 */
public class EventTracker {

    private static final String TAG = StringDecryptor.decrypt("");

    /**
     * Only read here, for the date string compared in isSameDay.
     */
    private final PrefStore installDateStore;
    private final JsonSpStore profileStore;

    /**
     * Null until privacy mode is off, either at construction or at a non-polling flush.
     */
    private String deviceId = null;

    /**
     * A read-only map from buildCommonProperties; it stays null if privacy mode was on at
     * construction and no non-polling flush has run.
     */
    private Map<String, Object> commonProperties;
    private SimpleDateFormat dateFormat;

    /**
     * 记录未提交的事件, 在APP初始化完成之前, 只记录事件, 不提交
     */
    private List<EventRecord> pendingEvents;

    private EventTracker() {
        // The device ID and common properties are read here only when privacy mode is off;
        // otherwise flushPendingEvents builds them later.
        if (!DeviceActivateManager2.getInstance().isPrivacyEnabled()) {
            deviceId = Machine.getDeviceAndroidId(AdSdkLauncher.getAppContext());
            commonProperties = buildCommonProperties();
        }
        profileStore = new JsonSpStore();
        installDateStore = new PrefStore();
    }

    /**
     * 事件提交方法
     */
    private void dispatchEvent(EventType eventType, String eventName, JSONObject properties) {
        // While privacy mode is on, track and profile calls alike are stored with their original
        // arguments and nothing is uploaded.
        if (DeviceActivateManager2.getInstance().isPrivacyEnabled()) {
            if (pendingEvents == null) {
                pendingEvents = new ArrayList<>();
            }
            synchronized (pendingEvents) {
                pendingEvents.add(new EventRecord(eventType, eventName, properties));
            }
            return;
        }
        try {
            if (eventType.isTrack()) {
                // Fields are copied in this order: common properties, then the stored profile,
                // then the caller's properties.
                JSONObject eventObj = new JSONObject(commonProperties);

                synchronized (profileStore) {
                    StatisticsDataAUtils.copyJson(profileStore.getAdJson(), eventObj);
                }

                StatisticsDataAUtils.copyJson(properties, eventObj);

                String networkType = NetworkTypeHelper.getNetworkType(AdSdkLauncher.getAppContext());

                // One decoded key gets a boolean from comparing the network type with a decoded
                // value; the next gets the raw type string.
                eventObj.put(StringDecryptor.decrypt(""), networkType.equals(StringDecryptor.decrypt("")));
                eventObj.put(StringDecryptor.decrypt(""), networkType);

                long currentTimeMillis = System.currentTimeMillis();
                // The flag is true when today's formatted date equals the stored date, or when no
                // date is stored.
                eventObj.put(StringDecryptor.decrypt(""), isSameDay(currentTimeMillis));

                // 设备ID更新后能都用上, 这里需要替换一下
                if (eventObj.has(StringDecryptor.decrypt("")) && commonProperties.containsKey(StringDecryptor.decrypt(""))) {
                    eventObj.put(StringDecryptor.decrypt(""), commonProperties.get(StringDecryptor.decrypt("")));
                }

                // 提交数据
                DataUploader.getInstance().uploadEvent(eventName, eventObj);
            } else if (eventType.isProfile()) {
                // Profile updates skip the common, network and date fields; only the caller's
                // properties are copied into a fresh object.
                JSONObject profileObj = new JSONObject();
                StatisticsDataAUtils.copyJson(properties, profileObj);

                // Profile types other than these two are dropped without an upload.
                if (eventType == EventType.PROFILE_SET) {
                    DataUploader.getInstance().uploadProfile(profileObj);
                } else if (eventType == EventType.PROFILE_SET_ONCE) {
                    DataUploader.getInstance().uploadProfileOnce(profileObj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean isSameDay(long currentTimeMillis) {
        String startDate = installDateStore.getSavedString();
        // With no stored date, every event counts as the same day. Otherwise a stored date equal
        // to today's date in the same pattern gives true, and any other day gives false.
        if (TextUtils.isEmpty(startDate)) {
            return true;
        }

        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecryptor.decrypt(""), Locale.getDefault());
        }

        // 比对日期
        return startDate.equals(dateFormat.format(currentTimeMillis));
    }

    public static EventTracker getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 初始化公共属性
     */
    private Map<String, Object> buildCommonProperties() {
        // 构造生成一些通用的信息
        Map<String, Object> propertiesMap = new HashMap<>();
        // The first entry is a fixed pair of decoded strings.
        propertiesMap.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

        // The SDK version fields are optional; any exception from the service lookup leaves both
        // out.
        try {
            IModuleSceneAdService moduleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
            propertiesMap.put(StringDecryptor.decrypt(""), moduleSceneAdService.getSDKVersionName());
            propertiesMap.put(StringDecryptor.decrypt(""), moduleSceneAdService.getSDKVersionCode());
        } catch (Exception e) {
        }

        String osVersion = Build.VERSION.RELEASE;
        // A null OS release and an empty model each fall back to a decoded default. A non-empty
        // model is trimmed first.
        propertiesMap.put(StringDecryptor.decrypt(""), osVersion == null ? StringDecryptor.decrypt("") : osVersion);
        propertiesMap.put(StringDecryptor.decrypt(""), StatisticsDataAUtils.getManufacturer());
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            propertiesMap.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        } else {
            propertiesMap.put(StringDecryptor.decrypt(""), model.trim());
        }

        try {
            PackageManager manager = AdSdkLauncher.getAppContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(AdSdkLauncher.getAppContext().getPackageName(), 0);
            // If the package lookup fails, the app version field is left out.
            propertiesMap.put(StringDecryptor.decrypt(""), info.versionName);
        } catch (Exception e) {
            StringDecryptor.decrypt("");
        }

        int width, height;
        // The display metrics size is kept as a fallback for the real-size lookup below.
        DisplayMetrics displayMetrics = AdSdkLauncher.getAppContext().getResources().getDisplayMetrics();
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        try {
            WindowManager wm = (WindowManager) AdSdkLauncher.getAppContext().getSystemService(StringDecryptor.decrypt(""));
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();
            Point point = new Point();
            display.getRealSize(point);
            width = point.x;
            height = point.y;

            // The two screen fields come from selectValue and pickValue applied to the rotation
            // and the real width and height. On any exception, the metrics width and height are
            // stored instead.
            propertiesMap.put(StringDecryptor.decrypt(""), StatisticsDataAUtils.selectValue(rotation, width, height));
            propertiesMap.put(StringDecryptor.decrypt(""), StatisticsDataAUtils.pickValue(rotation, width, height));
        } catch (Exception e) {
            propertiesMap.put(StringDecryptor.decrypt(""), width);
            propertiesMap.put(StringDecryptor.decrypt(""), height);
        }

        // The device ID is added only when non-empty, so the field is absent until a real ID is
        // available.
        if (!TextUtils.isEmpty(deviceId)) {
            propertiesMap.put(StringDecryptor.decrypt(""), deviceId);
        }
        // Each event copies this read-only map through new JSONObject(commonProperties).
        return Collections.unmodifiableMap(propertiesMap);
    }

    /**
     * 保存用户数据
     */
    public void saveProfile(JSONObject properties) {
        // Locks on the same object that dispatchEvent holds while copying the profile, so a
        // merge-and-save never runs while an event reads it.
        synchronized (profileStore) {
            JSONObject profileObj = profileStore.getAdJson();
            // The incoming properties are merged into the stored object and the result is saved
            // back; nothing is uploaded here.
            StatisticsDataAUtils.mergeJsonIgnoreCase(properties, profileObj);
            profileStore.saveAdJson(profileObj);
        }
    }

    /**
     * 用户属性
     */
    public void profileSet(JSONObject properties) {
        // Profile calls pass a null event name; only the properties reach the upload.
        dispatchEvent(EventType.PROFILE_SET, null, properties);
    }

    /**
     * after init sdk, if init finished, flush the events
     */
    public void flushPendingEvents(boolean pollingEvent) {
        // A polling call does nothing. Only a non-polling call refreshes the device data and
        // drains the queue.
        if (!pollingEvent) {
            deviceId = Machine.getDeviceAndroidId(AdSdkLauncher.getAppContext());
            commonProperties = buildCommonProperties();

            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    // Events replay in the order they were recorded. Clearing afterwards keeps a
                    // later flush from sending them again.
                    for (EventRecord event : pendingEvents) {
                        dispatchEvent(event.type, event.eventName, event.properties);
                    }
                    pendingEvents.clear();
                }
            }
        }
    }

    /**
     * Holds the arguments of one deferred call; the properties object is kept by reference.
     */
    private class EventRecord {
        EventType type;
        String eventName;
        JSONObject properties;

        public EventRecord(EventType type, String eventName, JSONObject properties) {
            this.type = type;
            this.eventName = eventName;
            this.properties = properties;
        }
    }

    /**
     * track事件数据
     */
    public void track(String eventName, JSONObject properties) {
        // Named events take the TRACK path, which merges all property sources before upload.
        dispatchEvent(EventType.TRACK, eventName, properties);
    }


    /**
     * init holder
     */
    private static class SingletonHolder {
        /**
         * Holder idiom: the instance is built when getInstance first touches this class, and class
         * initialization makes that creation happen once across threads.
         */
        private static final EventTracker INSTANCE = new EventTracker();
    }


}
