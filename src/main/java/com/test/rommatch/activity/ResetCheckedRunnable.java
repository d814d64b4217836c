/*
 * Runnable that hides the guide finger and turns off switches two and three on the OppoAutoStart
 * guide activity. This returns the guide to its start state before it replays.
 */
package com.test.rommatch.activity;

import android.view.View;

public final class ResetCheckedRunnable implements Runnable {
    public final PermissionOppoAutoStartGuideActivity parent;

    @Override
    public final void run() {
        PermissionOppoAutoStartGuideActivity parent = this.parent;
        parent.guideFinger.setVisibility(View.GONE);
        parent.switchBtn2.setChecked(false);
        parent.switchBtn3.setChecked(false);
    }

    public ResetCheckedRunnable(PermissionOppoAutoStartGuideActivity parent) {
        this.parent = parent;
    }
}
