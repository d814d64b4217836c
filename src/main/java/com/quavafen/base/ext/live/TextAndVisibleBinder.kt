/*
 * Function object that sets a text view's text and makes the view visible in the same call.
 */
package com.quavafen.base.ext.live

import android.view.View
import android.widget.TextView

internal class TextAndVisibleBinder(private val textView: TextView) : (String) -> Unit {

    override fun invoke(text: String) {
        textView.text = text
        // Visibility is set to VISIBLE on every call, even when the text is empty; nothing here
        // hides the view again.
        textView.visibility = View.VISIBLE
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
