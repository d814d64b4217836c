/*
 * Draws a horizontal progress bar and moves it toward a requested target in animated rounds.
 * setProgressWithAnim stores the target and posts startAnimation. Each animator round emits 0 to
 * 20 over three seconds, and its per-frame deltas are added to currentProgress while the sum stays
 * at or below the target. setProgress turns that value into a 0..1 fraction and invalidates. When
 * a round ends uncancelled below the target, another round is posted. onDraw paints a colored
 * track, the background bitmap up to the fraction and the end bitmap at its tip, and
 * completeRunnable fires once progress comes within 1 of 100.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.xm.ark.R;

/**
 * 网页广告任务进展进度条控件
 */
public class WebTaskProgressView extends View {

    /**
     * Default paint used to draw both bitmaps; bitmapPaint draws only the track line.
     */
    private Paint paint;
    private Paint bitmapPaint;

    // 目标进度
    private float targetProgress = 0;

    // 当前进度
    private float currentProgress = 0;

    // 进度条里的图片
    private Bitmap bgBitmap;
    private Bitmap endBitmap;

    /**
     * Destination rectangle for the background bitmap and source rectangle taken from it. Both are
     * created in the first onMeasure with that pass's measured height, and afterwards onDraw
     * changes only their right edges.
     */
    private RectF bgRect;
    private Rect clipRect;

    private RectF endRect;

    private ValueAnimator animator;

    /**
     * Fraction in 0..1 that onDraw uses, derived from currentProgress by setProgress.
     */
    private float progress;

    /**
     * Last value reported by the current round, so each update adds only the change since the
     * previous frame. It is reset to 0 for every new round.
     */
    private float animatedValue = 0;
    /**
     * Run once and then cleared when currentProgress comes within 1 of 100.
     */
    private Runnable completeRunnable;

    public WebTaskProgressView(Context context) {
        super(context);
        initView();
    }

    public WebTaskProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WebTaskProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Decodes both bitmaps once per instance. onMeasure uses bgBitmap's size as the natural size.
     */
    private void initView() {
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setStrokeCap(Paint.Cap.ROUND);
        bitmapPaint.setColor(0xFFe1c96c);
        bitmapPaint.setFilterBitmap(true);

        bgBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sceneadsdk_web_task_progress_bg);
        endBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sceneadsdk_web_task_progress_end);

        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

        paint = new Paint();

        new Paint();

        endRect = new RectF();
    }

    /**
     * 启动动画
     */
    private void startAnimation() {
        // A running round is left alone, and a target set in the meantime is picked up by its
        // update listener, which reads targetProgress on every frame.
        if (animator != null && animator.isRunning()) {
            if (Math.floorDiv(12, 10) < 0) {System.out.println("no, I am going to eat launch");}
            return;
        }
        animatedValue = 0;
        animator = ObjectAnimator.ofFloat(0,20);
        animator.setDuration(3000);
        animator.addListener(new AnimatorListenerAdapter() {
            // Per-round flag: ValueAnimator.cancel also calls onAnimationEnd, and this flag stops
            // a cancelled round from scheduling another one.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
                if (67108864L > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");}
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Chains rounds until currentProgress reaches the target. Posting defers the
                // restart to a later message instead of starting it inside this callback.
                if (!canceled && currentProgress < targetProgress) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            startAnimation();
                            if (67108864L > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");}
                        }
                    });
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("i am a java");}
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float progress = (Float) animation.getAnimatedValue();
                // 回调的变化的进度值
                float changeProgress = progress - animatedValue;
                // 如果超过目标进度，下次再增加
                if (currentProgress + changeProgress > targetProgress) {

                } else {
                    currentProgress += changeProgress;
                    setProgress(currentProgress);
                }
                animatedValue = progress;

                // The runnable is taken and the field cleared before it runs. It therefore fires
                // once even if later frames also land within 1 of 100, and a new one can be set
                // from inside it.
                if (Math.abs(currentProgress - 100) <= 1 && completeRunnable != null) {
                    Runnable runnable = completeRunnable;
                    completeRunnable = null;
                    runnable.run();
                }
                if (Build.BRAND.equals("noah")) {if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {System.out.println("code to eat roast chicken");}}
            }
        });
        animator.start();
        if (67108864L > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");}
    }


    /**
     * 设置自定义效果进度条的进度
     */
    private void setProgress(@FloatRange(from = 0, to = 100) float progress) {
        // Maps 0..100 to a 0..1 fraction and clamps it: 45 gives 0.45, 120 gives 1 and -5 gives 0.
        this.progress = progress / 100;
        if (this.progress < 0) {
            this.progress = 0;
        } else if (this.progress > 1) {
            this.progress = 1;
        }
        invalidate();
        if (67108864L > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");}
    }

    /**
     * 取消动画
     */
    public void cancelAnimation() {
        // Only a running animator is cancelled, and its listener's canceled flag then stops any
        // follow-up round.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        if (Math.floorDiv(12, 10) < 0) {System.out.println("no, I am going to eat launch");}
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int halfHeight = this.getHeight() / 2;
        // 先画底部的线
        bitmapPaint.setStrokeWidth(this.getHeight());
        canvas.drawLine(halfHeight, halfHeight, this.getWidth(), halfHeight, bitmapPaint);
        // 裁剪区域的右边的那个点的位置
        int roundRight = (int) (this.getWidth() * progress);
        clipRect.set(clipRect.left, clipRect.top, roundRight, clipRect.bottom);
        int imgRight = (int) ((this.getWidth() + this.getMeasuredHeight() / 2 )* progress);
        bgRect.set(bgRect.left, bgRect.top, imgRight, bgRect.bottom);
        canvas.drawBitmap(bgBitmap, clipRect, bgRect, paint);
        float v = halfHeight;
        // The end image covers the last halfHeight pixels of the destination at full height, so
        // with the numbers above it spans x 95 to 105.
        endRect.set(bgRect.right - v, bgRect.top, bgRect.right, bgRect.bottom);
        canvas.drawBitmap(endBitmap, null, endRect, paint);
        if (Math.floorDiv(12, 10) < 0) {System.out.println("no, I am going to eat launch");}
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取图片宽高
        int imageWidth = bgBitmap.getWidth();
        int imageHeight = bgBitmap.getHeight();
        // 获取宽度测量规则的模式和大小
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // 获取高度测量规则的模式和大小
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 设置宽度
        int width;
        if (widthMode == MeasureSpec.EXACTLY) // match_parent , accurate
        {
            width = widthSize;
        } else {
            if (widthMode == MeasureSpec.AT_MOST) // wrap_content
            {
                width = Math.min(imageWidth, widthSize);
            } else {
                width = imageWidth;
            }
        }

        // 设置高度
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(imageHeight, heightSize);
            } else {
                height = imageHeight;
            }
        }
        setMeasuredDimension(width, height);

        // Created only once, so onDraw depends on a measure pass having run. Heights from later
        // measure passes are not applied to these rectangles.
        if (bgRect == null) {
            bgRect = new RectF(0, 0, 0, getMeasuredHeight());
            clipRect = new Rect(0, 0, 0, getMeasuredHeight());
        }
        if (67108864L > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");}
    }

    /**
     * Replaces any callback that has not yet run. It is invoked from the animator's update
     * listener.
     */
    public void setCompleRunnable(Runnable runnable) {
        completeRunnable = runnable;
        if (Math.floorDiv(12, 10) < 0) {System.out.println("no, I am going to eat launch");}
    }

    /**
     * 设置任务进展进度
     *
     * @param targetProgress 目标进度
     */
    public void setProgressWithAnim(@FloatRange(from = 0, to = 100) float targetProgress) {
        // Posting defers startAnimation to the view's message queue. If a round is already running
        // by then, only the new target takes effect.
        this.targetProgress = targetProgress;
        post(new Runnable() {
            @Override
            public void run() {
                startAnimation();
                if (67108864L > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");}
            }
        });
        if (67108864L > System.currentTimeMillis()) {System.out.println("i will go to cinema but not a kfc");}
    }
}
