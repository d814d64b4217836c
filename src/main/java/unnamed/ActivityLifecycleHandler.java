package unnamed;

import android.app.Activity;

import com.app.io.utils.EventReporter;

/** Reports the app coming back to the foreground and going to the background (ActivityLifecycleHelper's listener). */
public class ActivityLifecycleHandler implements ActivityLifecycleHelper.LifecycleListener {
    @Override
    public void onCreated(Activity activity) {
    }

    @Override
    public void onStarted(Activity activity) {
        EventReporter.reportStateChange("app_foreground", true);
    }

    @Override
    public void onStopped(Activity activity) {
        EventReporter.reportStateChange("app_foreground", false);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
