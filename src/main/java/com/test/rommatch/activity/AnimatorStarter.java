/*
 * Runnable that adds a stored listener to a stored ObjectAnimator and starts it, so an animation
 * step can be posted and launched later.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;

public final class AnimatorStarter implements Runnable {
    public final ObjectAnimator animator;
    public final Animator.AnimatorListener listener;

    @Override
    public final void run() {
        ObjectAnimator animator = this.animator;
        Animator.AnimatorListener listener = this.listener;
        int defaultState = PermissionOppoAutoStartGuideActivity.DEFAULT_STATE;
        // The listener is added before start() so it also receives the start callback.
        animator.addListener(listener);
        animator.start();
    }

    public AnimatorStarter(ObjectAnimator animator, Animator.AnimatorListener listener) {
        this.animator = animator;
        this.listener = listener;
    }
}
