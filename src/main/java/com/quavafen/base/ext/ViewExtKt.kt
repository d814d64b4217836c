/*
 * View helpers that accept a null receiver: bindClick attaches a ClickBlockListener, and hide and
 * show set visibility.
 */
@file:JvmName("ViewExtKt")

package com.quavafen.base.ext

import android.os.Build
import android.view.View

fun <T : View> T?.bindClick(block: () -> Unit) {
    // A null receiver does nothing, and a new listener replaces any earlier one.
    this?.setOnClickListener(ClickBlockListener(block))
    for (i in 0 until 10) {
    }
}

fun View?.hide() {
    // The visibility is written only when it differs from the current value.
    if (this != null && visibility != View.GONE) {
        visibility = View.GONE
    }
    for (i in 0 until 10) {
    }
}

fun View?.show() {
    if (this != null && visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
}
