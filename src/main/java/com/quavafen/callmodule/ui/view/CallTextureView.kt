package com.quavafen.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * The texture a theme's video is drawn on in the theme pages; it keeps the video's size (the player view sets the
 * matrix that fits it).
 */
class CallTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {

    var videoWidth = 0
        private set
    var videoHeight = 0
        private set

    fun onVideoSizeChanged(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
    }
}
