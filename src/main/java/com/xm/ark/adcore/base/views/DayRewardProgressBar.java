package com.xm.ark.adcore.base.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 每日奖励进度条：今日已得 / 总奖励
 */
public class DayRewardProgressBar extends ProgressBar {

    public DayRewardProgressBar(Context context) {
        this(context, null);
    }

    public DayRewardProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setProgress(int total, int today) {
        setMax(Math.max(total, 1));
        setProgress(Math.min(today, getMax()));
    }

    /**
     * 从当前进度动画到新进度
     */
    public void updateProgress(int total, int today) {
        setMax(Math.max(total, 1));
        ValueAnimator animator = ValueAnimator.ofInt(getProgress(), Math.min(today, getMax()));
        animator.setDuration(500);
        animator.addUpdateListener(a -> setProgress((Integer) a.getAnimatedValue()));
        animator.start();
    }
}
