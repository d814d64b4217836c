package com.quavafen.callmodule;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obraren.tool.utils.ShadowMMKV;
import com.quavafen.callmodule.guide.unlock.NewUserUnlockViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AdPolicy;

/** Job: the new user's unlock page, which only its success dialog leaves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowMMKV.class)
public class NewUserUnlockTest {

    @Test
    public void withAdsOffTheUnlockStillFinishes() {
        ShadowMMKV.reset();
        AdPolicy.setNatureFlag(true);
        NewUserUnlockViewModel viewModel = new NewUserUnlockViewModel(RuntimeEnvironment.getApplication());
        viewModel.startUnlockAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.getCountDownFinished().getValue());
    }
}
