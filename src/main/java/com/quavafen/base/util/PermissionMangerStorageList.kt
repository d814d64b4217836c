/*
 * Supplies the read and write external storage permission names through invoke(), so
 * PermissionMangerStorageList() returns them. createPermissions builds a new two-item list on
 * every call, and invoke returns it unchanged. It is visible only inside this module.
 */
package com.quavafen.base.util

import android.Manifest
import android.os.Build

internal object PermissionMangerStorageList : () -> List<String> {
    override fun invoke(): List<String> {
        val list = createPermissions()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return list
    }

    private fun createPermissions() : List<String> {
        val list = mutableListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return list
    }
}
