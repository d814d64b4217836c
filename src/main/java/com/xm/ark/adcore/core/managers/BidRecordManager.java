/*
 * Keeps one bid record per ad position type and mirrors the whole set into an MMKV store as JSON,
 * so records survive a restart. The constructor loads the saved map into memory. notifyLoaded adds
 * or replaces a record, and notifyShowed marks a matching record as shown. getBaiduParams turns a
 * live record into string parameters and drops an expired one. Each change calls persist, which
 * rewrites the full map on a worker thread, so the store can briefly lag behind memory.
 */
package com.xm.ark.adcore.core.managers;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.quavafen.callshow.StringDecryptor;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

import unnamed.StringHelper;

public class BidRecordManager {
    private static final String tag = StringDecryptor.decrypt("");
    /**
     * Key under which the JSON form of bidRecords is read in the constructor and written by
     * persist.
     */
    private static final String storeKey;

    static {
        StringDecryptor.decrypt("");
        storeKey = StringDecryptor.decrypt("");
    }

    /**
     * Holder idiom: the JVM creates the instance when getInstance first touches this class, and
     * class initialisation runs only once even when several threads race.
     */
    private static final class InstanceHolder {
        private static final BidRecordManager instance = new BidRecordManager();
    }

    @Keep
    private static class BidRecordBean {
        public BidRecordBean() {
        }

        public BidRecordBean(String sessionId, String sourceSessionId, String adPosId, String adPositionId,
                             int adPosType, double ecpm, String sourceType, boolean isShowed, long requestTime) {
            this.sessionId = sessionId;
            this.sourceSessionId = sourceSessionId;
            this.adPosId = adPosId;
            this.adPositionId = adPositionId;
            this.adPosType = adPosType;
            this.ecpm = ecpm;
            this.sourceType = sourceType;
            this.isShowed = isShowed;
            this.requestTime = requestTime;
        }

        public String sessionId;
        public String sourceSessionId;
        public String adPosId;
        public String adPositionId;
        public int adPosType;
        public double ecpm;
        public String sourceType;
        public boolean isShowed;
        public long requestTime;
    }

    /**
     * Keyed by ad position type, so each type holds one record. It is read and changed by callers
     * and serialized on the worker thread in persist, so it must allow concurrent access.
     */
    private final Map<Integer, BidRecordBean> bidRecords;
    private final MMKV store;

    private BidRecordManager() {
        bidRecords = new ConcurrentSkipListMap<>();
        store = MMKVUtils.mmkvWithID(StringDecryptor.decrypt(""));

        String v = null;
        // The default value is empty, so an absent key skips parsing and the map starts empty.
        // Expired records are loaded too and are removed only when getBaiduParams reads them.
        if (!TextUtils.isEmpty(v = store.decodeString(storeKey, ""))) {
            StringDecryptor.decrypt("");
            Map<Integer, BidRecordBean> bidRecordBeans = JSON.parseObject(v, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            if (bidRecordBeans != null && !bidRecordBeans.isEmpty()) {
                bidRecords.putAll(bidRecordBeans);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static BidRecordManager getInstance() {
        BidRecordManager manager = InstanceHolder.instance;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return manager;
    }


    /**
     * Returns before the write happens. The map is serialized when the task runs, not when persist
     * is called, so each write stores the latest state, including changes made after the call.
     */
    private void persist() {
        ThreadUtils.runInGlobalWorkThread(() -> {
            String s = JSON.toJSONString(bidRecords);
            StringDecryptor.decrypt("");
            store.encode(storeKey, s);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    /**
     * A record older than 86,400,000 ms (24 hours) is expired. With requestTime 1,000 and now
     * 86,401,001 the interval is 86,400,001, so it is expired; at exactly 86,400,000 it is not. A
     * requestTime in the future gives a negative interval and is treated as fresh.
     */
    private boolean isExpired(@NonNull BidRecordBean value) {
        long interval = System.currentTimeMillis() - value.requestTime;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // 超过一天视为过期
        if (interval > 86400000L) {
            return true;
        }
        return false;
    }

    /**
     * Returns null when no record exists for the type or when the record has expired. An expired
     * record is also removed and the removal is persisted, so a later call also returns null until
     * notifyLoaded stores a new one.
     */
    public ArrayMap<String, String> getBaiduParams(int adPosType, boolean win) {
        ArrayMap<String, String> baiduParam = null;
        BidRecordBean value;
        if ((value = bidRecords.get(adPosType)) != null) {
            //行情过期缓存失效
            if (isExpired(value)) {
                bidRecords.remove(adPosType);
                persist();
            } else {
                baiduParam = new ArrayMap<>();

                // The constants are the receivers of equals, so a null sourceType matches no
                // branch and falls through to the default entry.
                if (StringDecryptor.decrypt("").equals(value.sourceType)) {
                    baiduParam.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                } else if (StringDecryptor.decrypt("").equals(value.sourceType)) {
                    baiduParam.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                } else if (StringDecryptor.decrypt("").equals(value.sourceType)) {
                    baiduParam.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                } else if (StringDecryptor.decrypt("").equals(value.sourceType)) {
                    baiduParam.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                } else {
                    baiduParam.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                }
                // The price is (ecpm + loss price) × 100, truncated toward zero by the int cast.
                // For example, ecpm 10.0 and loss price 0.25 give 10.25 × 100 = 1025.
                baiduParam.put(StringDecryptor.decrypt(""), String.valueOf((int) ((value.ecpm + AdConfigManager.getInstance().getLossPrice().doubleValue()) * 100)));
                baiduParam.put(StringDecryptor.decrypt(""), win ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
                baiduParam.put(StringDecryptor.decrypt(""), value.isShowed ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return baiduParam;
    }

    /**
     * 记录竞价加载结果，按广告位类型保存
     */
    public void notifyLoaded(boolean fromBiding,
                             String sessionId,
                             @Nullable String sourceSessionId,
                             @NonNull String impressionId,
                             @NonNull String sdkPositionId,
                             int adPosType,
                             double ecpm,
                             String sourceType,
                             boolean isShowed,
                             long requestTime) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        // Nothing is recorded without a source session id, so every stored record has one for
        // notifyShowed to match against.
        if (sourceSessionId == null || sdkPositionId == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        BidRecordBean old = bidRecords.get(adPosType);
        if (old != null) {
            StringDecryptor.decrypt("");
            JSON.toJSONString(old);
        }
        // Replaces the stored record when there is none, when it has expired, when the session
        // differs, or when the new ecpm is strictly higher. For example, with a same-session old
        // ecpm of 5.0, a new 4.0 or 5.0 keeps the old record and 6.0 replaces it. sessionId must
        // not be null when a live record exists, because equals is called on it.
        if (old == null || isExpired(old) || !sessionId.equals(old.sessionId) || old.ecpm < ecpm) {
            bidRecords.put(adPosType, new BidRecordBean(sessionId, sourceSessionId, impressionId, sdkPositionId, adPosType, ecpm, sourceType, isShowed, requestTime));
            persist();
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Changes only the record for adPosType, and only when its source session id equals the one
     * given. A null id changes nothing.
     */
    public void notifyShowed(String sourceParty, String sourceSessionId, int adPosType) {
        StringHelper.decryptEach("f3Z1d2R3AhBdWVlaUEFlW1dHVlIXE0VXQ0FbVWBTXkBfV1h6XA0=", "ARNXXGZcS2RKRkgO", "ARNFXUVAUV9df0kO");
        BidRecordBean bean = bidRecords.get(adPosType);
        if (bean != null && sourceSessionId != null && sourceSessionId.equals(bean.sourceSessionId)) {
            // The map holds this object itself, so setting the flag updates the stored record
            // without another put.
            bean.isShowed = true;
            persist();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
