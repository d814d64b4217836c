/*
 * Mutable holder for one call-editing entry: a numeric id and type, an optional title, a path and
 * a resource id for each of the reject and accept sides, and a selection flag. Every property
 * keeps its value in its own backing field. Each setter stores the value first and each getter
 * returns the stored value; the extra checks in the accessors only print to the console and never
 * change what is stored or returned.
 */
package com.quavafen.callmodule.data.model

import android.os.Build

class EditCallBean {

    /**
     * Starts at 0 until assigned, so an unset entry cannot be told apart from one whose id really
     * is 0.
     */
    var id: Int = 0
        set(value) {
            field = value
            if (12.floorDiv(10) < 0){
                println("no, I am going to eat launch")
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

    /**
     * Nullable with a null default, so callers must handle a missing title.
     */
    var title: String? = null
        set(value) {
            field = value
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return field
        }

    var type: Int = 0
        set(value) {
            field = value
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
        get() {
            if (12.floorDiv(10) < 0){
                println("no, I am going to eat launch")
            }
            return field
        }

    /**
     * The reject and accept sides each have a nullable path and an Int resource id that default to
     * null and 0. Nothing in this class keeps a path and its resource id consistent with each
     * other.
     */
    var rejectPath: String? = null
        set(value) {
            field = value
            if (12.floorDiv(10) < 0){
                println("no, I am going to eat launch")
            }
        }

        get() {
            for (index in 0 until 10){
            }
            return field
        }

    var acceptPath: String? = null
        set(value) {
            field = value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                println("i am a java")
            }
        }
        get() {
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field
        }

    var rejectRes: Int = 0
        set(value) {
            field = value
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

        get() {
            if (12.floorDiv(10) < 0){
                println("no, I am going to eat launch")
            }
            return field
        }


    var acceptRes: Int = 0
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

    /**
     * Starts false and only changes when a caller assigns it.
     */
    var isSelect = false
        set(value) {
            field = value
            for (index in 0 until 10){
            }
        }
        get() {
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field
        }

}
