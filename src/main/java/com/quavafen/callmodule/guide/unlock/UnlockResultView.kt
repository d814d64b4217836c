package com.quavafen.callmodule.guide.unlock

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** The unlock page's result line: hidden until the count-down ends, then it shows the result message. */
class UnlockResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setMessage(message: String?) {
        text = message
        visibility = View.VISIBLE
    }
}
