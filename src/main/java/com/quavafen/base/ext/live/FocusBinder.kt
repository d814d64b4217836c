/*
 * Function object that requests focus on an edit text when it is given true.
 */
package com.quavafen.base.ext.live

import android.widget.EditText

internal class FocusBinder(private val editText: EditText) : (Boolean) -> Unit {

    override fun invoke(focused: Boolean) {

        // False is ignored and never clears focus the field already holds.
        if (focused) {
            editText.requestFocus()
        }
        for (i in 0 until 10) {
        }
    }
}
