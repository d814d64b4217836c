package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** When the Vivo guide's tap hint has faded out, the guide moves on to its next step. */
final class AdGroupConfig extends AnimatorListenerAdapter {
    private final PermissionVivoGuideActivity activity;

    AdGroupConfig(PermissionVivoGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.advanceStep();
    }
}
