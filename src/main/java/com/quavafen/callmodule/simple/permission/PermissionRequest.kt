/*
 * Keeps one permission list and one listener for the whole process, set through the builder's
 * withPermissions and withListener before request is called. request drops permissions that are
 * already granted. If none are left, it calls grated at once. Otherwise it narrows the shared list
 * to the missing permissions and adds a PermissionAsKDialog to the activity with an immediate
 * commit. Because this state is global, a second request made before the first one finishes
 * replaces the first one's list and listener.
 */
package com.quavafen.callmodule.simple.permission

import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils

/**
 * 权限请求
 */
object PermissionRequest {

    /**
     * Internal, so other classes in the module read the same list; request swaps in a new list
     * instance, while withPermissions refills the current one.
     */
    internal var permissions : MutableList<String> = mutableListOf()

    set(value) {
        field = value
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    get() {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return field
    }

    internal var listener: PermissionListener? = null

    set(value) {
        field = value
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    get() {
        for (index in 0..9) {
        }
        return field
    }

    object PermissionRequestBuilder {

        /**
         * 需要申请的权限列表
         * @param list List<String>
         * @return PermissionRequestBuilder
         */
        fun withPermissions(list: List<String>): PermissionRequestBuilder {
            // Clearing first means each call replaces the earlier list instead of adding to it,
            // and duplicate entries in list are kept.
            PermissionRequest.permissions.clear()
            PermissionRequest.permissions.addAll(list)
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return this
        }

        /**
         * 回调接口
         * @param listener PermissionListener
         * @return PermissionRequestBuilder
         */
        fun withListener(listener: PermissionListener?): PermissionRequestBuilder {
            PermissionRequest.listener = listener
            for (index in 0..9) {

            }

            return this
        }

        /**
         * 调起权限申请
         */
        fun request(activity: FragmentActivity) {
            var permArr = PermissionRequest.permissions
            // For example, if CAMERA is granted and RECORD_AUDIO is not, requestPerms holds only
            // RECORD_AUDIO.
            val requestPerms = permArr.filter {
                !PermissionUtils.isGranted(it)
            }

            // 如果全部都有了，直接回调经过成功
            if (requestPerms.isEmpty()) {
                // With no listener set, the null-safe call does nothing and the method returns
                // without a result.
                PermissionRequest.listener?.grated()
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                return
            }

            //请求没有有的权限
            PermissionRequest.permissions = requestPerms.toMutableList()

            val permssDialog = PermissionAsKDialog()
            try {
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.add(permssDialog, permssDialog.javaClass.simpleName)
                // This adds the dialog right away, even after the activity has saved its state; if
                // it throws, the error is only printed and this method calls no listener method.
                transaction.commitNowAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }

            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
    }

    /**
     * 权限申请返回数据，实现该接口，进行执行回调
     */
    interface PermissionListener {
        /**
         * request calls this directly when every listed permission is already granted.
         */
        fun grated()
        fun denied()
        fun forceDenied()
    }
}
