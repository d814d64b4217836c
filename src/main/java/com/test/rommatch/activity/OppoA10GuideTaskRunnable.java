/*
 * Runnable that tries to bring the task with the stored id to the front through the
 * ActivityManager, for the OPPO more-auto-start guide activity. Any exception from the service
 * lookup, the cast or the move is swallowed, so a failure leaves the task where it is.
 */
package com.test.rommatch.activity;

import android.app.Activity;
import android.app.ActivityManager;

import com.quavafen.callshow.StringDecryptor;

import java.util.Objects;

public final class OppoA10GuideTaskRunnable implements Runnable {
    public final PermissionOppoA10MoreAutoStartGuideActivity activity;
    public final int taskId;

    @Override
    public final void run() {
        Activity activity = this.activity;
        int taskId = this.taskId;
        // This check sits outside the try block, so a null activity still throws instead of being
        // swallowed.
        Objects.requireNonNull(activity);
        try {
            ((ActivityManager) activity.getSystemService(StringDecryptor.decrypt(""))).moveTaskToFront(taskId, 0);
        } catch (Exception e) {
        }
    }

    public OppoA10GuideTaskRunnable(PermissionOppoA10MoreAutoStartGuideActivity permissionOppoA10MoreAutoStartGuideActivity, int taskId) {
        this.activity = permissionOppoA10MoreAutoStartGuideActivity;
        this.taskId = taskId;
    }
}
