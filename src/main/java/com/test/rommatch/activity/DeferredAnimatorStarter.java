/*
 * Runnable that adds the stored listener to the stored ObjectAnimator and then starts it, so a
 * guide animation step can be posted for later.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;

class DeferredAnimatorStarter implements Runnable {
    final ObjectAnimator animator;
    final Animator.AnimatorListener listener;

    DeferredAnimatorStarter(PermissionHwGuideActivity activity, ObjectAnimator animator, Animator.AnimatorListener listener) {
        this.animator = animator;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The listener goes on first so it receives the start callback too.
        animator.addListener(listener);
        animator.start();
    }
}
