package com.quavafen.callmodule.vm

import com.permissionx.guolindev.callback.RequestCallback as PermissionCallback

class BoolResultCallback(val callback: (Boolean) -> Unit) : PermissionCallback {
    override fun onResult(isAllGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        callback.invoke(isAllGranted)
    }

}
