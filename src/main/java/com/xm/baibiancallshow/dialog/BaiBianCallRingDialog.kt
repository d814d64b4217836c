/*
 * Shows two switches tied to shared flags. The mute switch shows the inverse of enabled and the
 * vibrator switch mirrors debugMode. The close icon only dismisses. Switch changes go to the
 * MuteSwitchListener and VibratorSwitchListener objects, which are attached in initView before
 * initData sets the starting states.
 */
package com.xm.baibiancallshow.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import callshow.common.base.BaseFragmentDialog
import com.xm.baibiancallshow.R
import com.xm.baibiancallshow.databinding.BaibianDialogCallRingBinding
import unnamed.debugMode
import unnamed.enabled

class BaiBianCallRingDialog : BaseFragmentDialog<BaibianDialogCallRingBinding>() {
    companion object {
        const val RING_DIALOG_CODE = 0
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): BaibianDialogCallRingBinding {
        return BaibianDialogCallRingBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivClose.setOnClickListener(RingDismissClickListener(this))

        binding.switchMute.setOnCheckedChangeListener(MuteSwitchListener)
        binding.switchVibrator.setOnCheckedChangeListener(VibratorSwitchListener)
    }

    override fun initData() {
        // Mute appears checked when enabled is false, so turning it off corresponds to enabled
        // being true.
        binding.switchMute.isChecked = !enabled
        // The vibrator switch takes debugMode directly, with no inversion.
        binding.switchVibrator.isChecked = debugMode
    }


    override fun getPadding(): Rect {
        val horizontalPadding = resources.getDimensionPixelOffset(R.dimen.base_dp_32)
        return Rect(horizontalPadding, 0, horizontalPadding, 0)
    }

    override fun isCanceledOnTouchOutsize(): Boolean {
        return true
    }
}
