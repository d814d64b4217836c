/*
 * Performs one-time module startup. It stores the Application and config in static fields for the
 * getters below, then initializes MMKV, ARouter, activity lifecycle tracking and the network
 * client. Router-service setup and crash reporting are deferred to delayed worker tasks. ARouter's
 * log and debug switches are set before ARouter.init, and only when the feature toggle is on.
 */
package com.obraren.tool.bucket;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.obraren.tool.network.core.NetworkClient;
import com.obraren.tool.statistics.CrashReportSwitch;
import com.obraren.tool.utils.FeatureToggle;
import com.obraren.tool.utils.ThreadUtils2;

import unnamed.ActivityLifecycleHandler;
import unnamed.ActivityLifecycleHelper;

/**
 * 模块初始化
 */
public class ToolInitializer {

    /**
     * Both fields stay null until init runs; a later init call overwrites them.
     */
    private static SensorsConfig config;
    private static Application application;

    public static void init(Application app, SensorsConfig config) {
        ToolInitializer.config = config;
        application = app;
        MMKV.initialize(app);
        if (FeatureToggle.isEnabled()) {
            ARouter.openLog();
            ARouter.openDebug();
            ARouter.printStackTrace();
        }
        ARouter.init(app);
        // 延迟2秒执行路由服务初始化
        ThreadUtils2.postToWorkerDelayed(new RouterInitTask(app), 2000);
        ActivityLifecycleHelper.initLifecycle(app);
        NetworkClient.getInstance().init(app);
        if (FeatureToggle.isEnabled()) {
            // Crash reporting is scheduled only when the toggle is on, with a 1000 ms delay, so it
            // is queued to run before the 2000 ms router task.
            ThreadUtils2.postToWorkerDelayed(new Runnable() {
                @Override
                public void run() {
                    CrashReportSwitch.start(app);
                    for (int i = 0; i < 10; i++) {}
                }
            }, 1000);
        }
        // Registered after initLifecycle(app) has set up the helper.
        ActivityLifecycleHelper.addListener(new ActivityLifecycleHandler());
    }

    /**
     * Returns the config stored by init, or null if init has not been called yet.
     */
    public static SensorsConfig getConfig() {
        SensorsConfig result = config;
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    /**
     * Returns the Application stored by init, or null before init.
     */
    public static Application getApplication() {
        Application result = application;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }
}
