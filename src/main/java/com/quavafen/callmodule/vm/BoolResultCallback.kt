/*
 * Adapts the PermissionX result callback to a lambda that receives only the all-granted flag.
 */
package com.quavafen.callmodule.vm

import com.permissionx.guolindev.callback.RequestCallback

class BoolResultCallback(val callback: (Boolean) -> Unit) : RequestCallback {
    override fun onResult(isAllGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        callback.invoke(isAllGranted)
    }

}
