package com.xm.ark.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.support.functions.signInDialog.SignInDialog;
import com.xm.ark.support.functions.withdraw.WithdrawActivity;

import org.junit.Before;
import org.junit.Test;
import com.xm.ark.ModuleServicesHost;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * The support screens open through SupportService, as the ad SDK opens them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SupportServiceTest {
    private Application app;
    private SupportService service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ModuleServicesHost.install(app);
        AdSdkLauncher.initLite(app, null);
        service = new SupportService();
        service.init(app);
    }

    @Test
    public void signInDialogOpensWithItsData() {
        SignInDialogBean bean = new SignInDialogBean();
        bean.setSignDay(3);
        bean.setReward(88);
        service.showSignInDialog(bean, new SceneAdPath());

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SignInDialog.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void withdrawPageOpens() {
        service.launchWithdrawActivity(app);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(WithdrawActivity.class.getName(), started.getComponent().getClassName());
    }
}
