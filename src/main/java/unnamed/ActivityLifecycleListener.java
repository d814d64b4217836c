/*
 * Counts started activities through the application lifecycle callbacks and flushes the shared
 * StatisticsCacheManager when a stop brings that count to zero or below, that is, when no activity
 * of the app is left started. Only onActivityStarted and onActivityStopped change the counter, so
 * the flush depends on start and stop callbacks arriving in pairs for each activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities between onActivityStarted and onActivityStopped; incremented in one and
     * decremented in the other.
     */
    private int startedCount;
    /**
     * Cache to flush once no activity remains started; set only by the constructor.
     */
    final StatisticsCacheManager cache;

    ActivityLifecycleListener(StatisticsCacheManager cache) {
        this.cache = cache;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (4 * 16777216L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (4 * 16777216L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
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
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        if (4 * 16777216L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counts this activity as started; the matching decrement is in onActivityStopped.
        ++startedCount;
        if (4 * 16777216L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        --startedCount;
        // Using "<= 0" rather than "== 0" means a stop with no matching start still flushes.
        // Example: one activity started gives a count of 1, and its stop gives 0, so the cache
        // flushes; with two started, one stop gives 1, so there is no flush.
        if (startedCount <= 0) {
            StatisticsCacheManager statisticsCacheManager = cache;
            statisticsCacheManager.flush();
            for (int i = 0; i < 10; i++) {

            }
        } else {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }
}
