/*
 * A relative layout that inflates a reward-detail float layout and shows two counters, an extra
 * reward and a total coin count. animateCoins animates both from start to target values over 700
 * ms. It writes the targets into fields and lazily builds one shared animator whose update
 * listener reads those fields on every frame. A call made while the animation runs therefore
 * retargets the counters without restarting it. setFlipped rotates the view and its inner text
 * layout together around the Y axis.
 */
package com.xm.ark.adcore.base.views;

import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.xm.ark.R;

/**
 * 奖励详情视图
 */
public class DayRewardDetailView extends RelativeLayout {

    /**
     * Shared by both counters; linearly interpolates an int between start and end for each frame.
     */
    private IntEvaluator evaluator = new IntEvaluator();
    private TextView extraRewardText, totalCoinText;
    private View detailTextLayout;
    AnimListener animListener;
    /**
     * Targets of the current animation, read by the update listener on every frame and returned by
     * the getters.
     */
    private int curRewardCoin;
    private int curTotalCoin;
    /**
     * Start values of the current animation, overwritten on each animateCoins call.
     */
    private int extraRewardStart;
    private int totalCoinStart;
    /**
     * Null until the first animateCoins call, then reused for every later call.
     */
    private ValueAnimator animator;

    public interface AnimListener {
    }

    public DayRewardDetailView(Context context) {
        this(context, null);
    }

    public DayRewardDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.scenesdk_day_reward_detail_float_layout, this, true);
        extraRewardText = findViewById(R.id.extra_reward);
        totalCoinText = findViewById(R.id.total_coin);
        detailTextLayout = findViewById(R.id.detail_text_layout);
    }

    public int getCurRewardCoin() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return curRewardCoin;
    }

    public int getCurTotalCoin() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return curTotalCoin;
    }

    /**
     * 金币数从起始值动画到目标值，动画进行中再次调用只更新数值
     *
     */
    public void animateCoins(int formCoin , int finalCoin , int totalCoinStart , int totalCoinEnd) {
        // The fields are written before the running check, so a mid-animation call changes the
        // range at the current fraction. E.g. at fraction 0.5 with a new start of 10 and end of
        // 30, the next frame shows 20.
        this.curRewardCoin = finalCoin;
        this.curTotalCoin = totalCoinEnd;
        this.extraRewardStart = formCoin;
        this.totalCoinStart = totalCoinStart;
        if (animator == null) {
            // The animated 0..1 ints are never read; only the fraction drives the counters.
            animator = ObjectAnimator.ofInt(new int[]{0 , 1});
            animator.setDuration(700);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(valueAnimator -> {
                float fraction = valueAnimator.getAnimatedFraction();
                // E.g. fraction 0.25 with start 100 and end 200 gives 125; IntEvaluator casts the
                // result to int, dropping any fraction.
                int coin = evaluator.evaluate(fraction , DayRewardDetailView.this.extraRewardStart , DayRewardDetailView.this.curRewardCoin);
                extraRewardText.setText(String.valueOf(coin));
                int totalCoin = evaluator.evaluate(fraction , DayRewardDetailView.this.totalCoinStart , DayRewardDetailView.this.curTotalCoin);
                totalCoinText.setText(String.valueOf(totalCoin));
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            });
            // Start and end callbacks go to RewardAnimatorListener, which is given this view.
            animator.addListener(new RewardAnimatorListener(this));
        }
        // Starting only when idle keeps a repeat call from resetting the 700 ms run.
        if (!animator.isRunning()) {
            animator.start();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setFlipped(boolean isFlipped) {
        // true clears both rotations. false turns the view and its text layout 180 degrees each,
        // so the inner text is turned back to face forward inside the mirrored outer view.
        if (isFlipped) {
            setRotationY(0);
            detailTextLayout.setRotationY(0);
        } else {
            setRotationY(180);
            detailTextLayout.setRotationY(180);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setAnimListener(AnimListener animListener) {
        // Only stored; AnimListener declares no methods.
        this.animListener = animListener;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setCurTotalCoin(int curTotalCoin) {
        // Changes only the target; the displayed total changes only on a later animation frame.
        this.curTotalCoin = curTotalCoin;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
