/*
 * Draws a circular progress ring: a full background circle in one color, with an arc in a second
 * color on top that starts at twelve o'clock and runs clockwise. Colors and stroke width come from
 * XML attributes. onSizeChanged builds the arc rectangle that onDraw uses, so drawing relies on a
 * layout pass having happened first. setProgress sets the arc directly, while setProgressWithAnim
 * records a target and posts the start of a 0-to-20 value animator whose two listeners are given
 * this view.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.xm.ark.R;

/**
 * function: 圆形进度展示带动画
 */
public class CircleProgressView extends View {

    Runnable completeRunnable;
    private Paint paint;
    private int bgColor;
    private int topColor;
    private float strokeWidth;
    private RectF arcRect;
    /**
     * Degrees of the top arc, from 0 to 360, set by setProgress and read in onDraw.
     */
    private float sweepAngle;

    private int viewWidth;
    private int viewHeight;

    private ValueAnimator animator;
    // 加载进度条的过程中，总的进度
    float targetProgress = 0;
    // 进度条动画累加的进度值，
    float accumulatedProgress = 0;

    /**
     * Reset to 0 each time startProgressAnimation begins a new run.
     */
    float animValue = 0;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    /**
     * Static helper that runs at most one animation at a time: while one is running the call is
     * ignored, so repeated setProgressWithAnim calls only change targetProgress. Each new run
     * animates a float from 0 to 20 over 3000 ms and attaches two listeners built around this
     * view.
     */
    static void startProgressAnimation(CircleProgressView view) {
        if (view.animator != null && view.animator.isRunning()) {
            //如果动画正在运行，取消继续运行逻辑。
            return;
        }

        //开始播放动画
        view.animValue = 0;
        view.animator = ObjectAnimator.ofFloat(0, 20f);
        view.animator.setDuration(3000);
        view.animator.addListener(new CircleProgressAnimatorListener(view));
        view.animator.addUpdateListener(new CircleProgressAnimListener(view));
        view.animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(bgColor);
        // The background ring covers the full 360 degrees and is drawn first, so the progress arc
        // paints over it.
        canvas.drawArc(arcRect, 0, 360, false, paint);

        paint.setColor(topColor);
        // -90 degrees is twelve o'clock and a positive sweep runs clockwise, so a sweep of 90 ends
        // at three o'clock.
        canvas.drawArc(arcRect, -90, sweepAngle, false, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        // The rect is inset by half the stroke so the stroke, which is centred on the rect edge,
        // stays inside the view; a stroke of 6 gives a rect from 3 to w-3 and from 3 to h-3.
        float l = strokeWidth / 2;
        arcRect = new RectF(l, l, viewWidth - l, viewHeight - l);
    }

    /**
     * Replaces any runnable stored earlier.
     */
    public void setCompleRunnable(Runnable completeRunnable) {
        this.completeRunnable = completeRunnable;
    }

    /**
     * 无动画设置进度
     *
     * @param progress
     */
    public void setProgress(@FloatRange(from = 0, to = 100) float progress) {
        // Maps a percentage to degrees and caps the result at 360: 25 gives 90 and 150 gives 360.
        sweepAngle = Math.min(360, progress / 100 * 360);
        invalidate();
    }

    /**
     * 设置带动画的进度
     *
     * @param progress
     */
    public void setProgressWithAnim(@FloatRange(from = 0, to = 100) float progress) {
        targetProgress = progress;

        // View.post queues the start on the view's message queue, so it runs on the UI thread
        // after the caller returns.
        post(new Runnable() {
            @Override
            public void run() {
                // 避免多次走入这里，造成进度条抖动
                startProgressAnimation(CircleProgressView.this);
            }
        });
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        bgColor = ta.getColor(R.styleable.CircleProgressView_bgColor, Color.WHITE);
        topColor = ta.getColor(R.styleable.CircleProgressView_topColor, Color.BLACK);
        // getDimension returns pixels, and the fallback 6 is already in pixels, not dp.
        strokeWidth = ta.getDimension(R.styleable.CircleProgressView_strokeWidth, 6);
        ta.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // Round caps give both ends of the arc rounded tips.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }
}
