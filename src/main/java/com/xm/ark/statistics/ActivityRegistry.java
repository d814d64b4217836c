/*
 * Tracks which activity names the statistics code has seen. StatisticsReporter.reportUserEvent
 * registers a name and then verifies it. A name fails verification when it is null, empty or was
 * never registered, and that failure formats an invalid-activity resource string. The single
 * instance and its name set are shared by every caller.
 */
package com.xm.ark.statistics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.xm.ark.base.BaseApplicationProxy;

import java.util.HashSet;
import java.util.Set;

class ActivityRegistry {
    /**
     * Names passed to register. Being a HashSet, registering a name twice keeps one entry, and
     * nothing ever removes an entry.
     */
    private final Set<String> keys = new HashSet<>();
    private static ActivityRegistry instance;

    private ActivityRegistry() {
    }

    /**
     * Lazily creates the single instance with no locking and then returns that same object on
     * every call.
     */
    static ActivityRegistry getInstance() {
        if (instance == null) {

            instance = new ActivityRegistry();

        }
        ActivityRegistry result = instance;
        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return result;
    }

    /**
     * A name is valid only when it is non-empty and was passed to register earlier. An invalid
     * name formats the invalid-activity string with the name and returns early; a valid name has
     * no further effect. The context is only dereferenced on the invalid path.
     */
    void verifyActivity(String activityName) {
        Context context = BaseApplicationProxy.getContext();
        boolean valid;
        if (TextUtils.isEmpty(activityName)) {

            valid = false;

            for (int j = 0; j < 10; j++) {

            }
        } else {
            valid = keys.contains(activityName);
            if (android.os.Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }
        if (!valid) {

            // The resolved message is not used further
            context.getResources().getString(R.string.activity_show_invalid_activity, activityName);

            for (int j = 0; j < 10; j++) {

            }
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
        if (System.currentTimeMillis() >= Build.VERSION.SDK_INT) {

        } else {
            System.out.println("i am a java");
        }

    }

    /**
     * Adds the name with no checks. reportUserEvent calls this just before verifyActivity, so a
     * non-empty name from that path always verifies as valid.
     */
    void register(String key) {
        keys.add(key);
        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
