/*
 * Restarts a CircleProgressView's progress animation each time a run ends while the view's
 * accumulatedProgress is still below its targetProgress. It reads both fields on the view directly
 * and starts the next run through the static CircleProgressView.startProgressAnimation.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;

class CircleProgressAnimatorListener extends AnimatorListenerAdapter {
    final CircleProgressView progressView;

    CircleProgressAnimatorListener(CircleProgressView progressView) {
        this.progressView = progressView;
    }

    /**
     * Cancel does no progress work here: Android's Animator.cancel() also calls onAnimationEnd, so
     * a cancelled run still reaches the restart check below.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (progressView.accumulatedProgress < progressView.targetProgress) {
            //说明动画播放完毕，仍然没有达到最大进度。
            //继续播放进度条动画
            progressView.post(new Runnable() {
                @Override
                public void run() {
                    // Runs from the view's message queue after onAnimationEnd has returned, so the
                    // next run does not start inside the ending animator's callback.
                    CircleProgressView.startProgressAnimation(progressView);
                    if(64l << 20 > System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
        }
        if(64l << 20 > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
