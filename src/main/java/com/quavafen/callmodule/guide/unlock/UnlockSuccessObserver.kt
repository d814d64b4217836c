/*
 * Reacts to the unlocked value: each true opens a new UnlockSuccessDialog on the activity's
 * fragment manager, with an UnlockDismissCallback as its action listener; false is ignored.
 */
package com.quavafen.callmodule.guide.unlock

import androidx.lifecycle.Observer
import com.quavafen.callshow.StringDecryptor

class UnlockSuccessObserver(val activity: NewUserUnlockActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            val callback = UnlockDismissCallback(activity)
            val dialog = UnlockSuccessDialog()
            dialog.onActionListener = callback
            dialog.show(activity.supportFragmentManager,
                StringDecryptor.decrypt(""))
        }
    }
}
