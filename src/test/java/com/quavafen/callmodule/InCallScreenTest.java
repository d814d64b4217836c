package com.quavafen.callmodule;

import static org.junit.Assert.assertEquals;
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
import com.quavafen.callmodule.ui.fragment.InCallFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** Job: the in-call screen while the app is the default dialer: ringing call shown, speaker from the notification. */
@RunWith(RobolectricTestRunner.class)
public class InCallScreenTest {

    @Test
    public void aRingingCallOpensTheCallScreenAndTheNotificationTurnsTheSpeakerOn() {
        Application app = RuntimeEnvironment.getApplication();
        CallService service = Robolectric.buildService(CallService.class).create().get();
        service.onBind(new Intent());
        Call call = Shadow.newInstanceOf(Call.class);
        shadowOf(call).setState(Call.STATE_RINGING);

        service.onCallAdded(call);

        Intent started = shadowOf(app).getNextStartedActivity();
        while (started != null && !CallActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedActivity();
        }
        CallActivity screen = Robolectric.buildActivity(CallActivity.class, started).setup().get();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.call_container) instanceof InCallFragment);

        // the notification's speaker action (its action and extras are the code's hidden strings, as written)
        Intent speaker = new Intent(app, InCallActionReceiver.class).setAction("other").putExtra("", "");
        new InCallActionReceiver().onReceive(app, speaker);
        assertTrue(CallConnectionManager.getInstance().isSpeakerOn());
        assertEquals(CallAudioState.ROUTE_SPEAKER, service.getCallAudioState().getRoute());
    }
}
