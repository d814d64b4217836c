/*
 * Starts BaiBianCallFragment's countdown with the stored delay when PermissionRequester reports
 * the permission granted; only the granted case is overridden.
 */
package com.xm.baibiancallshow.fragment

import callshow.common.util.PermissionRequester

class CallPermissionCallback internal constructor(
    private val fragment: BaiBianCallFragment,
    private val delayMillis: Long
) : PermissionRequester.Callback() {

    override fun onGranted() {
        fragment.startCountdown(delayMillis)
    }
}
