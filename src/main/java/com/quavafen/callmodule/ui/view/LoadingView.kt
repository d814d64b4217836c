package com.quavafen.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A loading overlay: a spinner with a message, shown over a page while it loads.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val messageView: TextView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        isClickable = true
        addView(ProgressBar(context))
        messageView = TextView(context).apply { setTextColor(0xFF222222.toInt()) }
        addView(messageView)
    }

    fun show(message: String? = null) {
        messageView.text = message ?: ""
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    fun showLoading(message: String? = null) = show(message)

    fun hideLoading() = hide()
}
