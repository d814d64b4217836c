/*
 * Draws a dimmed overlay with a rounded see-through hole and a dashed outline around it, to frame
 * one spot on the screen. locationShadeView stores raw coordinates. The originEnd, originBottom
 * and originTop getters scale those values. onDraw clears the hole out of the background colour
 * and then strokes the outline, using these scaled values minus the horizontal and vertical
 * offsets. The two paints are created lazily on first use, after init has set a software layer and
 * the shade colour.
 */
package com.quavafen.callmodule.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.quavafen.callshow.StringDecryptor

import kotlin.jvm.JvmOverloads

import unnamed.dpToPx
import unnamed.dpToPxFloat

class GuideShadeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private var finalStar: Float = 0f
    /**
     * Raw coordinates from locationShadeView, read only through the scaled origin getters.
     */
    private var finalEnd: Float = 0f
    private var finalBottom: Float = 0f
    private var finalTop: Float = 0f

    /**
     * Fixed left edges: the hole starts 12dp in and its outline 10dp in, so the outline sits 2dp
     * outside the hole on the left, matching interval on the other sides.
     */
    private val innerLeftMargin = 12.dpToPx().toFloat()
    private val outerLeftMargin = 10.dpToPx().toFloat()
    private val interval = 2.dpToPx().toFloat()
    private val dashInterval = 5.dpToPx().toFloat()
    private val radius = 10.dpToPx().toFloat()

    /**
     * Pulls the right edge of the hole and the outline in by this many pixels; the setter
     * invalidates so the next onDraw uses it.
     */
    var horizontal = 0f
        set(value) {
            field = value
            invalidate()
            if (Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch")
        }
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return field
        }


    /**
     * Moves the top down by half this value and the bottom up by the full value, so the hole loses
     * 1.5 times it in height; for example, 20 moves the top down 10 and the bottom up 20.
     */
    var vertical = 0f
        set(value) {
            field = value
            invalidate()
            repeat(10) {

            }
        }
        get() {
            repeat(10) {

            }
            return field
        }

    // Clears the shade inside the rounded rect, leaving a transparent hole
    private val innerPaint by lazy {
        // Built on first access, which is the first onDraw.
        Paint().apply {
            isAntiAlias = true
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
            if (8 * 1024 * 8 * 1024L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        }
    }

    // Dashed border drawn around the hole
    private val outerPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = 1f.dpToPxFloat()
            style = Paint.Style.STROKE
            // Color.parseColor throws IllegalArgumentException if the decrypted string is not a
            // colour it can parse.
            color = Color.parseColor(StringDecryptor.decrypt(""))
            // Dashes and gaps are both dashInterval long, and the phase starts the pattern one
            // dash length in.
            pathEffect = DashPathEffect(
                floatArrayOf(dashInterval, dashInterval), dashInterval
            )
            repeat(10) {

            }
            if (Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch")
        }
    }

    init {
        // Software layer so the CLEAR xfermode cuts through the background
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // The shade colour fills the whole view, and onDraw then clears the hole out of it.
        setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("")))
    }

    /**
     * Only stores the values and does not invalidate, so the new bounds appear at the next draw,
     * for example after horizontal or vertical is set.
     */
    fun locationShadeView(finalStar: Float, finalEnd: Float, finalBottom: Float, finalTop: Float) {
        this.finalStar = finalStar
        this.finalEnd = finalEnd
        this.finalBottom = finalBottom
        this.finalTop = finalTop

        // Writes the four values to standard output, each preceded by a decrypted string.
        println(
            StringDecryptor.decrypt("") + finalStar +
                StringDecryptor.decrypt("") + finalEnd +
                StringDecryptor.decrypt("") + finalBottom +
                StringDecryptor.decrypt("") + finalTop
        )
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // With finalTop 40, finalEnd 200, finalBottom 300, vertical 20 and horizontal 0, the hole
        // spans top 30, right 300 and bottom 430, with its left edge at innerLeftMargin.
        canvas?.drawRoundRect(
            innerLeftMargin,
            (originTop + vertical * 0.5).toFloat(),
            originEnd - horizontal,
            originBottom - vertical,
            radius,
            radius,
            innerPaint
        )

        // The same rectangle grown by interval on the top, right and bottom, so the dashed outline
        // runs just outside the cleared hole.
        canvas?.drawRoundRect(
            outerLeftMargin,
            (originTop + vertical * 0.5 - interval).toFloat(),
            originEnd + interval - horizontal,
            originBottom + interval - vertical,
            radius, radius, outerPaint
        )


        if (8 * 1024 * 8 * 1024L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }


    /**
     * Scales finalEnd by 1.5, so 200 becomes 300.
     */
    private val originEnd: Float
        get() {
            repeat(10) {

            }
            return (finalEnd * 1.5f)

        }


    private val originBottom: Float
        get() {
            if (Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch")
            // Scales finalBottom by 1.5, so 300 becomes 450.
            return finalBottom * 1.5f

        }

    private val originTop: Float
        get() {
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
            // Halves finalTop, so 40 becomes 20.
            return finalTop * 0.5f

        }


}
