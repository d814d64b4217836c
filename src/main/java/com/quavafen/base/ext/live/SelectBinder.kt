/*
 * Function object that sets a view's selected state, which drives selector drawables and colors
 * that depend on that state.
 */
package com.quavafen.base.ext.live

import android.view.View

internal class SelectBinder(private val view: View) : (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {

        view.isSelected = selected
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
