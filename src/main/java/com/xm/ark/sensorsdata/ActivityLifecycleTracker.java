/*
 * Reports a foreground-entry event only when more than the session interval has passed since an
 * activity last paused. Each pause stores a timestamp in a shared long cache. Each start compares
 * the clock against that timestamp; once expired, it seeds a stored date if none exists, clears
 * the session store's new-session flag and hands a JSON event to EventTracker. An instance flag
 * records whether this object has already reported, so the first event carries false and later
 * ones true.
 */
package com.xm.ark.sensorsdata;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PrefStore;
import unnamed.SessionStore;
import unnamed.DateFormatter;
import unnamed.SharedLongCache;

/**
 * @Description 页面生命周期监听器
 * 会话超时后再次进入前台时上报事件
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = StringDecryptor.decrypt("");
    /**
     * 会话超时时间
     */
    private static final long SESSION_INTERVAL_TIME = 30 * 1000;

    /**
     * Held only in memory, so it starts false again in each new instance.
     */
    private boolean trackedBefore = false;

    /**
     * 保存APP安装日期
     */
    private PrefStore installDateStore = new PrefStore();
    /**
     * 保存会话状态
     */
    private SessionStore sessionStore = new SessionStore();
    /**
     * 保存最后一次退出前台时间
     */
    private SharedLongCache pauseTimeStore = new SharedLongCache();

    private boolean isSessionExpired() {
        // 当前时间与上一次退出的时间差额
        long differentValue = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - pauseTimeStore.getCachedValue());
        boolean expired = differentValue > SESSION_INTERVAL_TIME;
        StringDecryptor.decrypt("");
        return expired;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Every pause overwrites the timestamp, so moving straight from one activity to another
        // inside the app never looks expired.
        pauseTimeStore.setCachedValue(System.currentTimeMillis());
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // 会话超时后才上报, 防止用户短时间内多次打开
        try {
            if (isSessionExpired()) {
                // The date is written only when nothing is stored yet, so later expiries leave the
                // first value unchanged.
                String oldDate = installDateStore.getSavedString();
                if (TextUtils.isEmpty(oldDate)) {
                    String installDate = DateFormatter.formatDate(System.currentTimeMillis(), StringDecryptor.decrypt(""));
                    installDateStore.saveString(installDate);
                }

                if (sessionStore.isNewSession()) {
                    sessionStore.setNewSession(false);
                }

                JSONObject eventObj = new JSONObject();
                eventObj.put(StringDecryptor.decrypt(""), trackedBefore);

                try {
                    // Wrapped on its own so that a failure here still lets the event go out
                    // without this field.
                    eventObj.put(StringDecryptor.decrypt(""), activity.getClass().getName());
                } catch (Exception ex) {
                }

                EventTracker.getInstance().track(StringDecryptor.decrypt(""), eventObj);
                // Set after track returns; a JSONException from the first put skips both the
                // report and this update.
                trackedBefore = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
