/*
 * Single entry point for user, app and ad statistics. The JSON-building report methods all funnel
 * into dispatchEvent. It queues events in memory while the scene-ad service reports the Android ID
 * as disabled, and otherwise sends each one on a background thread through
 * StatisticsNetController. flushEvents(false) replays the queue and flushes the cache manager. Ad
 * reports skip that path and go straight to AdStatsManager. reportUroiAdEvent assembles an
 * AdRequest from ad details. The shared state is the application context, the pending queue and a
 * static extra value consumed by reportPendingEvent.
 */
package com.xm.ark.statistics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Md5Utils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.statistics.third_party.ThirdPartyStatisticsHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdRequest;
import unnamed.AdStatsManager;
import unnamed.HolderFactory;
import unnamed.StatisticsCacheManager;
import unnamed.UroiSyncLock;

public class StatisticsReporter {

    /**
     * Set by setPendingExtra and read by reportPendingEvent, which attaches it to one event and
     * then clears it. It is volatile so that a value written on one thread is seen on another.
     */
    private static volatile String pendingExtra = null;
    private Context context;
    private static StatisticsReporter instance = null;
    private StatisticsNetController netController;
    /**
     * Events held back while the Android ID is disabled. It stays null until the first event is
     * queued.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Keeps the application context rather than the caller's, so the singleton keeps an
     * application-wide context whatever context the first caller passed.
     */
    private StatisticsReporter(Context context) {
        this.context = context.getApplicationContext();
        netController = new StatisticsNetController(this.context);
    }

    /**
     * Double-checked locking on the class. Only the call that creates the instance uses its
     * context argument; later callers' contexts are ignored.
     */
    public static StatisticsReporter getInstance(Context context) {
        if (instance == null) {

            synchronized (StatisticsReporter.class) {
                if (instance == null) {
                    instance = new StatisticsReporter(context);

                }
            }

            if (System.currentTimeMillis() >= Build.VERSION.SDK_INT) {

            } else {
                System.out.println("i am a java");
            }
        }
        StatisticsReporter result = instance;
        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return result;
    }

    /**
     * Each call overwrites the previous value, so only the latest non-empty value set before
     * reportPendingEvent is sent.
     */
    public static void setPendingExtra(String pendingExtra) {
        StatisticsReporter.pendingExtra = pendingExtra;

        floorDiv: {
            int x = 12;
            int y = 10;
            int r = Math.floorDiv(x, y);
            if (r < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }

    /**
     * Forwards every argument unchanged to AdStatsManager.reportAdById; this class adds no JSON of
     * its own for ad events.
     */
    public void reportAdEvent(String statsId, String action, String requestId, int price, @Nullable Map<String, Object> extras) {
        AdStatsManager.getInstance(context).reportAdById(statsId, action, requestId, price, extras);

        if (System.currentTimeMillis() >= Build.VERSION.SDK_INT) {

        } else {
            System.out.println("i am a java");
        }
    }

    /**
     * Builds a two-field event from the event name and the activity name and dispatches it. It
     * then registers the activity before verifying it. If a put throws, the stack trace is printed
     * and the partly filled event is still dispatched.
     */
    public void reportUserEvent(String eventName, String activityName) {
        JSONObject event = new JSONObject();

        try {
            event.put(StringDecryptor.decrypt(""), eventName);
            event.put(StringDecryptor.decrypt(""), activityName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dispatchEvent(StringDecryptor.decrypt(""), event);

        ActivityRegistry.getInstance().register(activityName);
        ActivityRegistry.getInstance().verifyActivity(activityName);

        if (System.currentTimeMillis() >= Build.VERSION.SDK_INT) {

        } else {
            System.out.println("i am a java");
        }
    }

    /**
     * Reports nothing directly: it installs a fresh holder from HolderFactory as the cache
     * manager's scene listener.
     */
    public void reportDefaultEvent() {
        StatisticsCacheManager.getInstance(context).setSceneListener(new HolderFactory().createHolder());
    }

    /**
     * 带参数的事件上报
     *
     * @param eventName 事件名称
     * @param eventCode 事件参数
     */

    public void reportEventWithParams(String eventName, String eventCode) {
        // Same shape as reportUserEvent but with no activity registry step. The event code fills
        // the second field, and a failed put still dispatches the partial event.
        JSONObject event = new JSONObject();

        try {
            event.put(StringDecryptor.decrypt(""), eventName);
            event.put(StringDecryptor.decrypt(""), eventCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dispatchEvent(StringDecryptor.decrypt(""), event);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Common sink for every JSON event. The Android ID setting is read again on each call, so an
     * event is queued or sent according to the state at that moment.
     */
    public void dispatchEvent(String eventName, JSONObject event) {
        // While the Android ID is disabled, events are queued until flushEvents
        if (ModuleService.getService(IModuleSceneAdService.class).isDisableAndroidId()) {

            // The list is allocated only when the first event is queued, so reporters that never
            // reach the disabled state keep it null.
            if (pendingEvents == null) {

                pendingEvents = new ArrayList<>();

            }

            // Stores the caller's JSONObject reference itself, so changes the caller makes later
            // appear in the replayed event.
            pendingEvents.add(new PendingEvent(eventName, event));

            if (android.os.Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            if (android.os.Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return;
        }

        {
            // The send runs on a CommonCachedExecutors thread, so network work never runs on the
            // caller's thread.
            CommonCachedExecutors.runInThread(() -> {
                netController.sendEvent(eventName, event);
            });
        }

        {
            long s = 67108864L;
            if (s > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        if (System.currentTimeMillis() >= Build.VERSION.SDK_INT) {

        } else {
            System.out.println("i am a java");
        }
    }

    /**
     * Unlike reportUserEvent, the dispatch is inside the try, so a failed put skips the dispatch
     * entirely and the event is lost.
     */
    public void reportSimpleEvent(String eventName) {
        try {
            JSONObject event = new JSONObject();
            event.put(StringDecryptor.decrypt(""), eventName);
            dispatchEvent(StringDecryptor.decrypt(""), event);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Forwards the ad result unchanged to AdStatsManager.sendEvent.
     */
    public void reportAdResult(int familyId, String adResponse, String slotId, String extra, String adFail) {
        AdStatsManager.getInstance(context).sendEvent(familyId, adResponse, slotId, extra, adFail);

        floorDiv: {
            int x = 12;
            int y = 10;
            int r = Math.floorDiv(x, y);
            if (r < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }

    /**
     * Forwards the request details unchanged to AdStatsManager.reportSceneAd.
     */
    public void reportAdRequest(SceneAdRequest adRequestData, String adResponse, String slotId, int i, @Nullable Map<String, Object> extras, Map<String, Object> map) {
        AdStatsManager.getInstance(context).reportSceneAd(adRequestData, adResponse, slotId, i, extras, map);

        for (int j = 0; j < 10; j++) {

        }
    }

    /**
     * Same arguments as reportAdRequest, but routed to reportSceneAdWithType.
     */
    public void reportAdShow(SceneAdRequest adRequestData, String adResponse, String slotId, int i, @Nullable Map<String, Object> extras, Map<String, Object> map) {
        AdStatsManager.getInstance(context).reportSceneAdWithType(adRequestData, adResponse, slotId, i, extras , map);

        floorDiv: {
            int x = 12;
            int y = 10;
            int r = Math.floorDiv(x, y);
            if (r < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }

    /**
     * Same arguments again, routed to reportSceneAdClick.
     */
    public void reportAdClick(SceneAdRequest adRequestData, String adResponse, String slotId, int i, @Nullable Map<String, Object> extras, Map<String, Object> map) {
        AdStatsManager.getInstance(context).reportSceneAdClick(adRequestData, adResponse, slotId, i, extras, map);
    }

    /**
     * Works only when immediately is false: it re-dispatches each queued event in queue order,
     * empties the queue, then flushes the cache manager. Passing true does nothing.
     */
    public void flushEvents(boolean immediately) {
        if (!immediately) {

            if (pendingEvents != null) {
                for (PendingEvent pendingEvent : pendingEvents) {
                    dispatchEvent(pendingEvent.eventName, pendingEvent.eventData);
                }

                // The queue is cleared only after the loop, so each event is replayed once by this
                // call and the list object is kept for reuse.
                pendingEvents.clear();

            }
            StatisticsCacheManager.getInstance(context).flush();

        }

        if (System.currentTimeMillis() >= Build.VERSION.SDK_INT) {

        } else {
            System.out.println("i am a java");
        }
    }

    /**
     * Holds one queued name and payload pair. As a non-static inner class, each instance also
     * refers back to the reporter.
     */
    private class PendingEvent {
        JSONObject eventData;
        String eventName;

        public PendingEvent(String eventName, JSONObject eventData) {
            this.eventName = eventName;
            this.eventData = eventData;
        }
    }

    /**
     * Builds the JSON object from the map's entries and dispatches it under the caller's name. Any
     * exception from building or dispatching is printed and the event is dropped.
     */
    public void reportMapEvent(String eventName, Map<?, ?> eventData) {
        try {
            JSONObject event = new JSONObject(eventData);
            dispatchEvent(eventName, event);
        } catch (Exception e) {
            e.printStackTrace();
        }

        {
            long s = 67108864L;
            if (s > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    /**
     * A null or empty platform returns without reporting. The SDK version and the event name are
     * added only when non-empty, so the event carries one to three fields.
     */
    public void reportAdPlatformEvent(String eventName, String adPlatform, String adSdkVersion) {
        if (TextUtils.isEmpty(adPlatform)) {

            if (android.os.Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            return;
        }

        try {
            JSONObject event = new JSONObject();
            event.put(StringDecryptor.decrypt(""), adPlatform);
            if (!TextUtils.isEmpty(adSdkVersion)) {

                event.put(StringDecryptor.decrypt(""), adSdkVersion);
            }
            if (!TextUtils.isEmpty(eventName)) {

                event.put(StringDecryptor.decrypt(""), eventName);
            }

            dispatchEvent(StringDecryptor.decrypt(""), event);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Adds the pending extra to at most one event and clears it right after the put. The same JSON
     * object then goes to both dispatchEvent and ThirdPartyStatisticsHolder.execUpload.
     */
    public void reportPendingEvent(String eventName) {
        try {
            JSONObject event = new JSONObject();
            event.put(StringDecryptor.decrypt(""), eventName);
            if (!TextUtils.isEmpty(pendingExtra)) {
                event.put(StringDecryptor.decrypt(""), pendingExtra);
                pendingExtra = null;
            }

            dispatchEvent(StringDecryptor.decrypt(""), event);

            ThirdPartyStatisticsHolder.getInstance().execUpload(context, StringDecryptor.decrypt(""), event);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        floorDiv: {
            int x = 12;
            int y = 10;
            int r = Math.floorDiv(x, y);
            if (r < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }

    /**
     * Does nothing unless the scene-ad service reports hasCsjUroiSdkInit. Otherwise it fills an
     * AdRequest.Builder with the label, operation, network, show flag, slot, SDK version code and
     * optional source id and price, then builds it.
     */
    public void reportUroiAdEvent(String slotId, @NonNull String label, @NonNull UROIAdEnum.Operate operate, @NonNull String adn, @Nullable Double ecpm, @Nullable String adId) {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (!service.hasCsjUroiSdkInit()) {

            floorDiv: {
                int x = 12;
                int y = 10;
                int r = Math.floorDiv(x, y);
                if (r < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
            return;
        }

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setTag(label);
        builder.setOperate(operate);

        {
            UROIAdEnum.ADN adn2;
            // The adn string is compared in order against three decrypted constants; the first
            // match picks its network, and no match falls back to other.
            if (StringDecryptor.decrypt("").equals(adn)) {

                adn2 = UROIAdEnum.ADN.bytedance_pangle;

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            } else if (StringDecryptor.decrypt("").equals(adn)) {
                adn2 = UROIAdEnum.ADN.gdt;

                {
                    long s = 67108864L;
                    if (s > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            } else if (StringDecryptor.decrypt("").equals(adn)) {
                adn2 = UROIAdEnum.ADN.baidu;
                if (android.os.Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            } else {
                adn2 = UROIAdEnum.ADN.other;

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
            builder.setAdn(adn2);
        }

        // The flag is true only for ad_show, so a click sets it false.
        builder.setFlag(operate == UROIAdEnum.Operate.ad_show);
        builder.setSlotId(slotId);
        // The SDK version code is stored as text, for example a code of 120 becomes "120".
        builder.setDesc(String.valueOf(service.getSDKVersionCode()));

        if (!TextUtils.isEmpty(adId)) {
            // Only the MD5 of the ad id is set as the source id, and an empty or null id leaves
            // the source id unset.
            String sourceId = Md5Utils.MD5Encode(adId);
            builder.setSourceId(sourceId);
        }

        // Only clicks and shows get a union type; every other operation leaves it and the extra
        // unset.
        if (operate == UROIAdEnum.Operate.ad_click || operate == UROIAdEnum.Operate.ad_show) {
            // The null check comes first, so ecpm == 0 never unboxes null. With ecpm 0.0 the price
            // is unknown_price; with 12.5 it is waterfall_target and the extra becomes "12.5".
            if (ecpm == null || ecpm == 0) {
                builder.setUnionType(UROIAdEnum.UnionType.unknown_price);
            } else {
                builder.setUnionType(UROIAdEnum.UnionType.waterfall_target);
                builder.setExtra(String.valueOf(ecpm));
            }
        }
        builder.build();
        synchronized (UroiSyncLock.class) {
        }
        if (System.currentTimeMillis() >= Build.VERSION.SDK_INT) {

        } else {
            System.out.println("i am a java");
        }

    }
}
