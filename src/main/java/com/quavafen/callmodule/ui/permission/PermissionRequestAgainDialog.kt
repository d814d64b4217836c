/*
 * Shows a non-cancelable retry dialog for a permission request, logs when it is shown and when a
 * button is tapped, and reports the user's choice through the open callback. The companion show
 * builds the dialog, stores the callback, writes the ringtone flag into the arguments and then
 * displays it. init reads that flag back through isRingtone, so the arguments must hold it before
 * init runs.
 */
package com.quavafen.callmodule.ui.permission

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import callshow.common.util.ext.params
import callshow.common.util.ext.putArgs
import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecryptor
import com.test.rommatch.dialog.PermissionRetainDialog
import unnamed.trackPopClick
import unnamed.trackPopShow

class PermissionRequestAgainDialog(
    activity: FragmentActivity
) : PermissionRetainDialog(activity) {


    /**
     * Backed by the dialog arguments that show writes with putArgs.
     */
    private val isRingtone by params<Boolean>(StringDecryptor.decrypt(""))

    /**
     * Gets false from close or give up and true from open; if left null, a tap only dismisses the
     * dialog.
     */
    var open: ((Boolean) -> Unit)? = null


    override fun init(view: View?) {
        super.init(view)
        trackPopShow(StringDecryptor.decrypt(""))
        if (isRingtone) { //修改弹窗文案
            // A null view skips the text change, after super.init and the show log have already
            // run.
            val rootView = view ?: return
            if (rootView is ViewGroup) {
                // Only direct children are scanned, and each TextView among them gets the same
                // text; TextViews nested deeper keep theirs.
                repeat(rootView.childCount) {
                    val childView = rootView.getChildAt(it)
                    if (childView is TextView) {
                        childView.text = StringDecryptor.decrypt("")
                    }
                }

            }
        }
    }

    override fun onClick(viewId: Int) {

        when (viewId) {
            R.id.close_iv, R.id.giveup -> {
                trackPopClick(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
                // The callback runs before dismiss, so the choice is delivered before the dialog
                // closes.
                open?.invoke(false)
                dismiss()
            }

            R.id.open -> {
                trackPopClick(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
                open?.invoke(true)
                dismiss()
            }
        }
    }


    companion object {
        fun show(
            activity: FragmentActivity,
            isRingtone: Boolean,
            open: (Boolean) -> Unit
        ): PermissionRequestAgainDialog {
            val dialog = PermissionRequestAgainDialog(activity).apply {
                this.open = open
            }

            // Back press and outside taps cannot close it, so it closes only through the buttons
            // handled in onClick.
            dialog.isCancelable = false
            dialog.putArgs(StringDecryptor.decrypt("") to isRingtone)
            dialog.show(StringDecryptor.decrypt(""))
            return dialog
        }
    }

}
