/*
 * Consumer applied to a Lottie view on the auto-start guide screen. It makes the view visible,
 * sets its image assets folder and animation, attaches a listener that hides the view when
 * playback ends, and starts playing.
 */
package com.test.rommatch.activity;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import com.quavafen.callshow.StringDecryptor;

import java.util.Objects;

import unnamed.Consumer2;

public final class HosAutoStartLottieConsumer implements Consumer2 {
    public final HosAutoStartGuideActivity activity;

    @Override
    public final void accept(Object obj) {
        HosAutoStartGuideActivity hosAutoStartGuideActivity = this.activity;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) obj;
        // A missing activity throws a NullPointerException here, before the view is changed.
        Objects.requireNonNull(hosAutoStartGuideActivity);
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.setImageAssetsFolder(StringDecryptor.decrypt(""));
        lottieAnimationView.setAnimation(StringDecryptor.decrypt(""));
        // The hide listener is attached before playAnimation, so the end of this playback is
        // delivered to it.
        lottieAnimationView.addAnimatorListener(new LottieHideAnimatorListener(hosAutoStartGuideActivity, lottieAnimationView));
        lottieAnimationView.playAnimation();
    }

    public HosAutoStartLottieConsumer(HosAutoStartGuideActivity hosAutoStartGuideActivity) {
        this.activity = hosAutoStartGuideActivity;
    }
}
