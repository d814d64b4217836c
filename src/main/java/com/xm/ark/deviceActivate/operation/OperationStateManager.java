package com.xm.ark.deviceActivate.operation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.xm.ark.privacyAgreement.PrivacyListener;

/**
 * State of an account cancellation (logout) the user asked for: while it is pending the app start shows the
 * logout page instead of going on; cancelling the cancellation lets the start go on.
 */
public final class OperationStateManager {
    private static final String PREFS_NAME = "scenesdk_operation_state";
    private static final String KEY_CANCELING = "cancellation_pending";
    private static final String KEY_STOP_REQUESTED = "stop_requested";
    private static final String KEY_CANCEL_TIME = "cancellation_time";

    private static volatile OperationStateManager instance;

    private boolean stopRequested;
    private PrivacyListener pendingListener;

    private OperationStateManager() {
        stopRequested = prefs().getBoolean(KEY_STOP_REQUESTED, false);
    }

    public static OperationStateManager getInstance() {
        if (instance == null) {
            synchronized (OperationStateManager.class) {
                if (instance == null) {
                    instance = new OperationStateManager();
                }
            }
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return AdSdkLauncher.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores whether a cancellation is pending, whether the app start must stop for it, and when it was asked for.
     */
    public void saveCancelState(boolean cancellationPending, boolean stopRequested, long time) {
        this.stopRequested = stopRequested;
        prefs().edit()
                .putBoolean(KEY_CANCELING, cancellationPending)
                .putBoolean(KEY_STOP_REQUESTED, stopRequested)
                .putLong(KEY_CANCEL_TIME, time)
                .apply();
    }

    public boolean isStopRequested() {
        return stopRequested;
    }

    public void setStopRequested(boolean stopRequested) {
        this.stopRequested = stopRequested;
        prefs().edit().putBoolean(KEY_STOP_REQUESTED, stopRequested).apply();
    }

    /**
     * Tells the callback whether a cancellation is pending.
     */
    public void requestOperation(OperationCallback callback) {
        if (callback != null) {
            callback.onResult(prefs().getBoolean(KEY_CANCELING, false));
        }
    }

    /**
     * Shows the logout page over the activity; the listener goes on with the start if the user cancels the cancellation.
     */
    public void attachActivity(Activity activity, PrivacyListener listener) {
        pendingListener = listener;
        stopRequested = true;
        if (activity != null) {
            activity.startActivity(new Intent(activity, LogoutHintActivity.class));
        }
    }

    /**
     * Ends the wait on the logout page: when accepted the held start goes on, else it is dropped.
     */
    public void finishPendingAgreement(boolean accepted) {
        PrivacyListener listener = pendingListener;
        pendingListener = null;
        if (accepted && listener != null) {
            listener.onAccept();
        }
    }

    /**
     * The activation answer carries no cancellation state in this version: nothing to update.
     */
    public void onActivateResult(DeviceActivateBean result) {
    }
}
