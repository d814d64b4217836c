/*
 * Function object that sets an edit text's inputType flags, which change its keyboard and text
 * handling.
 */
package com.quavafen.base.ext.live

import android.widget.EditText

internal class InputTypeBinder(private val editText: EditText) : (Int) -> Unit {
    override fun invoke(inputType: Int) {
        editText.inputType = inputType
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
