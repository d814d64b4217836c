/*
 * Draws a horizontal progress bar as thick round-capped lines. drawBackground strokes a track
 * across the width, and drawForeground strokes a gradient segment whose length follows the
 * progress fraction. init parses the colours and builds both paints, which are lateinit, so it has
 * to run before either draw helper. setProgress clamps the fraction and requests a redraw. Each
 * helper takes the stroke width from the view height, so the bar is as thick as the view is tall.
 */
package com.quavafen.callmodule.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.View

import com.quavafen.callshow.StringDecryptor

class HorizontalProgressView : View {
    /**
     * Fraction of the bar that is filled, kept in 0..1 by setProgress.
     */
    private var mProgress: Float = 0.toFloat()

    private var mBackgroundColor: Int = 0
    private var mForegroundColor: Int = 0
    private var mForegroundColorStart: Int = 0
    private var mForegroundColorEnd: Int = 0

    /**
     * Set to the view height by each draw helper before use.
     */
    private var mStrokeWidth: Int = 0

    /**
     * Reading either paint before init runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mBackgroundPaint: Paint
    private lateinit var mForegroundPaint: Paint

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * 初始化
     */
    private fun init(context: Context?, attrs: AttributeSet?) {
        // Color.parseColor throws IllegalArgumentException if any decrypted string is not a colour
        // it can parse.
        mBackgroundColor = Color.parseColor(StringDecryptor.decrypt(""))
        mForegroundColor = Color.parseColor(StringDecryptor.decrypt(""))
        mForegroundColorStart = Color.parseColor(StringDecryptor.decrypt(""))
        mForegroundColorEnd = Color.parseColor(StringDecryptor.decrypt(""))

        mBackgroundPaint = Paint()
        mBackgroundPaint!!.isAntiAlias = true
        mBackgroundPaint!!.isDither = true
        mBackgroundPaint!!.style = Paint.Style.STROKE
        // Round caps extend half the stroke width past each end, and the draw helpers inset the
        // line ends to allow for this.
        mBackgroundPaint!!.strokeCap = Paint.Cap.ROUND
        mBackgroundPaint!!.color = mBackgroundColor

        mForegroundPaint = Paint()
        mForegroundPaint!!.isAntiAlias = true
        mForegroundPaint!!.isDither = true
        mForegroundPaint!!.style = Paint.Style.STROKE
        // No colour is set here; drawForeground gives this paint a gradient shader instead.
        mForegroundPaint!!.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        repeat(10) {

        }
    }

    /**
     * 绘制背景
     */
    private fun drawBackground(canvas: Canvas) {
        val width = width
        val height = height

        mStrokeWidth = height
        mBackgroundPaint!!.strokeWidth = mStrokeWidth.toFloat()

        // Insetting both ends by half the stroke keeps the caps inside the view: width 200 and
        // height 20 give a line from 10 to 190 whose caps reach 0 and 200. Integer division rounds
        // odd heights down, so a height of 21 insets by 10.
        val startX = (mStrokeWidth / 2).toFloat()
        val startY = (height / 2).toFloat()
        val endX = (width - mStrokeWidth / 2).toFloat()
        val endY = (height / 2).toFloat()

        canvas.drawLine(startX, startY, endX, endY, mBackgroundPaint!!)
        if (8 * 1024 * 8 * 1024L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }

    /**
     * 绘制前景
     */
    private fun drawForeground(canvas: Canvas) {
        val width = width
        val height = height

        mStrokeWidth = height
        mForegroundPaint!!.strokeWidth = mStrokeWidth.toFloat()

        // The gradient spans the full width, not just the filled part, so a partial bar shows only
        // the start of the colour range; CLAMP keeps the end colours beyond it.
        val linearGradient = LinearGradient(
            0f, 0f, width.toFloat(), 0f, mForegroundColorStart,
            mForegroundColorEnd, Shader.TileMode.CLAMP
        )
        mForegroundPaint!!.shader = linearGradient

        // 通过进度百分比，计算出Padding区域内的进度长度在进行偏移
        val progress = ((width - mStrokeWidth) * mProgress).toInt()

        val startX = (mStrokeWidth / 2).toFloat()
        val startY = (height / 2).toFloat()
        // With width 200, height 20 and progress 0.5, the length is (200 - 20) * 0.5 = 90,
        // truncated to Int, so the line runs from 10 to 100 and its cap reaches 110. At progress 1
        // it ends at 190, like the track.
        val endX = (mStrokeWidth / 2 + progress).toFloat()
        val endY = (height / 2).toFloat()

        canvas.drawLine(startX, startY, endX, endY, mForegroundPaint!!)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
    }

    /**
     * 更新进度
     *
     * @param progress progress
     */
    fun setProgress(progress: Float) {

        mProgress = progress

        // Clamps to 0..1, so 1.3 becomes 1 and -0.2 becomes 0; NaN fails both tests and is kept as
        // it is.
        if (mProgress < 0f) {
            mProgress = 0f
        }
        if (mProgress > 1f) {
            mProgress = 1f
        }

        // Requests a redraw so the new length is shown.
        invalidate()
        if (8 * 1024 * 8 * 1024L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }

}
