/*
 * Function object that switches an edit text between showing its characters and masking them,
 * based on a Boolean.
 */
package com.quavafen.base.ext.live

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText

internal class TransformationMethodBinder(private val editText: EditText) : (Boolean) -> Unit {

    override fun invoke(showPassword: Boolean) {

        // True selects HideReturnsTransformationMethod, so the characters appear as typed, and
        // false selects PasswordTransformationMethod, so they are masked; getInstance returns a
        // shared instance of each.
        editText.transformationMethod = if (showPassword) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
