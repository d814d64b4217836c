package com.xm.ark.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import com.xm.ark.ModuleServicesHost;
import com.obraren.tool.utils.ShadowMMKV;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowMMKV.class)
public class AdSdkLauncherTest {

    /** 只做预初始化时不启动广告源，之后的 setup 才完成启动 */
    @Test
    public void liteInitDefersSetupUntilPrivacyAccepted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ModuleServicesHost.install(app);
        AdSdkLauncher.initLite(app, SceneAdParams.builder().setPrdid("p2").build());

        assertTrue(AdSdkLauncher.isInitialized());
        assertTrue(AdSdkLauncher.isOnlyPreInit());
        assertEquals("p2", AdSdkLauncher.getPrdid());

        AdSdkLauncher.setup(app, false);
        assertFalse(AdSdkLauncher.isOnlyPreInit());
    }
}
