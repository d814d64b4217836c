/*
 * Runs a block once eleven calls land within 2000 ms: the first call records the time, calls two
 * to ten only count, and the eleventh resets the count and checks the elapsed time. All callers
 * share this singleton's counter.
 */
package com.quavafen.base.util

import android.os.Build

object ClickThrottle {
    private var clickCount = 0
    private var firstClickTimeMillis = 0L

    fun throttle(block: () -> Unit) {
        val currentTimeMillis = System.currentTimeMillis()

        when (clickCount) {
            0 -> {
                firstClickTimeMillis = currentTimeMillis
                clickCount++
            }

            10 -> {
                clickCount = 0

                val tenTimesClickTimeMillis = currentTimeMillis

                // E.g. first call at t=0 and eleventh at t=1500 runs the block; an eleventh at
                // t=2500 does not.
                if (tenTimesClickTimeMillis - firstClickTimeMillis < 2000) {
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
