/*
 * Draws a clockwise progress arc that starts at twelve o'clock, for a fraction between 0 and 1, in
 * a color and stroke width set from code. The view neither creates nor starts an animation. A
 * caller supplies a ValueAnimator through setAnimator, and the view pauses it while its window is
 * hidden and resumes it when the window becomes visible again.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecryptor;

public class CircleProgressView2 extends View {
    private final Paint paint;
    private float progress = 0f;
    /**
     * Stays 0 until setProcessWidth is called, and while it is 0 the arc's rect touches the view
     * edges.
     */
    private float halfStrokeWidth;
    private ValueAnimator animator;


    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public void setProgress(@FloatRange(from = 0, to = 1) float progress) {
        this.progress = progress;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        // When progress is exactly 1 the arc is not drawn, so a completed ring disappears;
        // drawColor with transparent under the default blend mode leaves the canvas unchanged.
        if (progress == 1) {
            canvas.drawColor(Color.TRANSPARENT);
            return;
        }

        // The rect is inset by half the stroke on each side: a width of 8 insets it by 4 px, and a
        // progress of 0.25 sweeps 90 degrees.
        canvas.drawArc(halfStrokeWidth, halfStrokeWidth, getMeasuredWidth() - halfStrokeWidth, getMeasuredHeight() - halfStrokeWidth, -90, progress * 360, false, paint);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            // Only a paused animator is resumed, so one that was never started or has already
            // ended is left alone.
            if (animator != null && animator.isPaused()) {
                animator.resume();
            }
            StringDecryptor.decrypt("Q1JCUUBaXW9ARkFSRVA=");
            StringDecryptor.decrypt("yoiR342e");
        } else {
            // isStarted is true while the animator runs or waits out its start delay, and pausing
            // keeps its current value for a later resume.
            if (animator != null && animator.isStarted()) {
                animator.pause();
            }
            StringDecryptor.decrypt("Q1JCUUBaXW9ARkFSRVA=");
            StringDecryptor.decrypt("y6m03bev");
        }
    }

    public void setAnimator(ValueAnimator animator) {
        this.animator = animator;
    }

    public void setProcessColor(@ColorInt int color) {
        if (paint == null) {
            return;
        }
        paint.setColor(color);
    }

    public void setProcessWidth(float width) {
        if (paint == null) {
            return;
        }
        paint.setStrokeWidth(width);
        // The half width is read back from the paint so the inset matches the width the paint
        // actually stored.
        halfStrokeWidth = paint.getStrokeWidth() / 2;
    }

    public CircleProgressView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The four-argument View constructor gets 0 as its default style resource.
        super(context, attrs, defStyleAttr, 0);
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }
}
