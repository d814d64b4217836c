package com.quavafen.callmodule.ui.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.imusic.ringshow.accessibilitysuper.permissionfix.AccessibilityPermissionChecker
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityPermissionUtil
import com.test.rommatch.util.AutoPermissionManager

/**
 * What the call show needs on every phone: the phone, contacts and call-log permissions, then the special ones
 * (floating window, system setting). The brand subclasses differ in how the special ones are asked for.
 */
abstract class CallShowPermissionImpl(protected val fromSource: String) : ISettingPermission {

    protected open fun permissionGroups(): ArrayList<List<String>> {
        val phone = arrayListOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) phone.add(Manifest.permission.ANSWER_PHONE_CALLS)
        return arrayListOf(
            phone,
            listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS),
            listOf(Manifest.permission.READ_CALL_LOG)
        )
    }

    protected open fun permissionNames(): List<String> = listOf("Phone", "Contacts", "Call log")

    protected fun hasNormalPermissions(activity: Activity): Boolean = permissionGroups().all { group ->
        group.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
    }

    protected fun hasSpecialPermissions(activity: Activity): Boolean =
        AccessibilityPermissionUtil.hasFlowWindowPermission(activity) &&
            AccessibilityPermissionChecker.hasSystemSettingPermission(activity)

    override fun checkAndRequestPermission(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        if (hasNormalPermissions(activity)) {
            if (hasSpecialPermissions(activity)) callback(true) else requestSpecial(activity, callback)
            return
        }
        val manager = SimplePermissionManager()
        manager.listener = object : SimplePermissionManager.PermissionListener {
            override fun grated() {
                if (hasSpecialPermissions(activity)) callback(true) else requestSpecial(activity, callback)
            }

            override fun denied(deniedList: List<String>?) {
                callback(false)
            }

            override fun forceDenied() {
                callback(false)
            }
        }
        manager.show(activity, permissionGroups(), permissionNames(), fromSource)
    }

    /** Asks for the floating-window and system-setting permissions; the callback gets whether both are granted. */
    protected abstract fun requestSpecial(activity: FragmentActivity, callback: (Boolean) -> Unit)

    /** The special permissions through the permission-fix kit, from a headless fragment that gets the result. */
    protected fun requestSpecialByFixKit(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        val fragment = SpecialPermissionFragment()
        fragment.setResult { _, _, _ ->
            activity.supportFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
            callback(hasSpecialPermissions(activity))
        }
        activity.supportFragmentManager.beginTransaction()
            .add(fragment, SpecialPermissionFragment::class.java.simpleName)
            .commitNowAllowingStateLoss()
        AutoPermissionManager.getInstance().requestFragmentPermission(fragment, 31, 31)
    }
}
