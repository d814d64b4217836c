/*
 * Adapts SimplePermissionManager's three listener outcomes to one Boolean callback: grated reports
 * true, while denied and forceDenied both report false and ignore the denied list.
 */
package com.quavafen.callmodule.ringtone.permission

import com.quavafen.callmodule.ui.permission.SimplePermissionManager

/**
     * 权限结果监听器
     */
    class PermissionResultListener(private val callback: (Boolean) -> Unit) :
        SimplePermissionManager.PermissionListener {
        override fun denied(denied: List<String>?) {
            callback(false);
        }

        override fun forceDenied() {
            callback(false);
        }

        override fun grated() {
            callback(true);
        }
    }
