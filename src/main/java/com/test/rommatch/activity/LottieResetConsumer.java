/*
 * Consumer2 that stops a LottieAnimationView's animation and removes all of its animator
 * listeners.
 */
package com.test.rommatch.activity;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.Consumer2;

public final class LottieResetConsumer implements Consumer2 {
    public static final LottieResetConsumer instance = new LottieResetConsumer();

    @Override
    public final void accept(Object o) {
        LottieAnimationView view = (LottieAnimationView) o;
        int unused = PermissionGuideActivity.DEFAULT_CODE;
        view.cancelAnimation();
        // Listeners are removed after the cancel, so any callbacks fired by cancelAnimation still
        // reach them.
        view.removeAllAnimatorListeners();
    }

    private LottieResetConsumer() {}
}
