package com.quavafen.callmodule.ui.dialog

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.quavafen.callmodule.databinding.DialogPermissionDisagreeTipsBinding

/**
 * Tells the user that a denied permission is needed; the caller sets what its confirm button does.
 */
class PermissionDisagreeTipsDialog(activity: Activity) : BindingDialog<DialogPermissionDisagreeTipsBinding>(activity) {

    override fun initBinding() {
        binding = DialogPermissionDisagreeTipsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
    }
}
