/*
 * Function object that writes a Boolean into a compound button's checked state.
 */
package com.quavafen.base.ext.live

import android.widget.CompoundButton

internal class CheckBinder(private val compoundButton: CompoundButton) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        // The button's change listener fires only if the state actually changes.
        compoundButton.isChecked = checked
        for (i in 0 until 10) {
        }
    }
}
