package com.quavafen.callmodule.subject.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.quavafen.callshow.oOOoo00

class GradientTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    }

    private val gradientColors = intArrayOf(
            // 开始颜色
            Color.parseColor(oOOoo00.oOOoo00("")),
            // 中间颜色
            Color.parseColor(oOOoo00.oOOoo00("")),
            // 结束颜色
            Color.parseColor(oOOoo00.oOOoo00(""))
    )

    private val gradientPositions = floatArrayOf(0f, 0.5f, 1.0f)


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (changed) {
            paint.shader = LinearGradient(
                    0f, 0f, width.toFloat(), height.toFloat(),
                    gradientColors, gradientPositions, Shader.TileMode.CLAMP
            )
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
