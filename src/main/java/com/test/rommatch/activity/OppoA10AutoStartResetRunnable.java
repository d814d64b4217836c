/*
 * Runnable that returns the OPPO auto-start guide to its idle look. It hides the guide finger and
 * turns the second and third switches off, leaving the first switch unchanged.
 */
package com.test.rommatch.activity;

import android.view.View;

public final class OppoA10AutoStartResetRunnable implements Runnable {
    public final PermissionOppoA10AutoStartGuideActivity outer;

    @Override
    public final void run() {
        PermissionOppoA10AutoStartGuideActivity listener = this.outer;
        listener.guideFinger.setVisibility(View.GONE);
        listener.switchBtn2.setChecked(false);
        listener.switchBtn3.setChecked(false);
    }

    public OppoA10AutoStartResetRunnable(PermissionOppoA10AutoStartGuideActivity listener) {
        this.outer = listener;
    }
}
