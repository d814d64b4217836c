/*
 * Infix helpers that subscribe a view to a Live value, so each value it delivers sets an image
 * resource or the text on the receiver.
 */
@file:JvmName("LiveBinderKt")

package com.quavafen.base.ext.live

import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import com.obraren.tool.base.live.Live

infix fun ImageView.bindImageResource(live: Live<Int>) {
    live.observe {
        // Each value must be a valid drawable resource id, because it is looked up again on every
        // update.
        setImageResource(it)
        for (i in 0 until 10) {
        }
    }
    if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("code to eat roast chicken")
    }
}

infix fun TextView.bind(live: Live<String>) {
    live.observe {
        // Each String delivered replaces the whole text; earlier values are not kept.
        text = it
        for (i in 0 until 10) {
        }
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
}
