/*
 * Stores a CharSequence's text into an EditTextLiveBinder as a String, with skipWatch raised only
 * during the store so EditTextLiveTextAction skips writing it back meanwhile.
 */
package com.quavafen.base.ext.live.view

class EditTextLiveTextChangedAction internal constructor(
    private val binder: EditTextLiveBinder,
    private val s: CharSequence,
) : () -> Unit {
    override fun invoke() {
        binder.skipWatch = true
        binder.setLiveData(s.toString())
        binder.skipWatch = false
        for (i in 0 until 10) {
        }
    }
}
