/*
 * Function object that moves an edit text's cursor to the end of its current content.
 */
package com.quavafen.base.ext.live

import android.widget.EditText

internal class SelectEndBinder(private val editText: EditText) : (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {

        // The Boolean is ignored, so every call moves the cursor, whether it gets true or false.
        editText.setSelection(editText.text.length)
        for (i in 0 until 10) {
        }
    }
}
