package com.quavafen.callmodule.ui.dialog

import android.app.Activity
import com.quavafen.callmodule.databinding.DialogCommonSetSuccessBinding

/**
 * Tells that a ringtone (or another setting) was set; closing it triggers the after-setting ad.
 */
class SettingSuccessDialog(
    activity: Activity,
    private val message: String,
    private val triggerSettingAd: () -> Unit
) : BindingDialog<DialogCommonSetSuccessBinding>(activity) {

    override fun initBinding() {
        binding = DialogCommonSetSuccessBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.messageText.text = message
        binding.actionButton.setOnClickListener { dismiss() }
    }

    override fun dismiss() {
        super.dismiss()
        triggerSettingAd()
    }
}
