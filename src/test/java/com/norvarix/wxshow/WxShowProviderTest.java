package com.norvarix.wxshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.appcompat.app.AppCompatActivity;

import callshow.common.aroute.provider.IWxShowProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.utils.ShadowMMKV;
import com.quavafen.callmodule.ui.activity.FixToolActivity;
import com.quavafen.callshow.RouterHost;
import com.test.rommatch.activity.PermissionGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The WeChat video-call show through its ARouter provider: without its accessibility service it sends the user to the fix tool;
 * its permission tip opens the declared permission guide. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class WxShowProviderTest {

    @Test
    public void withoutTheAccessibilityServiceTheShowOpensTheFixToolForAResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterHost.install(app);
        IWxShowProvider provider = ARouter.getInstance().navigation(IWxShowProvider.class);
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        assertFalse(provider.ensureAccessibilityService(host, 7, "/wxshow/test"));
        Intent next = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(FixToolActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void thePermissionTipOpensTheDeclaredGuide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterHost.install(app);
        IWxShowProvider provider = ARouter.getInstance().navigation(IWxShowProvider.class);
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        provider.openAccessibilitySettings(host);
        ResolveInfo guide = app.getPackageManager().resolveActivity(shadowOf(host).getNextStartedActivity(), 0);
        assertNotNull(guide);
        assertEquals(PermissionGuideActivity.class.getName(), guide.activityInfo.name);
    }
}
