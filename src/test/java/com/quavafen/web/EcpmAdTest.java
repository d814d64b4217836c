package com.quavafen.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSON;
import com.quavafen.web.handle.ecpm.EcpmAdActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.obraren.tool.utils.ShadowMMKV;
import com.xm.ark.ModuleServicesHost;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.web.SceneWebFragment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventMessage;

/** Job: an eCPM ad asked for by a web page; the answer is posted back to the open page (AppReturnEcpm). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowMMKV.class)
public class EcpmAdTest {

    private final List<EventMessage> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage event) {
        posted.add(event);
    }

    @Test
    public void anAdThatDoesNotLoadIsAnsweredToTheOpenPageWithItsErrorAndGoesBack() throws Exception {
        ModuleServicesHost.install(RuntimeEnvironment.getApplication());
        AdSdkLauncher.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().setNetMode(1).build());
        EventBus.getDefault().register(this);
        try {
            FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
            SceneWebFragment page = new SceneWebFragment();
            page.setUrl("https://example.com/");
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            EcpmAdActivity.start(host, "no-such-position", 1);
            Intent intent = shadowOf(host).getNextStartedActivity();
            ActivityController<EcpmAdActivity> controller = Robolectric.buildActivity(EcpmAdActivity.class, intent).setup();
            for (int i = 0; i < 60 && posted.isEmpty(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            // the page goes back 1.5 s after the answer
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

            assertEquals(1, posted.size());
            assertEquals(0, posted.get(0).getWhat());
            assertEquals("AppReturnEcpm", posted.get(0).getData().getFirst());
            assertEquals(2, JSON.parseObject(posted.get(0).getData().getSecond()).getIntValue("code"));
            // the open page's web view takes this event (SceneSdkWebView.onWebMessageEvent)
            assertTrue(EventBus.getDefault().isRegistered(page.getView().findViewById(com.xm.ark.R.id.sign_fuli_webview)));
            assertTrue(controller.get().isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
