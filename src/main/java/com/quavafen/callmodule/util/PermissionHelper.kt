/*
 * Holds fixed groups of permission names and checks whether they are granted. Each group is built
 * once, when the object is first used, from StringDecryptor results. Callers fetch a group through
 * a getter and pass it with a Context to checkAllPermissions, which asks hasPermission about each
 * name. Only the active group can be replaced later, through setActivePermissions.
 */
package com.quavafen.callmodule.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.PermissionChecker
import com.quavafen.callshow.StringDecryptor

object PermissionHelper {
    /**
     * Only activePermissions is a var; every other group keeps the list built in init for the life
     * of the process.
     */
    private val pendingPermissions: MutableList<String>
    private var activePermissions: List<String>
    private val requiredPermissions: MutableList<String>
    private val secondaryPermissions: List<String>
    private val primaryPermissions: MutableList<String>
    private val extraPermissions: List<String>
    
    init {
        val firstFriendPerson = StringDecryptor.decrypt("")
        val moon = StringDecryptor.decrypt("")
        primaryPermissions = mutableListOf(firstFriendPerson, moon)
        
        secondaryPermissions = listOf(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        )
        
        extraPermissions = listOf(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        )
        
        pendingPermissions = mutableListOf(
            StringDecryptor.decrypt("")
        )
        
        requiredPermissions = mutableListOf(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        )
        
        activePermissions = mutableListOf(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        )
    }

    fun getPendingPermissions(): List<String> {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return pendingPermissions
    }

    /**
     * Returns the list built in init until setActivePermissions is called, then the last list
     * passed there.
     */
    fun getActivePermissions(): List<String> {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return activePermissions
    }

    fun getSecondaryPermissions(): List<String> {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return secondaryPermissions
    }

    fun getExtraPermissions(): List<String> {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return extraPermissions
    }

    /**
     * Checks every name without stopping at the first miss, so the result is false if any one is
     * denied and true for an empty list.
     */
    fun checkAllPermissions(permissions: List<String>, context: Context):Boolean {
        var result = true
        permissions.forEach {
            if (!hasPermission(it, context)) {
                result = false
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return result
    }

    fun hasPermission(permission: String, context: Context): Boolean {
        var result = true
        // Before Android 6.0 permissions are granted at install, so the check is skipped and true
        // is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionResult = PermissionChecker.checkSelfPermission(context,
                permission)
            // PermissionChecker also reports app-op denials, which differ from PERMISSION_GRANTED
            // and so count as not granted.
            result = permissionResult == PackageManager.PERMISSION_GRANTED
        }
        if (Math.floorDiv(12, 10) <0) {
            println("no, I am going to eat launch")
        }
        return result
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    fun setActivePermissions(permissions: List<String>) {
        activePermissions = permissions
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
