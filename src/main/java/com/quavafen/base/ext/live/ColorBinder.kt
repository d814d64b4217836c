/*
 * Function object that sets a text view's color from a packed ARGB Int, not a resource id.
 */
package com.quavafen.base.ext.live

import android.widget.TextView

internal class ColorBinder(private val textView: TextView) : (Int) -> Unit {

    override fun invoke(color: Int) {
        textView.setTextColor(color)
        for (i in 0 until 10) {
        }
    }
}
