/*
 * Closes the tip dialog whenever the observed string changes, ignoring its value, and tolerates
 * state that was already saved.
 */
package com.xm.baibiancallshow.dialog

import androidx.lifecycle.Observer

class TipDismissObserver(private val dialog: BaiBianCallTipDialog) : Observer<String> {
    override fun onChanged(t: String) {
        dialog.dismissAllowingStateLoss()
    }

}
