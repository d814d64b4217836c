/*
 * Function object that replaces a check box's label with each String it receives.
 */
package com.quavafen.base.ext.live

import android.os.Build
import android.widget.CheckBox

internal class CheckBoxTextBinder(private val checkBox: CheckBox) : (String) -> Unit {
    override fun invoke(text: String) {
        // As a (String) -> Unit, it can be passed wherever such a function is expected.
        checkBox.text = text
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
