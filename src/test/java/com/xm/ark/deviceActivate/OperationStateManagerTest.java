package com.xm.ark.deviceActivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.deviceActivate.operation.OperationCallback;
import com.xm.ark.deviceActivate.operation.OperationStateManager;
import com.xm.ark.privacyAgreement.PrivacyListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * Account cancellation (logout): a pending cancellation holds the start on the logout page until it is cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OperationStateManagerTest {
    private final boolean[] answer = new boolean[1];
    private int accepted;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkLauncher.setup(app, false);
    }

    private boolean requestOperation() {
        OperationStateManager.getInstance().requestOperation(new OperationCallback() {
            @Override
            public void onResult(boolean cancellationPending) {
                answer[0] = cancellationPending;
            }

            @Override
            public void onDismiss() {
            }
        });
        return answer[0];
    }

    @Test
    public void pendingCancellationShowsLogoutPageAndCancellingItGoesOn() {
        OperationStateManager manager = OperationStateManager.getInstance();
        manager.saveCancelState(true, true, System.currentTimeMillis());
        assertTrue(requestOperation());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.attachActivity(activity, new PrivacyListener() {
            @Override
            public void onAccept() {
                accepted++;
            }

            @Override
            public void onSelect(int type) {
            }
        });
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogoutHintActivity.class.getName(), started.getComponent().getClassName());

        // the user cancels the cancellation (what LogoutResponseListener does on the server's answer)
        manager.saveCancelState(false, false, 0L);
        manager.finishPendingAgreement(true);
        assertEquals(1, accepted);
        assertFalse(requestOperation());
        assertFalse(manager.isStopRequested());
    }

    @Test
    public void exitingFromLogoutPageDropsTheHeldStart() {
        OperationStateManager manager = OperationStateManager.getInstance();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.attachActivity(activity, new PrivacyListener() {
            @Override
            public void onAccept() {
                accepted++;
            }

            @Override
            public void onSelect(int type) {
            }
        });
        manager.finishPendingAgreement(false);
        manager.finishPendingAgreement(true);
        assertEquals(0, accepted);
    }
}
