/*
 * Function object that sets an edit text's hint, which is shown only while the field is empty.
 */
package com.quavafen.base.ext.live

import android.widget.EditText

internal class HintBinder(private val editText: EditText) : (String) -> Unit {

    override fun invoke(hint: String) {
        editText.hint = hint
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
