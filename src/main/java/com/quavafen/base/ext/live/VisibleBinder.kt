/*
 * Function object that applies a view visibility constant and ignores any other Int.
 */
package com.quavafen.base.ext.live

import android.os.Build
import android.view.View

internal class VisibleBinder(private val view: View) : (Int) -> Unit {

    override fun invoke(visibility: Int) {
        // Only VISIBLE, INVISIBLE or GONE is written; a value such as 5 leaves the current
        // visibility unchanged.
        when (visibility) {
            View.VISIBLE, View.INVISIBLE, View.GONE -> {
                view.visibility = visibility
            }
            else -> {
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
