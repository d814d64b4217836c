/*
 * Writes a String from an EditTextSelectionLiveBinder into its EditText with the cursor placed
 * after the last character, for example index 3 for "abc", and skips the write entirely while
 * skipWatch is set.
 */
package com.quavafen.base.ext.live.view

import android.os.Build
import android.widget.EditText

class EditTextSelectionLiveTextAction internal constructor(
    private val binder: EditTextSelectionLiveBinder,
    private val v: EditText,
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (binder.skipWatch) {
            return
        }
        v.setText(text)
        // 设置光标到最后
        v.setSelection(text.length)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
