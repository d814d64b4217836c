package com.xm.ark.deviceActivate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.utils.ShadowMMKV;
import com.xm.ark.ModuleServicesHost;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.SceneAdParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import stubs.server.AppServer;

/** Job: device activation; the server's answer to tryActivate's request counts the device activated for the launch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class DeviceActivateManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void anAnsweredActivationAnswersTheLaunchsRequest() throws Exception {
        AppServer server = AppServer.start(new File("stubs/data"), tmp.newFolder("store")).pointAppHere();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // the device has granted the permission the manager checks (its name is hidden, so ""); a fresh process
            // (the manager checks it once, when made: another test in this JVM may have made one)
            shadowOf(app).grantPermissions("");
            ReflectionHelpers.setStaticField(DeviceActivateManager.class, "instance", null);
            Utils.init(app);
            ModuleServicesHost.install(app);
            AdSdkLauncher.init(app, SceneAdParams.builder().setEnableInnerAttribution(true).build());
            DeviceActivateManager manager = DeviceActivateManager.getInstance();
            // the oaid is known (OaidHelper) and the user logged in (UserBindManager): tryActivate sends the request
            manager.onStatusChanged(3);
            manager.onLoginStateChanged(true);
            for (int i = 0; i < 200 && !AdSdkLauncher.isDeviceActivated(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }

            // the launch asks (LaunchPresenter.activateDevice): answered with the activation, offline as the host is
            DeviceActivateBean[] answer = new DeviceActivateBean[1];
            manager.requestActivate(1, bean -> answer[0] = bean);
            assertEquals(200, answer[0].code);
        } finally {
            server.stop();
        }
    }
}
