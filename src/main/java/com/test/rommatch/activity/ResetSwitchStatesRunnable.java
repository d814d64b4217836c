/*
 * Runnable that puts the guide reached through an AnimationSequenceListener back to its start
 * state: the first switch on, the other three off, and the guide finger hidden.
 */
package com.test.rommatch.activity;

import android.view.View;

public final class ResetSwitchStatesRunnable implements Runnable {
    public final AnimationSequenceListener guide;

    @Override
    public final void run() {
        // Every view is reached through the listener's activity field, so those views must be
        // bound before this runs.
        AnimationSequenceListener listener = this.guide;
        listener.activity.switchBtn1.setChecked(true);
        listener.activity.switchBtn2.setChecked(false);
        listener.activity.switchBtn3.setChecked(false);
        listener.activity.switchBtn4.setChecked(false);
        listener.activity.guideFinger.setVisibility(View.GONE);
    }

    public ResetSwitchStatesRunnable(AnimationSequenceListener listener) {
        this.guide = listener;
    }
}
