/*
 * Animator listener that stops a Lottie animation when it ends and removes the view from layout.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

class LottieHideAnimatorListener extends AnimatorListenerAdapter {
    final LottieAnimationView lottieView;

    /**
     * Only the view is stored; the activity argument is not kept.
     */
    LottieHideAnimatorListener(HosAutoStartGuideActivity hosAutoStartGuideActivity, LottieAnimationView lottieAnimationView) {
        this.lottieView = lottieAnimationView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Cancelling first stops any further frames. Setting the view to GONE then frees its space
        // in the layout.
        this.lottieView.cancelAnimation();
        this.lottieView.setVisibility(View.GONE);
    }
}
