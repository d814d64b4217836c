package com.xm.ark.adcore.ad.view;

import android.animation.ValueAnimator;

class CircleProgressAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final CircleProgressView view;

    CircleProgressAnimListener(CircleProgressView v) {
        view = v;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        float delta = progress - view.mIncrement;
        if ((view.mProgress + delta) <= view.mMaxProgress) {
            view.mIncrement += delta;
            view.setProgress(view.mProgress);
        }
        view.setAnimProgress(progress);
        if (view.mProgress >= 100 && view.mAnimFinishRunnable != null) {
            view.mAnimFinishRunnable.run();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
