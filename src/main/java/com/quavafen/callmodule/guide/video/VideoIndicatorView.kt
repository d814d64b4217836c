/*
 * Draws a row of dots whose positions and opacity follow a progress value, sliding them sideways
 * as progress changes. setProgress stores the value, works out the direction of travel into
 * reversed, and invalidates. onDraw then uses both fields to set the middle dot's opacity, and
 * drawDots places the side and edge dots through computeDotX. The side dots share one Paint whose
 * alpha is reassigned before each circle, so the order of assignments and draws matters.
 */
package com.quavafen.callmodule.guide.video

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecryptor
import unnamed.StringHelper

class VideoIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val centerPaint: Paint
    private val sidePaint: Paint

    private var reversed = false

    private var progress = 0f

    /**
     * Opacity of a resting dot: 255 * 0.4 truncates to 102, and adding up to 153 more reaches 255,
     * fully opaque.
     */
    private val inactiveAlpha = (255 * 0.4).toInt()
    /**
     * Half of base_dp_5, so a dot exactly fills the default measured height.
     */
    private val dotRadius: Float
    init {
        centerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        centerPaint.color = Color.parseColor(StringDecryptor.decrypt("DgoCfQcFfA=="))

        sidePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        sidePaint.color = Color.parseColor(StringDecryptor.decrypt("DgoCfQcFfA=="))


        val dotSize = context.resources.getDimensionPixelOffset(R.dimen.base_dp_5)
        dotRadius = dotSize / 2f
    }

    /**
     * EXACTLY takes the parent size, AT_MOST clamps the desired size to it, and UNSPECIFIED keeps
     * the desired size.
     */
    private fun measureDimension(size: Int, measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val measureSize = MeasureSpec.getSize(measureSpec)
        return when (mode) {
            MeasureSpec.EXACTLY -> measureSize
            MeasureSpec.UNSPECIFIED -> size
            MeasureSpec.AT_MOST -> if (size > measureSize) measureSize else size
            else -> size
        }
    }

    /**
     * Shifts a dot's resting x by progress. Reversed example: with width 100, dotRadius 5 and
     * progress 1, the shift is 45, so the middle dot moves from 50 to 5, the left dot's spot.
     * Forward offsets come from StringHelper.scaleFloat with 1 - progress.
     */
    private fun computeDotX(startX: Float): Float {
        val centerX = width / 2f
        return if (reversed) {
            startX - (centerX - dotRadius) * progress
        } else {
            StringHelper.scaleFloat(centerX, dotRadius, (if (progress != 0f) 1 - progress else 0f), startX)
        }
    }

    private fun drawDots(canvas: Canvas) {
        // 左边点
        if (!reversed) {
            // When not reversed, the left dot brightens as progress falls toward zero. At exactly
            // 0 the added term is 0, so it stays at 102.
            sidePaint.alpha = (inactiveAlpha + (if (progress != 0f) 1 - progress else 0f) * 153).toInt()
        } else {
            sidePaint.alpha = inactiveAlpha
        }
        canvas.drawCircle(
            computeDotX(dotRadius), height / 2f, dotRadius, sidePaint
        )

        // 右边点
        if (reversed) {
            sidePaint.alpha = (inactiveAlpha + progress * 153).toInt()
        } else {
            sidePaint.alpha = inactiveAlpha
        }
        canvas.drawCircle(
            computeDotX(width - dotRadius), height / 2f, dotRadius, sidePaint
        )

        // While progress is nonzero, extra dots half a width beyond each edge are drawn so they
        // can slide into the vacated spots, always at resting opacity.
        if (progress != 0f) {
            sidePaint.alpha = inactiveAlpha
            // 左边缘
            canvas.drawCircle(
                computeDotX(dotRadius - width / 2f), height / 2f, dotRadius, sidePaint
            )
            // 右边缘
            canvas.drawCircle(
                computeDotX(width + width / 2f - dotRadius), height / 2f, dotRadius, sidePaint
            )
        }
    }

    /**
     * Direction comes from comparing with the previous value: rising sets reversed, while falling
     * or equal clears it, e.g. 0.3 then 0.5 sets reversed. A value of zero leaves the direction
     * unchanged.
     */
    fun setProgress(value: Float) {
        if (value != 0f) {
            if (progress >= value) {
                reversed = false
            } else if (progress < value) {
                reversed = true
            }
        }
        progress = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The middle dot fades from 255 toward 102 as it moves away. With reversed and progress
        // 0.5, alpha is 255 - 76.5, truncated to 178.
        centerPaint.alpha =
            (255 - if (reversed) 153 * progress else 153 * (if (progress != 0f) 1 - progress else 0f)).toInt()
        canvas.drawCircle(
            computeDotX(width / 2f), height / 2f, dotRadius, centerPaint
        )

        // Side dots are drawn after the middle dot, so they paint over it where they overlap.
        drawDots(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The desired size is base_dp_25 by base_dp_5 before the parent's specs are applied.
        var width = context.resources.getDimensionPixelOffset(R.dimen.base_dp_25)
        width = measureDimension(width, widthMeasureSpec)
        var height = context.resources.getDimensionPixelOffset(R.dimen.base_dp_5)
        height = measureDimension(height, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }
}
