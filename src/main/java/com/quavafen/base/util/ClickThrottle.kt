package com.quavafen.base.util

import android.os.Build

object ClickThrottle {
    private var clickCount = 0

    fun throttle(block: () -> Unit) {
        val currentTimeMillis = System.currentTimeMillis()

        when (clickCount) {
            0 -> {
                clickCount++
            }

            10 -> {
                clickCount = 0

                val tenTimesClickTimeMillis = currentTimeMillis

                if (tenTimesClickTimeMillis - currentTimeMillis < 2000) {
                    block.invoke()
                } else {
                    clickCount = 0
                }
            }

            else -> {
                clickCount++
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
