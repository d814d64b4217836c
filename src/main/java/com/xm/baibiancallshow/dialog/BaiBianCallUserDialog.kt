/*
 * Edits three shared strings, carrier, serviceNumber and city, through three text fields. initData
 * fills the fields with the current values. The save button checks that each field is non-empty,
 * writes all three back, shows a toast and dismisses. If a check fails, tvTip shows a message for
 * the first empty field and nothing is stored.
 */
package com.xm.baibiancallshow.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import callshow.common.base.BaseFragmentDialog
import callshow.common.function.permission.notification.ViewVisibilityHelper
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.baibiancallshow.R
import com.xm.baibiancallshow.databinding.BaibianDialogCallUserBinding
import unnamed.carrier
import unnamed.city
import unnamed.serviceNumber

class BaiBianCallUserDialog : BaseFragmentDialog<BaibianDialogCallUserBinding>() {
    companion object {
        const val USER_DIALOG_CODE = 0
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): BaibianDialogCallUserBinding {
        return BaibianDialogCallUserBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivClose.setOnClickListener(UserDismissClickListener(this))
        binding.tvSave.setOnClickListener {
            // The checks form one if/else chain, so only the first empty field is reported, in the
            // order user, number, location. For example, if both number and location are empty,
            // only the number message appears. A field holding just spaces counts as filled.
            var isEmpty = false
            if (binding.editUser.text.isEmpty()) {
                ViewVisibilityHelper.show(binding.tvTip)
                binding.tvTip.text = "来电备注不能为空喔～"
                isEmpty = true
            } else if (binding.editPhoneNumber.text.isEmpty()) {
                ViewVisibilityHelper.show(binding.tvTip)
                binding.tvTip.text = "来电号码不能为空喔～"
                isEmpty = true
            }
            else if (binding.editLocation.text.isEmpty()) {
                ViewVisibilityHelper.show(binding.tvTip)
                binding.tvTip.text = "归属地不能为空喔～"
                isEmpty = true
            }
            // All three values are written together only after every check passes, so a failed
            // save leaves the stored values unchanged.
            if (!isEmpty) {
                carrier = binding.editUser.text.toString()
                serviceNumber = binding.editPhoneNumber.text.toString()
                city = binding.editLocation.text.toString()
                ToastUtils.showLong("保存成功")
                dismiss()
            }
            // The click is tracked on every tap, whether or not the save succeeded.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    /**
     * Prefills the fields so that saving without edits writes back the same values.
     */
    override fun initData() {
        binding.editUser.setText(carrier)
        binding.editPhoneNumber.setText(serviceNumber)
        binding.editLocation.setText(city)
    }

    override fun getPadding(): Rect {
        val horizontalPadding = resources.getDimensionPixelOffset(R.dimen.base_dp_32)
        return Rect(horizontalPadding, 0, horizontalPadding, 0)
    }

    override fun isCanceledOnTouchOutsize(): Boolean {
        return true
    }
}
