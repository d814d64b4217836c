/*
 * Runs several runtime-permission groups in order inside one tips dialog fragment, then reports a
 * single final outcome to an outside listener. show first calls forceDenied if any group was
 * recorded as permanently refused, or if a denial happened within the last day. Otherwise it
 * attaches the dialog and requests the group at currentIndex. Each group's result goes to the
 * inner proxy, which moves to the next group and tip until the last one, then dismisses the dialog
 * and calls grated or denied. Denial flags and the last-denial time are kept in MmkvStore and
 * drive these checks on later calls.
 */
package com.quavafen.callmodule.ui.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import callshow.common.util.ext.putArgs
import com.permissionx.guolindev.PermissionMediator
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.utils.MmkvStore
import unnamed.AnalyticsEvents
import unnamed.EventTracker

/**
 * 简化的权限请求管理类
 * 支持单个权限和权限组的链式顺序请求
 */
class SimplePermissionManager {
    /**
     * Receives every per-group result from requestPermission and decides whether to continue the
     * chain or report to listener, so intermediate groups never reach listener.
     */
    private val proxy: PermissionListener = PermissionListenerProxy()
    /**
     * Must be set before show; if it is null, outcomes are dropped, but denials are still
     * persisted.
     */
    var listener: PermissionListener? = null

    /**
     * 权限请求状态回调
     */
    interface PermissionListener {
        /**
         * 所有权限组均被授权
         */
        fun grated()

        /**
         * 用户拒绝了权限请求，但还没到“永久拒绝”
         * @param deniedList 被拒绝的权限列表
         */
        fun denied(deniedList: List<String>?)

        /**
         * 已永久拒绝或请求被拦截，不再发起请求
         */
        fun forceDenied()

    }

    /**
     * Its indices line up with tipList, so tipList needs at least as many entries as there are
     * groups.
     */
    private var permissionList: ArrayList<List<String>>? = null
    private var tipList: List<String>? = null
    /**
     * Index of the group being requested; it starts at 0 and only showNext increments it.
     */
    private var currentIndex = 0
    private var activity: FragmentActivity? = null
    private var dialog: PermissionTipsDialog? = null
    /**
     * Set on any denied group, so a last group that is granted still ends in denied rather than
     * grated.
     */
    private var hasDeniedPermission = false
    private var isRingtone = false
    /**
     * Sent as the last argument of every analytics event from the tracking methods.
     */
    private var source: String = ""

    /**
     * If either list is empty, the index access below throws inside the try block, and nothing is
     * reported to listener.
     */
    fun show(activity: FragmentActivity, permissionList: ArrayList<List<String>>, tipList: List<String>, source: String = "") {
        this.source = source
        this.activity = activity
        this.permissionList = permissionList
        this.tipList = tipList

        // 第一步：检查是否永久拒绝
        permissionList.forEach { permission ->
            if (checkIsNeverAskAgainByNature(activity, permission)) {
                // The first group that is still denied by the system and was recorded as refused
                // before stops the whole request.
                listener?.forceDenied()
                return
            }
            // This check uses only the stored permanent-refusal flag and ignores the current grant
            // state.
            if (checkIsNeverAskAgain(permission)) {
                listener?.forceDenied()
                return
            }
        }

        // 第二步：检查是否需要拦截
        if (isIntercept()) {
            // Called on listener directly because no dialog has been attached yet.
            listener?.forceDenied()
            return
        }

        // 第三步：展示权限弹窗
        try {
            val newdialog = PermissionTipsDialog()
            newdialog.putArgs(PARAMS_KEY_FIRST_TIP to tipList[currentIndex])
            activity.supportFragmentManager.beginTransaction()
                .add(newdialog, newdialog.javaClass.simpleName)
                .commitNowAllowingStateLoss()
            this.dialog = newdialog
            requestPermission(permissionList[currentIndex])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 检查是否因系统永久拒绝
     */
    private fun checkIsNeverAskAgainByNature(context: Context, permissionGroup: List<String>): Boolean {
        // 只在 API 23+ 检查
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        // Returns true on the first permission that passes all three tests. A permission the
        // system reports as granted is skipped at the first test, whatever is stored for it.
        for (permission in permissionGroup) {
            // 第一步：权限未授予
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_DENIED) {
                continue
            }
            // 第二步：本地记录过被拒绝过
            if (!MmkvStore.getBoolean(getStorageKey(permission), false)) {
                continue
            }
            // 第三步：开关跳过该检查时不算永久拒绝
            if (EventTracker.isNeverAskAgainSkipped()) {
                continue
            }
            return true // 权限未授予且记录过被拒绝
        }

        return false
    }

    /**
     * Records when the chain ended in a denial; isIntercept compares against this time on the next
     * show.
     */
    private fun recordDeniedTime() {
        if (EventTracker.isPermissionFlowEnabled()) {
            MmkvStore.putLong(KEY_LAST_DENIED_TIME, System.currentTimeMillis())
        }
    }

    private fun requestPermission(permissions: List<String>) {
        // Without an attached dialog there is no host fragment, so the group is skipped and no
        // callback fires.
        val fragment = dialog ?: return

        trackPopShowEvent(permissions)
        PermissionMediator(fragment).permissions(permissions)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    trackPermissionGranted(grantedList)
                    proxy.grated()
                } else {
                    trackPermissionDenied(deniedList)
                    proxy.denied(deniedList)
                }
            }
    }

    private fun trackPopShowEvent(permissions: List<String>) {
        // Only groups containing one of three specific permissions are tracked; any other group
        // returns before an event is sent. The granted and denied trackers match the same way.
        val type = when {
            permissions.contains(StringDecryptor.decrypt("")) -> StringDecryptor.decrypt("")
            permissions.contains(StringDecryptor.decrypt("")) -> StringDecryptor.decrypt("")
            permissions.contains(StringDecryptor.decrypt("")) -> StringDecryptor.decrypt("")
            else -> return
        }
        AnalyticsEvents.trackActivityEntry(
            StringDecryptor.decrypt(""),
            type,
            StringDecryptor.decrypt(""),
            source
        )
    }

    private fun trackPermissionGranted(permissions: List<String>) {
        val type = when {
            permissions.contains(StringDecryptor.decrypt("")) -> StringDecryptor.decrypt("")
            permissions.contains(StringDecryptor.decrypt("")) -> StringDecryptor.decrypt("")
            permissions.contains(StringDecryptor.decrypt("")) -> StringDecryptor.decrypt("")
            else -> return
        }
        AnalyticsEvents.trackActivityEntry(
            StringDecryptor.decrypt(""),
            type,
            StringDecryptor.decrypt(""),
            source
        )
    }

    private fun trackPermissionDenied(permissions: List<String>) {
        val type = when {
            permissions.contains(StringDecryptor.decrypt("")) -> StringDecryptor.decrypt("")
            permissions.contains(StringDecryptor.decrypt("")) -> StringDecryptor.decrypt("")
            permissions.contains(StringDecryptor.decrypt("")) -> StringDecryptor.decrypt("")
            else -> return
        }
        AnalyticsEvents.trackActivityEntry(
            StringDecryptor.decrypt(""),
            type,
            StringDecryptor.decrypt(""),
            source
        )
    }

    private fun hasNext(): Boolean {
        // With 3 groups, index 1 gives 2 < 3, which is true; index 2 gives 3 < 3, which is false.
        return currentIndex + 1 < (permissionList?.size ?: 0)
    }

    private fun showNext() {
        permissionList?.let {
            // The index advances first so the tip and the group both come from the new index;
            // callers check hasNext beforehand to stay in range.
            currentIndex++
            tipList?.let { tips -> dialog?.handleShowTipsByHtml(tips[currentIndex]) }
            val permissionGroup = it[currentIndex]
            requestPermission(permissionGroup)
        }
    }


    /**
     * 权限结果代理，负责依次请求后续权限组，并把最终结果分发给 listener
     */
    inner class PermissionListenerProxy : PermissionListener {
        /**
         * A granted group moves the chain on; only after the last group is the final result chosen
         * from hasDeniedPermission.
         */
        override fun grated() {
            if (hasNext()) {
                showNext()
            } else {
                // 已是最后一组权限
                if (hasDeniedPermission) {
                    // 有被拒绝的权限
                    recordDeniedTime()
                    dialog?.dismissAllowingStateLoss()
                    listener?.denied(null)  // 没有具体的拒绝列表
                } else {
                    // 所有权限都被授予
                    dialog?.dismissAllowingStateLoss()
                    listener?.grated()
                }
            }
        }

        override fun denied(deniedList: List<String>?) {
            // This is set before branching, so a denial in any group makes the final result
            // denied.
            hasDeniedPermission = true

            // Defensive null check
            if (deniedList.isNullOrEmpty()) {
                if (hasNext()) {
                    showNext()
                } else {
                    recordDeniedTime()
                    dialog?.dismissAllowingStateLoss()
                    listener?.denied(deniedList)
                }
                return
            }

            // Marks the permission as refused; checkIsNeverAskAgainByNature reads this flag on
            // later calls.
            MmkvStore.putBoolean(getStorageKey(deniedList[0]), true)
            deniedList.forEach { permission ->
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity!!, permission)) {
                    // When the system no longer offers a rationale, a second flag is stored, and
                    // checkIsNeverAskAgain treats it as permanent refusal.
                    MmkvStore.putBoolean(getStorageKey(deniedList[0]) + StringDecryptor.decrypt(""), true)
                }
            }
            if (hasNext()) {
                showNext()
            } else {
                recordDeniedTime()
                dialog?.dismissAllowingStateLoss()
                listener?.denied(deniedList)
            }
        }

        /**
         * Closes the dialog and forwards the call to listener.
         */
        override fun forceDenied() {
            dialog?.dismissAllowingStateLoss()
            listener?.forceDenied()
        }


    }

    companion object {
        /**
         * One day in milliseconds is 24 * 60 * 60 * 1000 = 86,400,000, which fits in an Int.
         */
        const val ONE_DAY = 24 * 60 * 60 * 1000
        @JvmField
        val PARAMS_KEY_FIRST_TIP = StringDecryptor.decrypt("")
        @JvmField
        val KEY_LAST_DENIED_TIME = StringDecryptor.decrypt("")

        /**
         * 检查本地是否记录过永久拒绝
         */
        fun checkIsNeverAskAgain(permissionGroup: List<String>): Boolean {
            // A single permission with the permanent-refusal flag marks the whole group.
            for (permission in permissionGroup) {
                if (MmkvStore.getBoolean(getStorageKey(permission) + StringDecryptor.decrypt(""), false)) {
                    return true
                }
            }
            return false
        }

        /**
         * Permissions that match no branch all share the else key, so they also share their stored
         * flags.
         */
        fun getStorageKey(permission: String): String =
            when (permission) {
                StringDecryptor.decrypt("") -> StringDecryptor.decrypt("")
                StringDecryptor.decrypt("") -> StringDecryptor.decrypt("")
                StringDecryptor.decrypt("") -> StringDecryptor.decrypt("")
                StringDecryptor.decrypt("") -> StringDecryptor.decrypt("")
                StringDecryptor.decrypt("") -> StringDecryptor.decrypt("")
                StringDecryptor.decrypt("") -> StringDecryptor.decrypt("")
                else -> StringDecryptor.decrypt("")
            }

        /**
         * 判断是否应该拦截权限请求
         * 开关开启且距上次拒绝的时间不超过 [ONE_DAY] 时拦截
         */
        fun isIntercept(): Boolean {
            // With the flow switch off, no cool-down applies; recordDeniedTime also stores nothing
            // in that case.
            if (!EventTracker.isPermissionFlowEnabled()) {
                return false
            }
            val lastDeniedTime = MmkvStore.getLong(KEY_LAST_DENIED_TIME, 0L)
            val currentTime = System.currentTimeMillis()
            // With no stored time, the default of 0 makes the difference far larger than ONE_DAY,
            // so nothing is intercepted. A denial 3 hours ago gives 10,800,000 <= 86,400,000, so
            // the request is intercepted.
            val result = (currentTime - lastDeniedTime) <= ONE_DAY
            return result
        }
    }
}
