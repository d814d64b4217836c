package com.xm.ark.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSdkLauncherTest {

    /** 只做预初始化时不启动广告源，之后的 setup 才完成启动 */
    @Test
    public void liteInitDefersSetupUntilPrivacyAccepted() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkLauncher.initLite(app, SceneAdParams.builder().setPrdid("p2").build());

        assertTrue(AdSdkLauncher.isInitialized());
        assertTrue(AdSdkLauncher.isOnlyPreInit());
        assertEquals("p2", AdSdkLauncher.getPrdid());

        AdSdkLauncher.setup(app, false);
        assertFalse(AdSdkLauncher.isOnlyPreInit());
    }
}
