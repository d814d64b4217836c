package com.test.rommatch.activity;

public final class OppoA10AutoStartResetRunnable implements Runnable {
    public final PermissionOppoA10AutoStartGuideActivity$StepListener$SwitchResetListener outer;

    @Override
    public final void run() {
        PermissionOppoA10AutoStartGuideActivity$StepListener$SwitchResetListener listener = this.outer;
        listener.this$1.this$0.guideFinger.setVisibility(8);
        listener.this$1.this$0.switchBtn2.setChecked(false);
        listener.this$1.this$0.switchBtn3.setChecked(false);
    }

    public OppoA10AutoStartResetRunnable(PermissionOppoA10AutoStartGuideActivity$StepListener$SwitchResetListener listener) {
        this.outer = listener;
    }
}
