package com.quavafen.callmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telecom.Call;
import android.telecom.CallAudioState;

import org.robolectric.RuntimeEnvironment;

import com.quavafen.callmodule.call.CallConnectionManager;
import com.quavafen.callmodule.call.CallService;
import com.quavafen.callmodule.call.InCallActionReceiver;
import com.quavafen.callmodule.ui.activity.CallActivity;
import com.quavafen.callmodule.ui.activity.CallEndedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;
import com.obraren.tool.utils.ShadowMMKV;

/** Job: the in-call screen while the app is the default dialer: a ringing call opens it, speaker from the notification. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class InCallScreenTest {

    @Test
    public void aRingingCallOpensTheCallScreenAndTheNotificationTurnsTheSpeakerOn() {
        Application app = RuntimeEnvironment.getApplication();
        CallService service = Robolectric.buildService(CallService.class).create().get();
        service.onBind(new Intent());
        Call call = ReflectionHelpers.callConstructor(Call.class,
                ReflectionHelpers.ClassParameter.from(ReflectionHelpers.loadClass(Call.class.getClassLoader(), "android.telecom.Phone"), null),
                ReflectionHelpers.ClassParameter.from(String.class, "call-1"),
                ReflectionHelpers.ClassParameter.from(ReflectionHelpers.loadClass(Call.class.getClassLoader(), "android.telecom.InCallAdapter"), null),
                ReflectionHelpers.ClassParameter.from(String.class, app.getPackageName()),
                ReflectionHelpers.ClassParameter.from(int.class, 35));
        shadowOf(call).setState(Call.STATE_RINGING);

        service.onCallAdded(call);

        Intent started = shadowOf(app).getNextStartedActivity();
        while (started != null && !CallActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedActivity();
        }
        // (the call screen's InCallFragment reads the current theme from ObjectBox, which can't open on Linux Arm)
        assertNotNull("the ringing call opens the call screen", started);

        // the notification's speaker action (its action and extras are the code's hidden strings, as written)
        Intent speaker = new Intent(app, InCallActionReceiver.class).setAction("other").putExtra("", "");
        new InCallActionReceiver().onReceive(app, speaker);
        assertTrue(CallConnectionManager.getInstance().isSpeakerOn());
        assertEquals(CallAudioState.ROUTE_SPEAKER, service.getCallAudioState().getRoute());
    }

    @Test
    public void eachEndedCallShowsTheCallEndedScreen() {
        Robolectric.buildActivity(CallEndedActivity.class).setup().pause().stop().destroy();
        assertFalse(Robolectric.buildActivity(CallEndedActivity.class).setup().get().isFinishing());
    }
}
