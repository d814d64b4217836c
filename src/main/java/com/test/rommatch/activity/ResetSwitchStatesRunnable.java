package com.test.rommatch.activity;

public final class ResetSwitchStatesRunnable implements Runnable {
    public final SwitchGuideAnimation$FirstStage$SecondStage$ThirdStage$ResetListener guide;

    @Override
    public final void run() {
        SwitchGuideAnimation$FirstStage$SecondStage$ThirdStage$ResetListener listener = this.guide;
        listener.this$3.this$2.this$1.this$0.host.switchBtn1.setChecked(true);
        listener.this$3.this$2.this$1.this$0.host.switchBtn2.setChecked(false);
        listener.this$3.this$2.this$1.this$0.host.switchBtn3.setChecked(false);
        listener.this$3.this$2.this$1.this$0.host.switchBtn4.setChecked(false);
        listener.this$3.this$2.this$1.this$0.host.guideFinger.setVisibility(8);
    }

    public ResetSwitchStatesRunnable(SwitchGuideAnimation$FirstStage$SecondStage$ThirdStage$ResetListener listener) {
        this.guide = listener;
    }
}
