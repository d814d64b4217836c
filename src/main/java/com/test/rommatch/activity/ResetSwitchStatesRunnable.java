package com.test.rommatch.activity;

public final class ResetSwitchStatesRunnable implements Runnable {
    public final AnimationSequenceListener guide;

    @Override
    public final void run() {
        AnimationSequenceListener listener = this.guide;
        listener.activity.switchBtn1.setChecked(true);
        listener.activity.switchBtn2.setChecked(false);
        listener.activity.switchBtn3.setChecked(false);
        listener.activity.switchBtn4.setChecked(false);
        listener.activity.guideFinger.setVisibility(8);
    }

    public ResetSwitchStatesRunnable(AnimationSequenceListener listener) {
        this.guide = listener;
    }
}
