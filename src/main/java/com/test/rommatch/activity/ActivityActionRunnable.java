package com.test.rommatch.activity;

public final class ActivityActionRunnable implements Runnable {
    public final PermissionGuideActivity$GuideCallback parent;

    @Override
    public final void run() {
        parent.outer.refreshGuide();
    }

    public ActivityActionRunnable(PermissionGuideActivity$GuideCallback parent) {
        this.parent = parent;
    }
}
