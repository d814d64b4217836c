/*
 * Measures how long the app stays in the foreground once a target activity has been resumed, and
 * counts daily launches of that activity in shared preferences. The first resume of the target
 * creates a repeating scheduler. Its TimeoutTask reports the elapsed time and daily count on a
 * cached executor, then posts resetSession to the UI thread to start a new interval. An event of 0
 * forces that task to run at once and turns the reset into a pause. Timing stays stopped until a
 * non-blocked activity is resumed again.
 */
package unnamed;

import android.app.Activity;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.common.ReportDurationTask;

import java.util.Calendar;

public class ActivityTimeTracker {

    public static final String TAG = StringDecryptor.decrypt("eEBXX1NnUV1WRA==");
    /**
     * Null until the target activity is first resumed; no shown code clears it, so once created it
     * gates all tracking for the object's life.
     */
    private RepeatTaskScheduler timer;
    private final String targetActivityName;
    private int dailyCount;
    private int dayOfYear;
    private final Runnable timeoutTask;
    private long foregroundStartMillis;
    private long elapsedMillis;
    private SharePrefenceUtils prefs;
    /**
     * Set by a 0 event so the next resetSession pauses timing (start set to 0) instead of
     * restarting it.
     */
    private boolean launchPending;

    public static final String[] blockedNames = new String[0];

    public ActivityTimeTracker(String cls) {
        targetActivityName = cls;
        timeoutTask = this::resetSession;
        foregroundStartMillis = 0;
        elapsedMillis = 0;
        launchPending = false;
        prefs = new SharePrefenceUtils(AdSdkLauncher.getAppContext(), StringDecryptor.decrypt("fnZ4a3lha293d3lyaXt5fWtk"));
        dailyCount = prefs.getInt(StringDecryptor.decrypt("X1ZVV0RXZ1FQQkRFX0xPbFtCVldZVmlMX15dQw=="));
        dayOfYear = prefs.getInt(StringDecryptor.decrypt("X1ZVV0RXZ1FQQkRFX0xPbFtCVldZVmlcV0dd"));
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        // A stored day that differs from today drops the old count in memory only; it is written
        // back on the next saveCounters.
        if (dayOfYear != currentDay) {
            dailyCount = 0;
            dayOfYear = currentDay;
        }
    }

    /**
     * 检查Activity是否在需要屏蔽的名称列表中
     */
    private boolean isBlockedActivity(String activityName) {
        for (String blockedName : blockedNames) {
            // Matches on a substring of the simple class name; with blockedNames empty the loop
            // never runs and this returns false.
            if (activityName.contains(blockedName)) {
                return true;
            }
        }
        return false;
    }

    private void saveCounters() {
        prefs.putInt(StringDecryptor.decrypt("X1ZVV0RXZ1FQQkRFX0xPbFtCVldZVmlMX15dQw=="), dailyCount);
        prefs.putInt(StringDecryptor.decrypt("X1ZVV0RXZ1FQQkRFX0xPbFtCVldZVmlcV0dd"), dayOfYear);
    }

    /**
     * 结算本次使用时长，保存当天计数后在后台线程提交
     */
    private void reportSession() {
        elapsedMillis = getElapsedMillis();
        // 更新当天总数
        updateDailyCount(false);
        saveCounters();
        CommonCachedExecutors.runInThread(new ReportDurationTask(elapsedMillis, dailyCount));
    }

    private void updateDailyCount(boolean isLaunch) {
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        if (dayOfYear == currentDay) {
            if (isLaunch) {
                dailyCount++;
            }
        } else {
            dailyCount = 1;
            dayOfYear = currentDay;
        }
    }

    private long getElapsedMillis() {
        return System.currentTimeMillis() - foregroundStartMillis;
    }

    private boolean isTargetActivity(Activity activity) {
        return activity.getClass().getCanonicalName().equals(targetActivityName);
    }

    private boolean isTimerRunning() {
        return timer != null;
    }

    public void onActivityEvent(Activity activity, int e) {
        if (!isTimerRunning()) {
            return;
        }
        elapsedMillis = getElapsedMillis();
        if (e == 0) {
            if (isBlockedActivity(activity.getClass().getSimpleName())) {
                // 如果是被屏蔽的Activity，则不重置计时器
                return;
            }
            launchPending = true;
            timer.runTaskNow();
        }
    }

    public void onActivityResumed(Activity activity) {
        if (timer == null && isTargetActivity(activity)) {
            timer = new RepeatTaskScheduler();
            timer.start(new TimeoutTask(), 60000, 180000);
        }
        if (isTimerRunning()) {
            // A nonzero start means a session is running, so only elapsed time is refreshed; a
            // zero start, left by a paused reset, restarts timing and the schedule.
            if (foregroundStartMillis != 0) {
                elapsedMillis = getElapsedMillis();
            } else if (!isBlockedActivity(activity.getClass().getSimpleName())) {
                foregroundStartMillis = System.currentTimeMillis();
                if (timer != null) {
                    timer.scheduleNext();
                }
            }
        }
    }

    public void resetSession() {
        if (launchPending) {
            launchPending = false;
            foregroundStartMillis = 0; // 暂停计时
        } else {
            foregroundStartMillis = System.currentTimeMillis();
        }
        elapsedMillis = 0;
    }

    private class TimeoutTask implements Runnable {
        @Override
        public void run() {
            reportSession();
            // resetSession runs on the UI thread only after reportSession has measured from the
            // old start time.
            ThreadUtils.runInUIThread(timeoutTask);
        }
    }

    /**
     * 目标Activity启动
     */
    public void onTargetActivityLaunched(Activity activity) {
        if (!isTargetActivity(activity)) {
            return;
        }
        updateDailyCount(true);
        saveCounters();
    }
}
