/*
 * Tracks the app's current activity and its foreground state by receiving every activity lifecycle
 * callback. Created, started and resumed activities become the current activity, held in a static
 * weak reference that getCurrentActivity exposes. A running count of started activities finds
 * foreground and background changes, which are posted on the default EventBus with codes 1 and 2.
 * The first foreground change also schedules the delayed prejudge in DeviceActivateManager. When
 * the params name a class to watch, create, start and stop events are also forwarded to a
 * usage-time tracker.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.deviceActivate.DeviceActivateManager;
import com.xm.ark.model.event.NotifyChangeForegroundEvent;
import com.xm.ark.standard.StandardResumeHandler;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityTimeTracker;

final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so it is shared by every instance; the weak reference lets a finished activity be
     * garbage-collected even if onActivityDestroyed never clears it.
     */
    private static WeakReference<Activity> currentActivity;

    /**
     * Null when params are null or name no activity class; every callback checks for null before
     * using it.
     */
    private final ActivityTimeTracker usageTracker;

    private boolean firstLaunch = true;

    /**
     * Activities between onActivityStarted and onActivityStopped; zero means no activity is
     * visible.
     */
    private int startedCount;


    ActivityTracker(SceneAdParams params) {
        // A null params object is allowed and is treated like an empty class name.
        String fullClazzName = params == null ? null : params.getListenUsageTimeActivityFullName();
        if (TextUtils.isEmpty(fullClazzName)) {
            this.usageTracker = null;
        } else {
            this.usageTracker = new ActivityTimeTracker(fullClazzName);
        }
    }


    /**
     * Leaves the reference pointing at the given activity. Example: the reference holds A and B
     * arrives, so A's reference is cleared, get() then returns null, and a new reference to B is
     * made; if A arrives again while it is still held, nothing changes.
     */
    private void updateCurrentActivity(Activity activity) {
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
        }
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    static Activity getCurrentActivity() {
        // Null if no activity was ever recorded, the tracked one was destroyed, or it was
        // garbage-collected.
        final Activity result = currentActivity == null ? null : currentActivity.get();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        activity.getLocalClassName();
        updateCurrentActivity(activity);

        if (usageTracker != null) {
            // Only created activities reach this method of the usage tracker; started and stopped
            // ones go to its other methods below.
            usageTracker.onTargetActivityLaunched(activity);
        }

        if (firstLaunch) {
            firstLaunch = false;
        }

        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the tracked one, so destroying a background
        // activity leaves the current one in place.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        activity.getLocalClassName();
        updateCurrentActivity(activity);
        // Runs after the current activity is updated, so the resume handler sees the same activity
        // through getCurrentActivity.
        StandardResumeHandler.onResume(activity);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        activity.getLocalClassName();
        updateCurrentActivity(activity);
        // Example: A starts (count 1, foreground event), B starts on top (2, no event), A stops
        // (1), B stops (0, background event).
        startedCount += 1;

        // first started activity: app came to the foreground
        if (startedCount == 1) {
            DeviceActivateManager.getInstance().scheduleDelayedPrejudge();
            EventBus.getDefault().post(new NotifyChangeForegroundEvent(1));
        }

        if (usageTracker != null) {
            usageTracker.onActivityResumed(activity);
        }

        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Decremented before the check, so the background event fires exactly when the count drops
        // back to zero.
        startedCount -= 1;
        // last started activity stopped: app went to the background
        if (startedCount == 0) {
            EventBus.getDefault().post(new NotifyChangeForegroundEvent(2));
        }

        if (usageTracker != null) {
            // Receives the count after this stop, so zero tells the tracker no activity is still
            // started.
            usageTracker.onActivityEvent(activity, startedCount);
        }

        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
