/*
 * Function object that places an edit text's cursor at the given index.
 */
package com.quavafen.base.ext.live

import android.os.Build
import android.widget.EditText

internal class SelectionBinder(private val editText: EditText) : (Int) -> Unit {

    override fun invoke(position: Int) {

        // setSelection throws IndexOutOfBoundsException for a negative index or one past the text
        // length, for example 5 on a three-character text.
        editText.setSelection(position)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
