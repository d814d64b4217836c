package com.xm.module_flash;

import com.obraren.tool.utils.ShadowMMKV;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.telephony.TelephonyManager;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.utils.MmkvStore;
import com.quavafen.callshow.RouterHost;
import com.xm.baibiancallshow.activity.BaiBianFlashActivity;
import com.xm.module_flash.receiver.PhoneReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowTelephonyManager;

import unnamed.EventTracker;
import unnamed.FlashLampManager;

/** Flash on an incoming call: the phone-state receiver starts the flash lamp while it rings and stops it after. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class FlashOnCallTest {

    /** The phone of the test: camera "0" with a torch, as TorchController expects. */
    private static CameraManager withTorch(Application app) {
        CameraManager cameras = app.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        return cameras;
    }

    private ShadowTelephonyManager ring(Application app) {
        new PhoneReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "10086");
        return phone;
    }

    @Test
    public void aRingingCallFlashesWhenTheCallFlashIsOnAndTheFlashStopsWhenTheCallEnds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        withTorch(app);
        EventTracker.setFlashEnabled("call", true);
        // the flash page, opened from its route as the fake-call page does, shows the call flash on
        RouterHost.install(app);
        ARouter.getInstance().build("/baibian/BaibianFlashActivity").navigation(app);
        Activity page = Robolectric.buildActivity(BaiBianFlashActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        assertTrue(((CompoundButton) page.findViewById(com.xm.baibiancallshow.R.id.switch_btn)).isChecked());
        int before = MmkvStore.getInt("flash_lamp_count", 0);

        ShadowTelephonyManager phone = ring(app);
        assertTrue(FlashLampManager.running);
        assertEquals(before + 1, MmkvStore.getInt("flash_lamp_count", 0));

        phone.setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        assertFalse(FlashLampManager.running);
    }

    @Test
    public void withAChosenContactACallFromAnotherNumberDoesNotFlash() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS);
        withTorch(app);
        EventTracker.setFlashEnabled("call", true);
        MmkvStore.putString("key_flash_contract_id", "42");

        ring(app);
        assertFalse(FlashLampManager.running);
    }
}
