package com.xm.ark.adcore.ad.view;

import android.animation.ValueAnimator;

/**
 * 网页任务开场动画：把进度从 0 推到起始进度
 */
final class WebTaskIntroAnimListener implements ValueAnimator.AnimatorUpdateListener {

    private final WebTaskView view;

    WebTaskIntroAnimListener(WebTaskView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setProgress((int) (float) (Float) animation.getAnimatedValue());
    }
}
