package unnamed;

import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.app.io.utils.AppListReporter;
import com.app.io.utils.EventReporter;
import com.app.io.utils.ReferrerTracker;
import com.quavafen.callshow.StringDecryptor;
import com.quavafen.callshow.module.launch.LaunchActivity;
import com.quavafen.launch.R;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.xm.ark.deviceActivate.DeviceActivateManager;
import com.xm.ark.deviceActivate.DeviceActivateManager2;
import com.xm.ark.deviceActivate.operation.OperationStateManager;
import com.xm.ark.privacyAgreement.PrivacyListener;
import com.xm.ark.standard.StandardSettings;
import com.obraren.tool.bucket.ToolInitializer;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.RouterServiceManager;
import com.obraren.tool.statistics.SensorsAnalyticsHelper;
import com.obraren.tool.utils.MmkvStore;
import com.obraren.tool.utils.ThreadUtils2;
import com.obraren.tool.utils.permission.PermissionGuideActivity;

import java.util.List;

public abstract class LaunchPresenter {

    AppCompatActivity activity;

    public LaunchPresenter() {
    }

    static void startSdkServices(LaunchPresenter presenter) {
        if (!AdPolicy.isLaunchDone()) {
            ThreadUtils2.postToMainDelayed(new DelayedLaunchTask(presenter), 1000L);
        }
        if (SdkManager.getInstance() != null) {
            SdkManager.getInstance().initialize(presenter.activity.getApplicationContext(), false,
                    AdPolicy.getSavedChannel(), AdPolicy.isLaunchDone(), new SdkInitCallback(presenter));
            SdkManager.getInstance().preload(presenter.activity.getApplicationContext());
        }
    }

    public void activateDevice() {
        EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));
        int sdkState = AdSdkLauncher.initState;
        DeviceActivateManager.getInstance().requestActivate(1, new DeviceActivateManager.DeviceActivateCallback() {
            @Override
            public void onActivate(DeviceActivateBean deviceActivateBean) {
                onDeviceActivated(deviceActivateBean);
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void fetchUserFlag() {
        EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));
        if (SdkManager.getInstance() != null) {
            SdkManager.getInstance().requestUserFlag(activity.getApplicationContext(), new IResponse() {
                @Override
                public void onFailure(String code, String msg) {
                    EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""));
                    proceedToHome();
                }

                @Override
                public void onSuccess(Object data) {
                    Boolean remoteFlag = (Boolean) data;
                    EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("") + remoteFlag);
                    AdPolicy.setRemoteFlag(remoteFlag);
                    proceedToHome();
                }
            });
        }
    }

    public void checkPhonePermission() {
        long newTime = System.currentTimeMillis();
        long oldTime = MmkvStore.getLongOrZero(StringDecryptor.decrypt(""));
        long space = 2 * 24 * 3600 * 1000L;
        if (newTime - oldTime > space && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
            EventReporter.reportStateChange(StringDecryptor.decrypt(""), false);
            PermissionGuideActivity.start(activity,
                    activity.getResources().getString(R.string.imei_permission_tips),
                    new PermissionGuideActivity.PermissionCallback() {
                        @Override
                        public void onResult(boolean isGranted, List<String> granted, List<String> reject) {
                            EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                                    StringDecryptor.decrypt("") + isGranted);
                            EventReporter.reportStateChange(StringDecryptor.decrypt(""),
                                    isGranted);
                            MmkvStore.putLong(StringDecryptor.decrypt(""),
                                    System.currentTimeMillis());
                            activateDevice();
                        }
                    },
                    StringDecryptor.decrypt(""));
        } else {
            EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
            EventReporter.reportStateChange(StringDecryptor.decrypt("")
                    , false);
            activateDevice();
        }
    }

    public void proceedToHome() {
        AppListReporter.loadAppConfig(activity);

        if (AdPolicy.isNatureMode()) {
            AdSdkLauncher.setTrackingEnabled(true);
            applyNatureMode(AdPolicy.isNatureMode());
        } else {
            applyNatureMode(AdPolicy.isNatureMode());
            RouterServiceManager.getInstance().getEdProvider().init(ToolInitializer.getApplication(),
                    ToolInitializer.getConfig());
            RouterServiceManager.getInstance().getEdProvider().start();
        }
    }

    public abstract void applyNatureMode(boolean natureMode);

    public void handlePrivacyAgreement(AppCompatActivity activity) {
        this.activity = activity;
        startSdkServices(this);

        if (!AdPolicy.isPrivacyAgreed()) {
            EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
            SdkManager.prepareAgreement();
            AdPolicy.setPrivacyAgreed(true);
        }

        EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(AdPolicy.getSavedChannel())) {
            EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
            int sdkState = AdSdkLauncher.initState;
            DeviceActivateManager2.getInstance().onActivate(activity, new PrivacyListener() {
                @Override
                public void onSelect(int select) {
                    if (select == 2) {
                        AdPolicy.saveChannel("");
                        AdPolicy.setLoggedIn(false);
                        SensorsAnalyticsHelper.registerSuperProperty("");
                    }
                    EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                            select + "");
                }

                @Override
                public void onAccept() {
                    AdSdkLauncher.setup(activity.getApplication(), false);
                    EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""));
                    AdPolicy.setLoggedIn(true);
                    SdkManager.startSdk();

                    EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""));
                    SdkManager.getInstance().registerCallback(new ResultForwarder(LaunchPresenter.this));

                    if (RouterServiceManager.getInstance().getJdProvider() != null) {
                        RouterServiceManager.getInstance().getJdProvider().attach(activity.getApplicationContext());
                    }

                    ReferrerTracker.trackReferrer(activity);
                    if (!AdPolicy.isLaunchDone()) {
                        EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                                StringDecryptor.decrypt(""));
                        ((LaunchActivity.Callback) LaunchPresenter.this).proceed();
                    }
                }
            });
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            SdkManager.startSdk();
            AdPolicy.setLoggedIn(true);

            EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
            SdkManager.getInstance().registerCallback(new ResultForwarder(this));

            if (RouterServiceManager.getInstance().getJdProvider() != null) {
                RouterServiceManager.getInstance().getJdProvider().attach(activity.getApplicationContext());
            }

            ReferrerTracker.trackReferrer(activity);
            if (!AdPolicy.isLaunchDone()) {
                EventReporter.reportPairEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                ((LaunchActivity.Callback) this).proceed();
            }
        }
    }

    public void onDeviceActivated(DeviceActivateBean activateBean) {
        if (activateBean != null && !TextUtils.isEmpty(activateBean.activityChannel)) {
            String channel = activateBean.activityChannel;
            EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("") + channel + StringDecryptor.decrypt("") + AdConfigProvider.getChannel(activity) + StringDecryptor.decrypt("") + activateBean.isNatureChannel);
            AdPolicy.saveChannel(channel);
            SensorsAnalyticsHelper.registerSuperProperty(channel);
            AdPolicy.setNatureChannel(activateBean.isNatureChannel);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
            OperationCallback realResult = new OperationCallback(LaunchPresenter.this);
            if (!AdSdkLauncher.isInitInProgress() && !AdSdkLauncher.isInitialized()) {
                StringDecryptor.decrypt("");
            }
            StandardSettings.setMode(0);
            OperationStateManager.getInstance().requestOperation(realResult);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            fetchConfig();
        }
    }

    public void fetchConfig() {
        SdkManager.getInstance().requestConfig(new IResponse() {
            @Override
            public void onFailure(String code, String msg) {
                EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""));
                fetchUserFlag();
            }

            @Override
            public void onSuccess(Object data) {
                JSONObject object = (JSONObject) data;
                if (object != null) {
                    if (object.containsKey(StringDecryptor.decrypt(""))) {
                        AdPolicy.setNatureFlag(object.getBoolean(StringDecryptor.decrypt("")));
                    }
                }
                EventReporter.reportPairEvent(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("") + AdPolicy.getNatureFlag());
                fetchUserFlag();
            }
        });
    }


}
