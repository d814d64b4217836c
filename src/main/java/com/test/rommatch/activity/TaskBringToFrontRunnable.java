/*
 * Runnable that asks the system to move the task with the stored id to the front. It looks up the
 * ActivityManager through the stored activity and ignores any failure.
 */
package com.test.rommatch.activity;

import android.app.Activity;
import android.app.ActivityManager;

import com.quavafen.callshow.StringDecryptor;

import java.util.Objects;

public final class TaskBringToFrontRunnable implements Runnable {
    public final Activity activity;
    public final int taskId;

    @Override
    public final void run() {
        Activity activity = this.activity;
        int taskId = this.taskId;
        // Throws a NullPointerException when no activity was given, before any system call is
        // made.
        Objects.requireNonNull(activity);
        try {
            ((ActivityManager) activity.getSystemService(StringDecryptor.decrypt("TFBCUUBaTEk="))).moveTaskToFront(taskId, 0);
        } catch (Exception ignored) {}
    }

    public TaskBringToFrontRunnable(Activity activity, int taskId) {
        this.activity = activity;
        this.taskId = taskId;
    }
}
