package com.test.rommatch.activity;

public final class ResetCheckedRunnable implements Runnable {
    public final PermissionOppoAutoStartGuideActivity$GuideAnimatorListener$StepEndListener parent;

    @Override
    public final void run() {
        PermissionOppoAutoStartGuideActivity$GuideAnimatorListener$StepEndListener parent = this.parent;
        parent.outer.outer.guideFinger.setVisibility(8);
        parent.outer.outer.switchBtn2.setChecked(false);
        parent.outer.outer.switchBtn3.setChecked(false);
    }

    public ResetCheckedRunnable(PermissionOppoAutoStartGuideActivity$GuideAnimatorListener$StepEndListener parent) {
        this.parent = parent;
    }
}
