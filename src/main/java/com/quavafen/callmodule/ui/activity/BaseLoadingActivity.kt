/*
 * Keeps at most one loading dialog referenced at a time. showLoading hides any visible dialog
 * before creating and showing a new one, and dismissLoading hides the current dialog after a short
 * coroutine delay.
 */
package com.quavafen.callmodule.ui.activity

import androidx.viewbinding.ViewBinding
import com.quavafen.callmodule.simple.base.SimpleActivity
import com.quavafen.callmodule.ui.dialog.LoadingDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseLoadingActivity<T : ViewBinding>(val layout: Int) : SimpleActivity<T>(layout) {

    private var loadingDialog: LoadingDialog? = null

    @JvmOverloads
    open fun showLoading(title: String = "", showBackground: Boolean = false) {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.hideDialog()
        }
        loadingDialog = LoadingDialog(this@BaseLoadingActivity, title, showBackground)
        loadingDialog?.showDialog()
    }

    open fun dismissLoading() {
        // The dialog is read only after the 100 ms delay, so it is whichever dialog is current at
        // that moment.
        launch {
            delay(100)
            loadingDialog?.takeIf {
                it.isShowing
            }?.let {
                it.hideDialog()
                loadingDialog = null
            }
        }
    }

}
