/*
 * Drives a chained guide animation on PermissionHwGuideActivity. When the animator this listener
 * is attached to ends, step animators run one after another, each posted through
 * PermissionHwGuideActivity.postAnimation, and each step's end turns on the next switch before the
 * next step starts. Steps four and five are posted together. When step five ends, the switches are
 * reset after one second, and steps six and seven are paired to play together after three seconds.
 * The chain uses the activity's switchBtn fields, guideFinger, handler and animatorSet, so the
 * activity must set these up before this animator starts.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.quavafen.callshow.StringDecryptor;

class AnimationSequenceListener implements Animator.AnimatorListener {
    final PermissionHwGuideActivity activity;
    /**
     * Seven step animators: steps one to five run in this listener's chain, and steps six and
     * seven are passed to PlayTogetherRunnable.
     */
    final ObjectAnimator step1Animator;
    final ObjectAnimator step2Animator;
    final ObjectAnimator step3Animator;
    final ObjectAnimator step4Animator;
    final ObjectAnimator step5Animator;
    final ObjectAnimator step6Animator;
    final ObjectAnimator step7Animator;

    AnimationSequenceListener(PermissionHwGuideActivity activity, ObjectAnimator step1Animator, ObjectAnimator step2Animator, ObjectAnimator step3Animator, ObjectAnimator step4Animator, ObjectAnimator step5Animator, ObjectAnimator step6Animator, ObjectAnimator step7Animator) {
        this.activity = activity;
        this.step1Animator = step1Animator;
        this.step2Animator = step2Animator;
        this.step3Animator = step3Animator;
        this.step4Animator = step4Animator;
        this.step5Animator = step5Animator;
        this.step6Animator = step6Animator;
        this.step7Animator = step7Animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The decoded values are not used.
        StringDecryptor.decrypt("fVZEVV9AS1lcWGVEcU1fV11xUEI=");
        StringDecryptor.decrypt("Ql13Vl9eWURaWUN2WFwME1VxXV9AUkJXRGBdRA==");
        // Switch one is cleared as the chain begins. After that, the ends of steps one, two and
        // three turn on switches two, three and four in turn.
        activity.switchBtn1.setChecked(false);
        PermissionHwGuideActivity.postAnimation(activity, step1Animator, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                AnimationSequenceListener.this.activity.switchBtn2.setChecked(true);
                PermissionHwGuideActivity.postAnimation(activity, step2Animator, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        AnimationSequenceListener.this.activity.switchBtn3.setChecked(true);
                        PermissionHwGuideActivity.postAnimation(activity, step3Animator, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                AnimationSequenceListener.this.activity.switchBtn4.setChecked(true);
                                // Step four gets an empty listener, so nothing waits for it to
                                // end. It and step five are posted back to back, and only step
                                // five's end moves the chain on.
                                PermissionHwGuideActivity.postAnimation(activity, step4Animator, new AnimatorListenerAdapter() {});
                                PermissionHwGuideActivity.postAnimation(activity, step5Animator, new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // Both delays count from the end of step five: the switch
                                        // reset runs at 1000 ms and the pairing of steps six and
                                        // seven at 3000 ms.
                                        AnimationSequenceListener.this.activity.handler.postDelayed(new ResetSwitchStatesRunnable(AnimationSequenceListener.this), 1000L);
                                        AnimationSequenceListener.this.activity.handler.postDelayed(new PlayTogetherRunnable(AnimationSequenceListener.this, step6Animator, step7Animator), 3000L);
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Shows the guide finger as soon as the animator starts, before any step runs.
        activity.guideFinger.setVisibility(View.VISIBLE);
        // The decoded values are not used.
        StringDecryptor.decrypt("fVZEVV9AS1lcWGVEcU1fV11xUEI=");
        StringDecryptor.decrypt("Ql13Vl9eWURaWUNgQllERwIQXndDWltZQlxKY1ZC");
    }

    /**
     * Android's Animator.cancel also delivers onAnimationEnd, so a cancelled animator still starts
     * the step chain.
     */
    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}
}
