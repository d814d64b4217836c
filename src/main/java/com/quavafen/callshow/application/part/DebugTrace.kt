/*
 * Reading ZERO runs the initializer, which sets ZERO to 0 and decodes one fixed string.
 */
package com.quavafen.callshow.application.part

import com.quavafen.callshow.StringDecryptor

object DebugTrace {
    @JvmField
    val ZERO: Int

    init {
        ZERO = 0
        StringDecryptor.decrypt("HwE=")
    }

    @JvmStatic
    fun trace() {
        if(12.floorDiv(10) < 0) println("no, I am going to eat launch")
    }
}
