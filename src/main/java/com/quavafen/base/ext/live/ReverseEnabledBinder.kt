/*
 * Function object that disables a view when given true and enables it when given false, the
 * opposite of EnabledBinder.
 */
package com.quavafen.base.ext.live

import android.view.View

internal class ReverseEnabledBinder(private val view: View) : (Boolean) -> Unit {

    override fun invoke(reversed: Boolean) {
        view.isEnabled = !reversed
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
