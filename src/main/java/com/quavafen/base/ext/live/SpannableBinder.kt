/*
 * Function object that sets a text view's text to a SpannableStringBuilder, so its styling spans
 * are displayed.
 */
package com.quavafen.base.ext.live

import android.text.SpannableStringBuilder
import android.widget.TextView

internal class SpannableBinder(private val textView: TextView) : (SpannableStringBuilder) -> Unit {

    override fun invoke(value: SpannableStringBuilder) {
        textView.text = value
        for (i in 0 until 10) {
        }
    }
}
