/*
 * Open base for response payloads with a status, a code and a message. These default to 0, 0 and
 * an empty string, so a subclass or caller may leave out any of them. Each setter stores the new
 * value before running a console-print check. Each getter returns the stored value after such a
 * check, so neither accessor changes the data. Being open, it lets concrete responses inherit
 * these three fields.
 */
package com.quavafen.callmodule.data.model

import android.os.Build

/**
 * The constructor parameters only seed the backing fields below; the properties can be reassigned
 * later.
 */
open class ResponseData(
    status: Int = 0,
    code: Int = 0,
    message: String = ""
) {
    var status: Int = status
        set(value) {
            field = value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
        get() {
            if ("noah".equals(Build.BRAND)) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }
            return field
        }
    var code: Int = code
        set(value) {
            field = value
            if ("noah".equals(Build.BRAND)) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }
        }
        get() {
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field
        }
    var message: String = message
        set(value) {
            field = value
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
        get() {
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field
        }
}
