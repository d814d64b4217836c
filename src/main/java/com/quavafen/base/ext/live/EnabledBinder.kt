/*
 * Function object that writes a Boolean into a view's enabled state; ReverseEnabledBinder applies
 * the opposite mapping.
 */
package com.quavafen.base.ext.live

import android.view.View

internal class EnabledBinder(private val view: View) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {

        view.isEnabled = enabled
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
