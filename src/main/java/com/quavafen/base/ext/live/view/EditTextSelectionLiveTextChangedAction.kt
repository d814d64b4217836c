/*
 * Stores a CharSequence as a String in an EditTextSelectionLiveBinder's data, holding skipWatch
 * true only around the store so EditTextSelectionLiveTextAction returns early during it.
 */
package com.quavafen.base.ext.live.view

import android.os.Build

class EditTextSelectionLiveTextChangedAction internal constructor(
    private val binder: EditTextSelectionLiveBinder,
    private val s: CharSequence,
) : () -> Unit {
    override fun invoke() {
        binder.skipWatch = true
        binder.setLiveData(s.toString())
        binder.skipWatch = false
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
