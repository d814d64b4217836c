/*
 * Counts started activities to tell when the app moves between foreground and background, keeping
 * the count and a pending flag in MmkvStore under keys from StringDecryptor. initLifecycle must
 * run first: in the main process it resets the count to 0 and the flag to false, then registers
 * callbacks that post an int code for each lifecycle event to LiveDataBus. The callbacks also
 * forward activity creation and destruction, plus whole-app background and return transitions, to
 * registered LifecycleListeners. Listeners sit in a copy-on-write list, so a dispatch loop can run
 * while another thread adds a listener.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.quavafen.callshow.StringDecryptor;
import com.obraren.tool.core.bus.LiveDataBus;
import com.obraren.tool.utils.AppStateUtils;
import com.obraren.tool.utils.AppUtils2;
import com.obraren.tool.utils.MmkvStore;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用前后台监控工具，Activity生命周期管理类
 */
public class ActivityLifecycleHelper {
    private static final String flagKey = StringDecryptor.decrypt("");
    private static final String countKey = StringDecryptor.decrypt("");
    public static void initLifecycle(Application application) {
        // Only the main process resets the stored count and flag, so a secondary process that
        // calls this does not clear them.
        boolean isMainProcess = application.getPackageName().equals(AppUtils2.getCurrentProcessName());
        if (isMainProcess) {
            MmkvStore.putInt(countKey, 0);
            MmkvStore.putBoolean(flagKey, false);
        }

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                dispatchCreated(activity);
                // Each callback posts a fixed code: 1 created, 2 started, 3 resumed, 4 paused, 5
                // stopped, 6 destroyed, plus 11 when the app returns from background and 12 when
                // it goes to background.
                LiveDataBus.postInt(StringDecryptor.decrypt(""), 1);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                dispatchDestroyed(activity);
                LiveDataBus.postInt(StringDecryptor.decrypt(""), 6);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                activity.getClass().getCanonicalName();
                LiveDataBus.postInt(StringDecryptor.decrypt(""), 4);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                activity.getClass().getCanonicalName();
                LiveDataBus.postInt(StringDecryptor.decrypt(""), 3);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                ProcessManager.setBackground(true);
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                activity.getClass().getCanonicalName();
                LiveDataBus.postInt(StringDecryptor.decrypt(""), 2);
                // The first start moves the count from 0 to 1 and calls setForeground(true); a
                // second activity moving it from 1 to 2 does not.
                int count = MmkvStore.getInt(countKey, 0) + 1;
                MmkvStore.putInt(countKey, count);
                if (MmkvStore.getInt(countKey, 0) == 1) {
                    AppStateUtils.setForeground(true);

                }

                // The flag is only true after a stop brought the count to 0, so onStarted reaches
                // listeners once per return from background and never on a fresh launch, where
                // init left the flag false.
                if (MmkvStore.getBoolean(flagKey, false)) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    MmkvStore.putBoolean(flagKey, false);
                    dispatchStarted(activity);
                    LiveDataBus.postInt(StringDecryptor.decrypt(""), 11);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                activity.getClass().getCanonicalName();
                LiveDataBus.postInt(StringDecryptor.decrypt(""), 5);
                // With one visible activity the count goes from 1 to 0, sets the flag, and
                // notifies onStopped, setForeground(false) and code 12. When switching activities,
                // Android starts the new one before stopping the old, so the count goes 1 to 2 to
                // 1 and no background transition fires.
                int count = MmkvStore.getInt(countKey, 0) - 1;
                MmkvStore.putInt(countKey, count);
                // Written on every stop, so a stop that leaves the count above 0 clears the flag.
                MmkvStore.putBoolean(flagKey, count == 0);
                if (count == 0) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    dispatchStopped(activity);
                    AppStateUtils.setForeground(false);
                    LiveDataBus.postInt(StringDecryptor.decrypt(""), 12);
                }


            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

        });
    }

    private static CopyOnWriteArrayList<LifecycleListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * contains uses equals, so an equal listener added twice is kept once.
     */
    public static void addListener(LifecycleListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Each dispatch method calls listeners in the order they were added and skips null entries.
     */
    static void dispatchCreated(Activity activity) {
        for (LifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onCreated(activity);
            }
        }
    }

    /**
     * Called only from onActivityStarted when the pending flag is set, not on every activity
     * start.
     */
    static void dispatchStarted(Activity activity) {
        notifyStarted(activity);
    }

    private static void notifyStarted(Activity activity) {
        for (LifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onStarted(activity);
            }
        }
    }

    /**
     * Called only when the started count drops to 0.
     */
    static void dispatchStopped(Activity activity) {
        for (LifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onStopped(activity);
            }
        }
    }

    static void dispatchDestroyed(Activity activity) {
        for (LifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onActivityDestroyed(activity);
            }
        }
    }
    /**
     * onStarted and onStopped fire on whole-app transitions, while onCreated and
     * onActivityDestroyed fire for every activity.
     */
    public interface LifecycleListener {
        void onCreated(Activity activity);
        void onStarted(Activity activity);
        void onStopped(Activity activity);
        void onActivityDestroyed(Activity activity);
    }
}
