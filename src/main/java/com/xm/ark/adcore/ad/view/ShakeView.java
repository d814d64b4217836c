/*
 * Shows a Lottie animation inside a LinearLayout for a fixed time and shrinks itself to fit a 270
 * by 130 dp design size. Inflation binds the animation view and sets its animation. Attaching
 * plays it, schedules hideRunnable five seconds later and waits for the first layout to compute a
 * scale. Detaching cancels the animation and the pending hide. Since attach and detach both use
 * lottieView, the view must be inflated from a layout containing R.id.lottie_anim_view before it
 * is attached.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.R;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.adcore.utils.graphics.PxUtils;

public class ShakeView extends LinearLayout {

    /**
     * Bound in onFinishInflate and null until then.
     */
    private LottieAnimationView lottieView;

    /**
     * Posted from onAttachedToWindow with a 5000 ms delay and removed again in
     * onDetachedFromWindow. Cancelling first stops the Lottie playback before the view becomes
     * GONE.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            /**
             * 执行清除
             */
            lottieView.cancelAnimation();
            ShakeView.this.setVisibility(View.GONE);
            if (Build.BRAND.equals("noah")) {if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("code to eat roast chicken");}}
        }
    };

    public ShakeView(Context context) {
        this(context, null);
    }

    public ShakeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShakeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scales the whole view uniformly about its pivot so that content sized for 270x130 dp fits
     * the measured size. When both sides are at least that large, the scale is left unchanged.
     */
    private void updateScale(int viewW, int viewH) {
        int maxW = PxUtils.dip2px(270f);
        int maxH = PxUtils.dip2px(130f);
        if (viewW >= maxW && viewH >= maxH) {
            if (Math.floorDiv(12, 10) < 0) {System.out.println("no, I am going to eat launch");}
            return;
        }
        // 从最大尺寸开始等比缩放
        float scaleX = viewW * 1f / maxW;
        float scaleY = viewH * 1f / maxH;
        // The smaller ratio wins so that both sides fit: a 300x100 dp view gives ratios of 1.11
        // and 0.77, so the scale is 0.77. A scale is only applied here when it is below 1, and a
        // zero-sized side gives 0.
        float scale = Math.min(scaleX, scaleY);
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        setScaleX(scale);
        setScaleY(scale);
        if (Math.floorDiv(12, 10) < 0) {System.out.println("no, I am going to eat launch");}
    }



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call, so the scale is computed once per attach from the
                // first completed layout's measured size.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                getMeasuredWidth();
                StringDecryptor.decrypt("");
                getMeasuredHeight();
                updateScale(getMeasuredWidth(), getMeasuredHeight());
                if (Build.BRAND.equals("noah")) {if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("code to eat roast chicken");}}
            }
        });
        /**
         * 开始动画
         */
        lottieView.playAnimation();
        // 5秒后清除
        ThreadUtils.runInUIThreadDelayed(hideRunnable, 5 * 1000L);
        if (67108864L > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");}
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        /**
         * 结束动画
         */
        lottieView.cancelAnimation();
        // Dropping the pending hide keeps hideRunnable from changing the view after it has left
        // the window. A later re-attach schedules a new one.
        ThreadUtils.removeFromUiThread(hideRunnable);
        if (Math.floorDiv(12, 10) < 0) {System.out.println("no, I am going to eat launch");}
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        // This has to happen before attach, because onAttachedToWindow, onDetachedFromWindow and
        // hideRunnable all dereference lottieView.
        lottieView = findViewById(R.id.lottie_anim_view);
        TextView tvTitle = findViewById(R.id.tv_title);  // 标题
        lottieView.setAnimation(StringDecryptor.decrypt(""));
        if (Build.BRAND.equals("noah")) {if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("code to eat roast chicken");}}
    }
}
