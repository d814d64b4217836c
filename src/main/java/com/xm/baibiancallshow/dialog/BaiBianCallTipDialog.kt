/*
 * Shows a tip dialog that closes through three paths: the close icon, the confirm button, or any
 * string posted on the "EVENT_CLOSE_BAIBIAN_DIALOG" bus channel. Both buttons only dismiss and
 * record the click, so they act the same.
 */
package com.xm.baibiancallshow.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import callshow.common.base.BaseFragmentDialog
import com.xm.baibiancallshow.R
import com.xm.baibiancallshow.databinding.BaibianDialogCallTipBinding
import com.obraren.tool.core.bus.LiveDataBus

class BaiBianCallTipDialog : BaseFragmentDialog<BaibianDialogCallTipBinding>() {
    companion object {
        const val TIP_DIALOG_CODE = 0
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): BaibianDialogCallTipBinding {
        return BaibianDialogCallTipBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivClose.setOnClickListener(TipButtonClickListener(this))
        binding.tvConfirm.setOnClickListener(TipSecondButtonClickListener(this))
    }

    override fun initData() {
        // The subscription is bound to viewLifecycleOwner, which ties it to the dialog's view
        // rather than to the fragment. Any posted value triggers the close, and its content is
        // ignored.
        LiveDataBus.observeString("EVENT_CLOSE_BAIBIAN_DIALOG", viewLifecycleOwner, TipDismissObserver(this))
    }

    override fun getPadding(): Rect {
        val horizontalPadding = resources.getDimensionPixelOffset(R.dimen.base_dp_32)
        return Rect(horizontalPadding, 0, horizontalPadding, 0)
    }

    override fun isCanceledOnTouchOutsize(): Boolean {
        return true
    }
}
