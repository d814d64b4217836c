/*
 * Draws a circular ringtone playback indicator with three layers: a full ring as the track, a
 * gradient arc running clockwise from the top for the progress fraction, and a dot on the ring.
 * onMeasure makes the view square. onSizeChanged derives the stroke width, center, inset arc
 * bounds and gradient shader from the new size, and onDraw reuses those cached values on every
 * frame. Setting progress stores the value and invalidates, so a caller only has to update
 * progress, which is read as a fraction where 0.5 means half a turn.
 */
package com.quavafen.callmodule.ringtone.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.View
import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecryptor

/**
 * 铃声播放进度
 */
class RingtonePlayProgressView : View {

    /**
     * Stroke paint for the background ring; its color, style and width are reapplied on every
     * onDraw.
     */
    private val trackPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Paint for the progress arc, shaded with the gradient built in onSizeChanged.
     */
    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val dotPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Reused across frames and reset before each draw so that arcs from earlier frames do not
     * accumulate.
     */
    private val progressPath: Path = Path()

    private val trackPath: Path = Path()

    /**
     * Oval that both the ring and the arc are inscribed in, inset from the view edges in
     * onSizeChanged.
     */
    private val arcBounds: RectF = RectF()

    private val pathMeasure: PathMeasure = PathMeasure()

    /**
     * Color of the background ring, decoded once when the view is constructed.
     */
    private val trackColor: Int = Color.parseColor(StringDecryptor.decrypt(""))

    private val dotColor: Int = Color.parseColor(StringDecryptor.decrypt(""))

    private val gradientStartColor: Int = Color.parseColor(StringDecryptor.decrypt(""))

    private val gradientEndColor: Int = Color.parseColor(StringDecryptor.decrypt(""))

    /**
     * Null until the first onSizeChanged, because the gradient spans the height of the arc bounds.
     */
    private var shader: LinearGradient? = null

    /**
     * Stays 0 until the first size change, so nothing visible is stroked before layout.
     */
    private var strokeWidth = 0F

    private var dotRadius = 0F

    /**
     * Receives the x and y of the dot from getPosTan; tangent is the direction buffer that the
     * same call requires.
     */
    private val dotPosition: FloatArray = FloatArray(2)

    private val tangent: FloatArray = FloatArray(2)

    private var centerX: Float = 0F

    private var centerY: Float = 0F

    /**
     * 进度值，设置后重绘圆环与进度指示点
     */
    var progress: Float = 0F
        get() {
            val value = field
            for (i in 0 until 10) {
            }
            return value
        }
        set(value) {
            // No clamping is done here, so the value reaches the sweep angle and the dot distance
            // unchanged.
            field = value
            invalidate()
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    /**
     * Draws the track first so the progress arc paints over it, then the dot last so it sits on
     * top of both.
     */
    override fun onDraw(canvas: Canvas) {
        trackPaint.color = trackColor
        trackPaint.style = Paint.Style.STROKE
        trackPaint.strokeWidth = strokeWidth

        trackPath.reset()
        trackPath.moveTo(centerX, centerY)
        // A start of -90 degrees puts the ring's start at 12 o'clock, and the 360 degree sweep
        // closes the circle.
        trackPath.addArc(arcBounds, -90f, 360f)
        canvas.drawPath(trackPath, trackPaint)

        progressPath.reset()
        // Before the first size change the shader is null, so the arc draws without a gradient.
        progressPaint.shader = shader
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = strokeWidth
        // Uses the same start angle as the track, so progress 0.25 sweeps 90 degrees clockwise and
        // ends at 3 o'clock.
        progressPath.addArc(arcBounds, -90f, 360f * progress)
        canvas.drawPath(progressPath, progressPaint)

        // 指示点的位置按进度取自整圈轨道
        pathMeasure.setPath(trackPath, true)
        // Distance along the ring is progress times its measured length; for example, 0.5 on a 600
        // px ring reads the point 300 px along.
        pathMeasure.getPosTan(progress * pathMeasure.length, dotPosition, tangent)

        dotPaint.color = dotColor
        // The radius equals the stroke width, so the dot is twice as wide as the ring line.
        canvas.drawCircle(dotPosition[0], dotPosition[1], dotRadius, dotPaint)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * 重写这个方法是为了实现自定义的宽高
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 200 is raw pixels, not dp, and applies whenever the parent does not impose an exact
        // size.
        val desiredSize = 200
        val width = chooseSize(desiredSize, widthMeasureSpec)
        val height = chooseSize(desiredSize, heightMeasureSpec)

        // Taking the larger side keeps the view square; for example, EXACTLY 300 wide and AT_MOST
        // 150 high resolves to 300 by 300.
        val finalSize = maxOf(width, height)

        setMeasuredDimension(finalSize, finalSize)
        for (i in 0 until 10) {
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // base_dp_1 is resolved to whole pixels.
        strokeWidth = resources.getDimensionPixelOffset(R.dimen.base_dp_1).toFloat()
        dotRadius = strokeWidth

        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        centerX = viewWidth / 2F
        centerY = viewHeight / 2F

        val halfStrokeWidth = strokeWidth / 2F
        // 不能贴着边
        val padding = halfStrokeWidth + dotRadius / 2
        // The inset is half the stroke plus half the dot radius; with a 3 px stroke that is 1.5 +
        // 1.5 = 3 px on each side.
        arcBounds.set(padding, padding, viewWidth - padding, viewHeight - padding)

        // Vertical gradient from y 0 down to the arc's bottom edge; REPEAT tiling only affects
        // pixels below that edge.
        shader = LinearGradient(
            0f,
            0f,
            0f,
            arcBounds.bottom,
            gradientStartColor,
            gradientEndColor,
            Shader.TileMode.REPEAT,
        )
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * EXACTLY takes the parent size, AT_MOST takes the smaller of desired and limit, and anything
     * else takes desired; for example, AT_MOST 120 gives 120 and AT_MOST 500 gives 200.
     */
    private fun chooseSize(desiredSize: Int, measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        val result = when (mode) {
            MeasureSpec.EXACTLY -> {
                size
            }

            MeasureSpec.AT_MOST -> {
                if (desiredSize > size) {
                    size
                } else {
                    desiredSize
                }
            }

            MeasureSpec.UNSPECIFIED -> desiredSize

            else -> desiredSize
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return result
    }
}
