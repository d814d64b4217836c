/*
 * Success callback for the ad config request made by the confirm button. It clears the saved
 * cancel state, closes the hint screen, resets the stop request and ends the pending agreement
 * with true, whereas performLogout in the activity passes false.
 */
package com.xm.ark.adcore.logout;

import com.android.volley.Response;
import com.xm.ark.deviceActivate.operation.OperationStateManager;

import org.json.JSONObject;

class LogoutResponseListener implements Response.Listener<JSONObject> {

    final LogoutHintActivity activity;

    LogoutResponseListener(LogoutHintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Stores the cancel state as not pending with a zero timestamp.
        OperationStateManager.getInstance().saveCancelState(false, false, 0L);
        // finish only schedules the activity's destruction, so the state calls after it still run.
        activity.finish();
        OperationStateManager.getInstance().setStopRequested(false);
        OperationStateManager.getInstance().finishPendingAgreement(true);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
