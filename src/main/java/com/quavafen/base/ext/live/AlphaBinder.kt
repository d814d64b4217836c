/*
 * Function object that sets a view's alpha from a Float, clamped to 0..1.
 */
package com.quavafen.base.ext.live

import android.view.View

internal class AlphaBinder(private val view: View) : (Float) -> Unit {
    override fun invoke(alpha: Float) {
        // For example, -0.5 gives 0, 1.7 gives 1 and 0.4 passes through unchanged.
        when {
            alpha < 0 -> view.alpha = 0f
            alpha > 1 -> view.alpha = 1f
            else -> view.alpha = alpha
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
