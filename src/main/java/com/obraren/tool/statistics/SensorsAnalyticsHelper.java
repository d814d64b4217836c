/*
 * Configures the Sensors Analytics SDK and holds a persisted on/off flag. init picks the server
 * URL by a feature toggle and collects data only in beta mode, by identifying the device first. It
 * then starts the SDK, registers a one-time user profile and super properties, and installs a
 * track callback and an event listener that schedule delayed flushes. Next it enables
 * auto-tracking of app start, app end and screen views and tracks installation. Last, by
 * reflection, it replaces every value of an SDK-internal static map with a SensorsAnalyticsProxy
 * around the SDK singleton. setEnabled writes the flag to MMKV, and isEnabled reloads it from
 * there, defaulting to true.
 */
package com.obraren.tool.statistics;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.quavafen.callshow.StringDecryptor;
import com.obraren.tool.network.ApiParams;
import com.obraren.tool.router.RouterServiceManager;
import com.obraren.tool.utils.DeviceInfoUtils;
import com.obraren.tool.utils.FeatureToggle;
import com.obraren.tool.utils.MmkvStore;
import com.obraren.tool.utils.ThreadUtils2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdPolicy;
import unnamed.ChannelLookup;
import unnamed.ConfigRequester;
import unnamed.AdConfigProvider;
import unnamed.StringHelper;

public class SensorsAnalyticsHelper {

    private static final String KEY_FIRST_LAUNCH = StringDecryptor.decrypt("");
    private static final String MINUTE_COLLECTED = StringDecryptor.decrypt("");

    /**
     * Starts true from the static block, but isEnabled overwrites it with the stored value on
     * every call.
     */
    private static boolean enabled;

    static {
        Pattern.compile(StringDecryptor.decrypt(""), Pattern.CASE_INSENSITIVE);
        enabled = true;

    }
    public static void setEnabled(boolean val){
        enabled = val;
        MmkvStore.putBoolean(StringDecryptor.decrypt(""),val);
    }
    public static boolean isEnabled(){
        // The stored value always wins over the field, so a value passed to setEnabled survives
        // process restarts.
        enabled = MmkvStore.getBoolean(StringDecryptor.decrypt(""),true);
        return enabled;
    }

    /**
     * Adds the city as a super property, attached to later events; a JSONException is printed and
     * swallowed.
     */
    public static void registerSuperProperty(String city){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecryptor.decrypt(""),city);
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void init(Application application, boolean beta, boolean sensorsLog) {
        SAConfigOptions configOptions = new SAConfigOptions(FeatureToggle.isHostMatched() ?
                        RouterServiceManager.getInstance().getHdProvider().getAlternateServerUrl() :
                        RouterServiceManager.getInstance().getHdProvider().getServerUrl());

        configOptions.enableHeatMap(true);
        configOptions.enableLog(sensorsLog);
        // In beta, identify2 enables collection before the SDK is started; otherwise the options
        // disable collection, so nothing is gathered unless enableDataCollect is called later.
        if (beta) {
            identify2(application);
        } else {
            //不主动采集数据上来
            configOptions.disableDataCollect();
        }
        SensorsDataAPI.startWithConfigOptions(application, configOptions);
        String channelName = ChannelLookup.getChannelName(application);
        try {
            JSONObject user = new JSONObject();
            user.put(StringDecryptor.decrypt(""), RouterServiceManager.getInstance().getHdProvider().getOriginChannel());
            user.put(StringDecryptor.decrypt(""), channelName);
            user.put(StringDecryptor.decrypt(""), AppUtils.getAppName());
            // The first-launch flag defaults to true and is cleared only after profileSetOnce
            // returns, so an exception thrown there leaves it set and the profile is retried on
            // the next init.
            if (MmkvStore.getBoolean(KEY_FIRST_LAUNCH, true)) {
                SensorsDataAPI.sharedInstance().profileSetOnce(user);
                MmkvStore.putBoolean(KEY_FIRST_LAUNCH, false);
            }
            JSONObject properties = new JSONObject();
            properties.put(StringDecryptor.decrypt(""), RouterServiceManager.getInstance().getHdProvider().getOriginChannel());

            properties.put(StringDecryptor.decrypt(""), channelName);
            // Records only whether the default API string is non-empty.
            properties.put(StringDecryptor.decrypt(""), !TextUtils.isEmpty(ApiParams.getDefaultString()));
            properties.put(StringDecryptor.decrypt(""), RouterServiceManager.getInstance().getIdProvider().getPrdId());
            properties.put(StringDecryptor.decrypt(""), AdPolicy.getCity());
            properties.put(StringDecryptor.decrypt(""), String.valueOf(AppUtils.getAppVersionCode()));
            properties.put(StringDecryptor.decrypt(""), channelName);
            properties.put(StringDecryptor.decrypt(""), AppUtils.getAppVersionCode());
            properties.put(StringDecryptor.decrypt(""), 310);
            properties.put(StringDecryptor.decrypt(""), DeviceInfoUtils.getOsVersion());

            // All properties are registered in a single call, so an exception while building any
            // of them skips registration of every property.
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (Exception ignored) {
        }

        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {
            @Override
            public boolean onTrackEvent(String eventName, JSONObject properties) {
                // For two specific event names this runs at most once per day of year. With
                // nothing stored, the stored value is 0; an event on day 45 differs, so it
                // requests product info, schedules a flush in 300 ms and stores 45. Later matching
                // events on day 45 skip it.
                if (eventName.equals(StringDecryptor.decrypt("")) || eventName.equals(StringDecryptor.decrypt(""))) {
                                        if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != MmkvStore.getInt(MINUTE_COLLECTED, 0)) {
                                            ConfigRequester.getInstance(application).requestPrdInfo();
                    ThreadUtils2.postToWorkerDelayed(() ->
                            SensorsDataAPI.sharedInstance().flush(),
                            300);
                    MmkvStore.putInt(MINUTE_COLLECTED, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                }
                }
                // Returning true keeps every event, whether or not the branch above ran.
                return true;
            }
        });

        // Only trackEvent has behaviour; the login, logout, identify and reset callbacks are
        // deliberately empty.
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void login() {

            }

            @Override
            public void logout() {

            }

            @Override
            public void identify() {

            }

            @Override
            public void resetAnonymousId() {

            }

            @Override
            public void trackEvent(JSONObject eventJson) {
                try {
                                        // getString throws when the key is absent, and the catch
                                        // just prints, so such events get no extra flush; a match
                                        // schedules a flush 1000 ms later.
                                        if (eventJson.getString(StringDecryptor.decrypt("")).equals(StringDecryptor.decrypt(""))) {
                                                ThreadUtils2.postToWorkerDelayed(() ->
                                SensorsDataAPI.sharedInstance().flush(),
                                1000);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Repeats the logging choice from the config options on the started instance.
        SensorsDataAPI.sharedInstance().enableLog(sensorsLog);
        try {
            final List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            // Auto-tracking covers exactly these three event types, plus fragment screen views on
            // the next line.
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecryptor.decrypt(""));

        // The steps run in order: load the class, look up its method taking String and JSONObject,
        // call the no-arg static getter to obtain the singleton, then read a static field from a
        // second class.
        try {
            Class targetClass = Class.forName(StringDecryptor.decrypt(""));
            // 3、通过反射拿到该方法
            Method method = targetClass.getDeclaredMethod(StringDecryptor.decrypt(""), String.class, JSONObject.class);
            // 4、将目标方法的权限设置为 true，防止属性不可见而出错
            method.setAccessible(true);

            // 1、调用静态方法获取到单例对象
            Method instanceGetter = targetClass.getDeclaredMethod(StringDecryptor.decrypt(""));
            Object mSensorsAnalyticsAPI = instanceGetter.invoke(null);
            Class fieldOwnerClass = Class.forName(StringDecryptor.decrypt(""));
            // 6、通过反射获取其属性
            Field old = fieldOwnerClass.getDeclaredField(StringDecryptor.decrypt(""));
            // 7、将属性的访问权限设置为 true
            old.setAccessible(true);
            // 8、获取该属性存储的对象值
            Object fieldValue = old.get(null);
            // 9、更改值均可操作代理
            if (fieldValue instanceof Map) {
                Map map = (Map) fieldValue;
                Set set = map.keySet();
                // Putting a value for a key that already exists is not a structural change, so
                // iterating the key set while doing this does not throw
                // ConcurrentModificationException; each key gets its own new proxy around the same
                // singleton.
                for (Object key : set) {
                    map.put(key, new SensorsAnalyticsProxy((SensorsDataAPI) mSensorsAnalyticsAPI));
                }
                // For a static field the first argument is ignored, and the same map object is
                // written back.
                old.set(fieldValue, map);
            }


        } catch (Exception ex) {
                        // Any reflection failure lands here and does not abort init; the map
                        // values then stay as the SDK set them.
                        StringHelper.newBuilder("flZYS1lBS3FdV0FKQlFVQG1EWlo=").append(StringDecryptor.decrypt("")).append(ex).toString();
        }

    }

    public static void identify2(Context context) {
        // Uses the device id as the distinct id and then turns collection on; init calls this
        // before the SDK is started.
        SensorsDataAPI.sharedInstance().identify(AdConfigProvider.getDeviceId(context));
        SensorsDataAPI.sharedInstance().enableDataCollect();
    }

    public static void trackEvent3(String eventName, JSONObject jsonObject){
        // A null or empty name is dropped silently; the properties object is passed through
        // unchanged.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        SensorsDataAPI.sharedInstance().track(eventName,jsonObject);
    }



}
