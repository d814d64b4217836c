package com.quavafen.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View

/**
 * The surface a call-show video is drawn on: once the video's size is known it keeps the video's aspect, filling the
 * view (the video is cropped, not stretched).
 */
class CallSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr) {

    private var videoWidth = 0
    private var videoHeight = 0

    fun onVideoSizeChanged(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.getDefaultSize(videoWidth, widthMeasureSpec)
        val height = View.getDefaultSize(videoHeight, heightMeasureSpec)
        if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            val scale = maxOf(width.toFloat() / videoWidth, height.toFloat() / videoHeight)
            setMeasuredDimension((videoWidth * scale).toInt(), (videoHeight * scale).toInt())
        } else {
            setMeasuredDimension(width, height)
        }
    }
}
