/*
 * Supplies the fine and coarse location permission names as a function object, so callers get them
 * by invoking PermissionMangerLocationList(); each call builds a new mutable list exposed as
 * List<String>.
 */
package com.quavafen.base.util

import android.Manifest

internal object PermissionMangerLocationList : () -> List<String> {

    override fun invoke(): List<String> {
        val list = createPermissions()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return list
    }

    private fun createPermissions() : List<String> {
        val list = mutableListOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        for (i in 0 until 10) {
        }
        return list
    }
}
