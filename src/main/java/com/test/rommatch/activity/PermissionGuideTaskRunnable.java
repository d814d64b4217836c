/*
 * Runnable that asks the ActivityManager to move the task with the stored id to the front for the
 * permission guide. Any exception from the lookup, the cast or the move is caught and ignored.
 */
package com.test.rommatch.activity;

import android.app.Activity;
import android.app.ActivityManager;

import com.quavafen.callshow.StringDecryptor;

import java.util.Objects;

public final class PermissionGuideTaskRunnable implements Runnable {
    public final PermissionGuideActivity activity;
    public final int taskId;

    @Override
    public final void run() {
        Activity activity = this.activity;
        int taskId = this.taskId;
        // Placed before the try block, so a null activity throws a NullPointerException rather
        // than being ignored.
        Objects.requireNonNull(activity);
        try {
            ((ActivityManager) activity.getSystemService(StringDecryptor.decrypt(""))).moveTaskToFront(taskId, 0);
        } catch (Exception e) {
        }
    }

    public PermissionGuideTaskRunnable(PermissionGuideActivity permissionGuideActivity, int taskId) {
        this.activity = permissionGuideActivity;
        this.taskId = taskId;
    }
}
