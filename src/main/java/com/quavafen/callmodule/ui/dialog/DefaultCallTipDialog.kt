/*
 * Shows a tip dialog whose title and body are chosen by a type code, with the app's name placed
 * between two text pieces in the body.
 */
package com.quavafen.callmodule.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import com.blankj.utilcode.util.AppUtils
import com.quavafen.callmodule.databinding.DialogDefaultcallTipBinding
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.utils.AppUtils2

class DefaultCallTipDialog(val type: Int, val activity: Activity) :
    BindingDialog<DialogDefaultcallTipBinding>(activity) {
    override fun initBinding() {
        binding = DialogDefaultcallTipBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Only types 1 and 2 set text; any other value keeps the layout's text. Type 1 takes the
        // name from AppUtils with no arguments, while type 2 looks it up by this activity's
        // package name.
        if (type == 1) {
            binding.messageText.text = StringDecryptor.decrypt("")
            binding.contentText.text = StringDecryptor.decrypt("") + AppUtils.getAppName() + StringDecryptor.decrypt("")
        } else if (type == 2) {
            binding.messageText.text = StringDecryptor.decrypt("")
            binding.contentText.text =
                StringDecryptor.decrypt("") + AppUtils2.getAppName(activity, activity.packageName) + StringDecryptor.decrypt("")
        }

    }
}
