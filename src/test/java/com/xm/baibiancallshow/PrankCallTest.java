package com.xm.baibiancallshow;

import com.obraren.tool.utils.ShadowMMKV;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.callshow.RouterHost;
import com.xm.baibiancallshow.activity.BaiBianCallActivity;
import com.xm.baibiancallshow.fragment.BaiBianCallFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.FakeCallSettingsKt;

/** The fake incoming call: after the chosen delay the call page rings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class PrankCallTest {

    @Test
    public void theCallPageOpensWhenTheChosenDelayHasPassed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterHost.install(app);
        FakeCallSettingsKt.setTimestamp(10_000L);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BaiBianCallFragment fragment = (BaiBianCallFragment) ARouter.getInstance()
                .build("/baibian/BaibianCallFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.startCountdown(FakeCallSettingsKt.getTimestamp());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BaiBianCallActivity.class.getName(), started.getComponent().getClassName());
    }
}
