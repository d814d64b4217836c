/*
 * Runnable that calls startGuideAnimation on the PermissionGuideActivity given at construction, so
 * that call can be posted and run later.
 */
package com.test.rommatch.activity;

public final class ActivityActionRunnable implements Runnable {
    public final PermissionGuideActivity parent;

    @Override
    public final void run() {
        parent.startGuideAnimation();
    }

    public ActivityActionRunnable(PermissionGuideActivity parent) {
        this.parent = parent;
    }
}
