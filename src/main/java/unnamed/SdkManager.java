package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.statistics.SensorsAnalyticsHelper;
import com.obraren.tool.network.response.IResponse;

/** Drives the scene (ad) SDK through the launch: agreement, start, config, the user's review flag and preloading. */
public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();
    private static volatile boolean agreementPrepared;
    private static volatile boolean started;

    private SdkManager() {
    }

    /** The manager, once the app has handed the SDK its implementation (AppBootstrap.init); null before. */
    public static SdkManager getInstance() {
        return AppBootstrap.getActivationService() != null ? INSTANCE : null;
    }

    private static AdSdkApi api() {
        return AppBootstrap.getActivationService();
    }

    /** The user has been shown the privacy agreement: the SDK may read the device from now on. */
    public static void prepareAgreement() {
        agreementPrepared = true;
    }

    /** Starts the SDK once, and only after the privacy agreement (shown now or accepted before). */
    public static void startSdk() {
        AdSdkApi api = api();
        Application app = AppBootstrap.getApplication();
        if (started || api == null || app == null || !(agreementPrepared || AdPolicy.isPrivacyAgreed())) {
            return;
        }
        started = true;
        api.init(app);
        api.registerLifecycle(app);
        SensorsAnalyticsHelper.init(app, true, false);
    }

    public void initialize(Context context, boolean debug, String channel, boolean launchDone,
                           IResponse<Boolean> callback) {
        AdSdkApi api = api();
        Application app = (Application) context.getApplicationContext();
        api.setDebugMode(app, debug);
        api.setLogEnable(app, debug);
        if (!launchDone) {
            api.setUserId(channel);
        }
        startSdk();
        if (callback != null) {
            callback.onSuccess(started);
        }
    }

    public void preload(Context context) {
        api().preload(context);
    }

    /** Asks whether the user accepted the SDK's agreement. */
    public void registerCallback(IResponse<Boolean> callback) {
        Application app = AppBootstrap.getApplication();
        api().checkAgreement(app, callback);
    }

    public void requestConfig(IResponse<JSONObject> callback) {
        api().fetchConfig(callback);
    }

    public void requestUserFlag(Context context, IResponse<Boolean> callback) {
        api().queryStatus(callback);
    }
}
