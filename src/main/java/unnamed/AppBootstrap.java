package unnamed;

import android.app.Application;
import android.content.Intent;

import com.app.io.utils.EventReporter;

/**
 * The scene (ad) SDK's entry: the app hands it the implementation of AdSdkApi at start (SdkInitializer) and it is
 * the service the launch flow drives (SdkManager).
 */
public final class AppBootstrap {
    private static volatile AdSdkApi activationService;
    private static volatile Application application;

    private AppBootstrap() {
    }

    public static void init(Application app, AdSdkApi api) {
        application = app;
        activationService = api;
        api.onAppCreate(app);
    }

    public static AdSdkApi getActivationService() {
        return activationService;
    }

    static Application getApplication() {
        return application;
    }

    /** Reports an intent that the SDK started, intercepted or finished. */
    public static void reportIntentEvent(Intent intent, String event) {
        String target = intent == null ? "" : intent.getComponent() != null
                ? intent.getComponent().getClassName() : String.valueOf(intent.getAction());
        EventReporter.reportPairEvent(event, target);
    }
}
