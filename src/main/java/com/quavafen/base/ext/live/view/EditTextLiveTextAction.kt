/*
 * Writes a String from the binder into its EditText and puts the cursor after the last character,
 * for example index 3 for "abc", but does nothing while the binder's skipWatch is set.
 */
package com.quavafen.base.ext.live.view

import android.os.Build
import android.widget.EditText

class EditTextLiveTextAction internal constructor(
    private val binder: EditTextLiveBinder,
    private val v: EditText,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // EditTextLiveTextChangedAction holds this flag true while it stores view text into the
        // binder.
        if (binder.skipWatch) {
            return
        }
        v.setText(text)
        // 设置光标到最后
        v.setSelection(text.length)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
