package com.xm.ark.adcore.base.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * 金币滚动动画被取消时直接跳到终值，让最后一帧（最终金币数）仍然显示
 */
final class RewardAnimatorListener extends AnimatorListenerAdapter {

    private final DayRewardDetailView view;

    RewardAnimatorListener(DayRewardDetailView view) {
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (animation instanceof ValueAnimator && view.isAttachedToWindow()) {
            ((ValueAnimator) animation).setCurrentFraction(1f);
        }
    }
}
