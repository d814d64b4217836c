/*
 * Runnable that, when run, records in the activity's animatorSet that the two stored animators
 * should start together. AnimationSequenceListener posts it with a delay at the end of its chain.
 */
package com.test.rommatch.activity;

import android.animation.ObjectAnimator;

public final class PlayTogetherRunnable implements Runnable {
    public final AnimationSequenceListener parent;
    public final ObjectAnimator firstAnimator;
    public final ObjectAnimator secondAnimator;

    @Override
    public final void run() {
        AnimationSequenceListener parent = this.parent;
        ObjectAnimator firstAnimator = this.firstAnimator;
        ObjectAnimator secondAnimator = this.secondAnimator;
        // AnimatorSet.play(first).with(second) only records that the two animators start at the
        // same time. Nothing here starts the set, so it plays only when something else calls start
        // on it.
        parent.activity.animatorSet.play(firstAnimator).with(secondAnimator);
    }

    public PlayTogetherRunnable(AnimationSequenceListener parent, ObjectAnimator firstAnimator, ObjectAnimator secondAnimator) {
        this.parent = parent;
        this.firstAnimator = firstAnimator;
        this.secondAnimator = secondAnimator;
    }
}
