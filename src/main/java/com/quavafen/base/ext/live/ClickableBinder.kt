/*
 * Function object that copies a Boolean into a view's clickable flag; attaching a click listener
 * later sets the flag to true again.
 */
package com.quavafen.base.ext.live

import android.view.View

internal class ClickableBinder(private val view: View) : (Boolean) -> Unit {

    override fun invoke(isClickable: Boolean) {
        view.isClickable = isClickable
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
