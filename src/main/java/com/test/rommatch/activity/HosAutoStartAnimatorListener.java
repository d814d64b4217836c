/*
 * Animation listener for the auto-start guide screen whose end callback only passes the event to
 * the adapter's default handling; the activity argument is not kept.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HosAutoStartAnimatorListener extends AnimatorListenerAdapter {
    HosAutoStartAnimatorListener(HosAutoStartGuideActivity hosAutoStartGuideActivity) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }
}
