package com.quavafen.callmodule.simple.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * The icon of a bottom tab: a normal and a focused picture (resources or paths/URLs), shown by the tab's state.
 */
class ImageBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var normal: Any? = null
    private var focus: Any? = null

    fun setNormalRes(res: Int) {
        normal = res
    }

    fun setNormalRes(path: String) {
        normal = path
    }

    fun setFocusRes(res: Int) {
        focus = res
    }

    fun setFocusRes(path: String) {
        focus = path
    }

    fun showNormal() = show(normal)

    fun showFocus() = show(focus)

    private fun show(source: Any?) {
        when (source) {
            is Int -> if (source != 0) setImageResource(source)
            is String -> Glide.with(this).load(source).into(this)
        }
    }
}
