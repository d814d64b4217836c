package com.quavafen.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Shown in place of a list that failed to load; its button asks the page to load again.
 */
class LoadFailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnRefreshListener {
        fun onRefresh()
    }

    private var refreshListener: OnRefreshListener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(TextView(context).apply {
            text = "Load failed"
            setTextColor(0xFF222222.toInt())
        })
        addView(TextView(context).apply {
            text = "Retry"
            setTextColor(0xFF222222.toInt())
            setBackgroundColor(0xFFFFC107.toInt())
            setPadding(32, 16, 32, 16)
            setOnClickListener { refreshListener?.onRefresh() }
        })
    }

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        refreshListener = listener
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
