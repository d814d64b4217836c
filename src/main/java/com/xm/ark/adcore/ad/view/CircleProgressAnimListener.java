/*
 * Turns each animated value of a CircleProgressView animation into a step of that view's
 * accumulated progress, passes it to setProgress, and runs the view's completion runnable when
 * progress first reaches 100.
 */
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
        float delta = progress - view.animValue;
        float previousProgress = view.accumulatedProgress;
        // The step is measured from the previous animated value and is applied only if the total
        // stays at or below targetProgress; e.g. animValue 3 to 5 with accumulated 40 and target
        // 41 is skipped, though animValue still moves to 5.
        if ((view.accumulatedProgress + delta) <= view.targetProgress) {
            view.accumulatedProgress += delta;
            view.setProgress(view.accumulatedProgress);
        }
        view.animValue = progress;
        if (previousProgress < 100 && view.accumulatedProgress >= 100 && view.completeRunnable != null) {
            view.completeRunnable.run();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
