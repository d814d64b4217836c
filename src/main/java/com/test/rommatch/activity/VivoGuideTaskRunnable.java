/*
 * Runnable that asks the ActivityManager to bring the task with the stored id to the front for the
 * Vivo guide, ignoring any exception from the lookup, the cast or the move.
 */
package com.test.rommatch.activity;

import android.app.Activity;
import android.app.ActivityManager;

import com.quavafen.callshow.StringDecryptor;

import java.util.Objects;

public final class VivoGuideTaskRunnable implements Runnable {
    public final PermissionVivoGuideActivity activity;
    public final int taskId;

    @Override
    public final void run() {
        Activity activity = this.activity;
        int taskId = this.taskId;
        // This check runs outside the try block, so a null activity throws instead of being
        // silently ignored.
        Objects.requireNonNull(activity);
        try {
            ((ActivityManager) activity.getSystemService(StringDecryptor.decrypt(""))).moveTaskToFront(taskId, 0);
        } catch (Exception e) {
        }
    }

    public VivoGuideTaskRunnable(PermissionVivoGuideActivity activity, int taskId) {
        this.activity = activity;
        this.taskId = taskId;
    }
}
