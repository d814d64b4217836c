package com.quavafen.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSON;
import com.quavafen.web.handle.ecpm.EcpmAdActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.obraren.tool.utils.ShadowMMKV;
import com.xm.ark.ModuleServicesHost;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.SceneAdParams;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Job: an eCPM ad asked for by a web page; the answer is posted back to the page (AppReturnEcpm). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowMMKV.class)
public class EcpmAdTest {

    private final List<JSONObject> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(JSONObject event) {
        posted.add(event);
    }

    @Test
    public void anAdThatDoesNotLoadIsAnsweredWithItsErrorAndThePageGoesBack() throws Exception {
        ModuleServicesHost.install(RuntimeEnvironment.getApplication());
        AdSdkLauncher.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().setNetMode(1).build());
        EventBus.getDefault().register(this);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), EcpmAdActivity.class)
                    .putExtra("codeId", "no-such-position").putExtra("countingOEKey", 1);
            ActivityController<EcpmAdActivity> controller = Robolectric.buildActivity(EcpmAdActivity.class, intent).setup();
            for (int i = 0; i < 60 && posted.isEmpty(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            // the page goes back 1.5 s after the answer
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

            assertEquals(1, posted.size());
            assertEquals("AppReturnEcpm", posted.get(0).getString("name"));
            assertEquals(2, JSON.parseObject(posted.get(0).getString("topic")).getIntValue("code"));
            assertTrue(controller.get().isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
