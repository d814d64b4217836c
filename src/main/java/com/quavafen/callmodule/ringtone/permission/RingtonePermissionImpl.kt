/*
 * Runs a two-stage permission flow for a FragmentActivity and reports the outcome through a
 * Boolean callback. checkAndRequestPermission checks the runtime permission groups with
 * ContextCompat and the special permission through AccessibilityPermissionChecker. It then either
 * asks for the runtime permissions via SimplePermissionManager or goes straight to
 * requestSpecialPermission. The special request adds a SpecialPermissionFragment with no
 * container, hands it to AutoPermissionManager, and on result 31 removes it and continues in
 * requestMissingPermissions. That step chooses between success, a toast, a guidance dialog or a
 * single retry dialog, and dialogs appear only when EventTracker.isOpenAB() is true; the fragment
 * reference and the retry flag are state shared across calls on one instance.
 */
package com.quavafen.callmodule.ringtone.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.imusic.ringshow.accessibilitysuper.permissionfix.AccessibilityPermissionChecker
import com.quavafen.callmodule.databinding.DialogPermissionDisagreeTipsBinding
import com.quavafen.callmodule.ui.dialog.PermissionDisagreeTipsDialog
import com.quavafen.callmodule.ui.permission.ISettingPermission
import com.quavafen.callmodule.ui.permission.PermissionRequestAgainDialog
import com.quavafen.callmodule.ui.permission.SimplePermissionManager
import com.quavafen.callmodule.ui.permission.SpecialPermissionFragment
import com.quavafen.callmodule.util.ToastUtil
import com.quavafen.callshow.StringDecryptor
import com.test.rommatch.util.AutoPermissionManager
import com.test.rommatch.util.GuideToastHelper
import unnamed.AnalyticsEvents
import unnamed.EventTracker

/**
 * 来电秀专用的权限接口实现类
 */
class RingtonePermissionImpl : ISettingPermission {

    /**
     * Set by requestSpecialPermission after the fragment is committed, and read by
     * removeSpecialPermissionFragment to detach it.
     */
    private var specialPermissionFragment: SpecialPermissionFragment? = null
    /**
     * Only ever switched to false, just before PermissionRequestAgainDialog is shown, so this
     * instance offers that retry dialog at most once; later passes with the special permission
     * still missing report false directly.
     */
    private var showAgainAllowed = true


    /**
     * 获取权限组
     */
    private fun getPermissionGroups(): ArrayList<List<String>> {
        // A single group holding two permission names; hasAllPermissions requires every name in
        // every group to be granted, and the same structure is handed to
        // SimplePermissionManager.show.
        return arrayListOf(
            listOf(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
        )
    }

    /**
     * 获取权限名称列表
     */
    private fun getPermissionNames(): ArrayList<String> {
        // Descriptions passed alongside the permission groups to SimplePermissionManager.show.
        return arrayListOf(
            StringDecryptor.decrypt(""),
        )
    }

    /**
     * 获取提示消息
     */
    private fun getTipMessage(): String {
        // Toasted when the flow ends in failure without a dialog: after a never-ask-again group,
        // or on a runtime denial while the A/B switch is off.
        return StringDecryptor.decrypt("")
    }

    /**
     * 检查权限并申请权限
     * @param activity FragmentActivity实例
     * @param callback 权限结果回调，true表示权限已授予，false表示未授予
     */
    override fun checkAndRequestPermission(
        activity: FragmentActivity,
        callback: (Boolean) -> Unit
    ) {
        val permissions = getPermissionGroups()
        val descriptions = getPermissionNames()

        // 检查普通权限
        val hasPermissions = hasAllPermissions(activity, permissions)

        // 检查特殊权限
        if (hasPermissions && isSpecialPermissionGranted(activity)) {
            // 所有权限都已授权
            callback(true)
            // Both checks pass, so no dialog or fragment is created.
            return
        }

        // 如果没有普通权限，先请求普通权限
        if (!hasPermissions) {
            // Runtime permissions are missing, so every listener outcome moves the flow on: a
            // denial goes through requestOrFail, and a grant leads to a fresh special-permission
            // check.
            val permissionManager = SimplePermissionManager()
            permissionManager.listener = (object : SimplePermissionManager.PermissionListener {
                override fun denied(denied: List<String>?) {
                    // 普通权限被拒绝，尝试请求特殊权限
                    requestOrFail(activity, callback)
                }

                override fun forceDenied() {
                    // 普通权限被强制拒绝，尝试请求特殊权限
                    requestOrFail(activity, callback)
                }

                override fun grated() {
                    // 普通权限被授予，检查特殊权限
                    if (isSpecialPermissionGranted(activity)) {
                        callback(true)
                    } else {
                        // 特殊权限未授予，请求特殊权限
                        requestSpecialPermission(activity, callback)
                    }
                }
            })

            permissionManager.show(
                activity,
                permissions,
                descriptions,
                StringDecryptor.decrypt("")
            )
        } else {
            // 普通权限已授予，但特殊权限未授予，请求特殊权限
            requestSpecialPermission(activity, callback)
        }
    }

    /**
     * 请求特殊权限
     */
    private fun requestSpecialPermission(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        // Re-checked because this is reached both after a runtime grant and after a denial; if the
        // special permission is already granted, the fragment is skipped and the runtime follow-up
        // runs at once.
        if (isSpecialPermissionGranted(activity)) {
            // 特殊权限已授权，继续请求普通权限
            requestMissingPermissions(activity, callback)
            return
        }
        // 申请特殊权限
        val fragment = SpecialPermissionFragment().apply {
            // The lambda reacts only when its first argument is 31, the same value passed for both
            // codes to requestFragmentPermission below; any other result is ignored and leaves the
            // fragment attached.
            setResult { i, i1, intent ->
                if (i == 31) {
                    // 关闭引导气泡
                    GuideToastHelper.dismiss()
                    // The analytics call records whether the special permission is held on return,
                    // and both branches then share the cleanup below.
                    if (AccessibilityPermissionChecker.hasPermission(activity)) {
                        // 拥有权限
                        AnalyticsEvents.trackActivityEntry(
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("")
                        )
                    } else {
                        // 没有权限
                        AnalyticsEvents.trackActivityEntry(
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("")
                        )
                    }
                    // Removal comes before requestMissingPermissions, which may call
                    // requestSpecialPermission again and add a new fragment under the same tag.
                    removeSpecialPermissionFragment(activity)
                    // 申请完特殊权限，继续申请正常权限
                    requestMissingPermissions(activity, callback)

                }
            }
        }

        // commitNowAllowingStateLoss attaches the fragment synchronously, so it is already in the
        // FragmentManager when AutoPermissionManager receives it, and it does not throw if state
        // was already saved.
        activity.supportFragmentManager
            .beginTransaction()
            .add(fragment, SpecialPermissionFragment::class.java.simpleName)
            .commitNowAllowingStateLoss()

        specialPermissionFragment = fragment
        AnalyticsEvents.trackActivityEntry(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        )
        val manager = AutoPermissionManager.getInstance()
        // The request is tied to the fragment, whose setResult lambda above carries the flow
        // forward.
        manager.requestFragmentPermission(fragment, 31, 31)

    }

    /**
     * 移除特殊权限Fragment
     */
    private fun removeSpecialPermissionFragment(activity: FragmentActivity) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        // Does nothing when this instance has never added a special fragment.
        if (specialPermissionFragment != null) {
            transaction.remove(specialPermissionFragment!!)
            transaction.commitNowAllowingStateLoss()
        }
    }

    /**
     * 检查特殊权限是否已授予
     */
    private fun isSpecialPermissionGranted(activity: FragmentActivity): Boolean {
        return AccessibilityPermissionChecker.hasPermission(activity)
    }

    /**
     * 请求缺失的权限
     */
    private fun requestMissingPermissions(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        // Outcomes: special and runtime both granted gives true; any group flagged never-ask-again
        // gives false plus a toast; A/B off gives false; otherwise a guidance dialog can lead to
        // another runtime request.
        val data = getPermissionGroups()
        // 检查特殊权限是否已授予
        if (isSpecialPermissionGranted(activity)) {
            // 如果所有权限都已授权，直接调用回调
            if (hasAllPermissions(activity, data)) {
                callback(true)
            } else {
                // With the single group defined here, a never-ask-again flag on it ends the flow
                // at once, before the A/B check.
                for (item in data) {
                    if (SimplePermissionManager.checkIsNeverAskAgain(item)) {
                        callback(false)
                        ToastUtil.showToast(getTipMessage())
                        return
                    }
                }
                // 当A/B 开启时，才会弹窗
                val isOpenAB = EventTracker.isOpenAB()
                if (!isOpenAB) {
                    callback(false)
                    return
                }
                // 权限授权引导
                val dialog = PermissionDisagreeTipsDialog(activity)
                val binding = dialog.showAndGetBinding() as DialogPermissionDisagreeTipsBinding
                // Only the confirm button continues: it closes the dialog and requests the runtime
                // permissions again, with PermissionResultListener mapping the outcome straight to
                // callback.
                binding.btnConfirm.setOnClickListener {
                    dialog.dismiss()
                    val permissionManager = SimplePermissionManager()
                    permissionManager.listener = PermissionResultListener(callback)

                    permissionManager.show(
                        activity,
                        getPermissionGroups(),
                        getPermissionNames(),
                        StringDecryptor.decrypt("")
                    )
                }
            }
        } else {
            // 当A/B 开启时，才会弹窗
            val isOpenAB = EventTracker.isOpenAB()
            // Special permission still missing, so runtime permissions are not requested at all.
            // With A/B on and the flag still unused, one retry dialog is offered, and accepting it
            // loops back into requestSpecialPermission. When the result returns here, the flag is
            // already false, so a second miss reports false.
            if (!isOpenAB || !showAgainAllowed) {
                // 如果特殊权限未授权，则不请求普通权限，直接返回调用结果，但不弹出提示框
                callback(false)
                return
            }

            // 弹出提示框
            showAgainAllowed = false
            PermissionRequestAgainDialog.show(activity, true) { permissionRequested ->
                if (permissionRequested) {
                    requestSpecialPermission(activity, callback)
                } else {
                    // 用户没有同意授权
                    callback(false)
                }
            }

        }
    }

    /**
     * Handles a runtime denial: with A/B off it reports false and toasts. With A/B on it still
     * moves to the special-permission step, which later offers the runtime permissions again
     * through requestMissingPermissions.
     */
    private fun requestOrFail(
        activity: FragmentActivity,
        callback: (Boolean) -> Unit
    ) {
        // 检查是否应该弹出对话框
        val isOpenAB = EventTracker.isOpenAB()
        if (!isOpenAB) {
            callback(false)
            // 显示Toast提示用户
            ToastUtil.showToast(getTipMessage())
        } else {
            requestSpecialPermission(activity, callback)
        }
    }

    /**
     * 检查是否授予了所有权限
     */
    private fun hasAllPermissions(activity: Activity, permissions: ArrayList<List<String>>): Boolean {
        // Returns false at the first denied name and true when the list is empty; for example,
        // groups [[a, b]] with a granted and b denied stop at b.
        for (permission in permissions) {
            for (permissionItem in permission) {
                if (ContextCompat.checkSelfPermission(activity, permissionItem) == PackageManager.PERMISSION_DENIED) {
                    return false
                }
            }
        }
        return true
    }
}
