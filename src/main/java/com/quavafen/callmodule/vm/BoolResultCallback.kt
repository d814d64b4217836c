package com.quavafen.callmodule.vm

import unnamed.PermissionCallback

class BoolResultCallback(val callback: (Boolean) -> Unit) : PermissionCallback {
    override fun onResult(isAllGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        callback.invoke(isAllGranted)
    }

}
