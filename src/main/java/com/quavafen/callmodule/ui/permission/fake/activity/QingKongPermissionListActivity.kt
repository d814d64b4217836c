package com.quavafen.callmodule.ui.permission.fake.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import callshow.common.function.permission.notification.ViewVisibilityHelper
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.blankj.utilcode.util.AppUtils
import com.imusic.ringshow.accessibilitysuper.permissionfix.AccessibilityPermissionChecker
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityPermissionUtil
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.DialogQingkongSpecialPermissionBinding
import com.quavafen.callshow.StringDecryptor

/**
 * 轻空动态权限界面
 */
public class QingKongPermissionListActivity : BaseFakePermissionListActivity<DialogQingkongSpecialPermissionBinding>() {

    /////////////////////////////////////////////////////////////////////////////////////////////
    //////// new instance
    /////////////////////////////////////////////////////////////////////////////////////////////
    companion object {
        /**
         * Does nothing when fragment is null. The result returns to the fragment under
         * requestCode.
         */
        fun newInstance(fragment: Fragment?, requestCode: Int) {
            if (fragment != null) {
                val intent = Intent(
                    fragment.requireContext(),
                    QingKongPermissionListActivity::class.java
                )
                fragment.startActivityForResult(intent, requestCode)
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    //////// lifecycle
    /////////////////////////////////////////////////////////////////////////////////////////////
    override fun getPadding(): Rect = Rect(
        resources.getDimensionPixelOffset(R.dimen.base_dp_35), 0,
        resources.getDimensionPixelOffset(R.dimen.base_dp_35), 0)

    /**
     * Same as the base default. It sits beside getPadding, which adds 35dp on each side.
     */
    override fun getGravity() = Gravity.CENTER
    override fun getBinding(inflater: LayoutInflater) = DialogQingkongSpecialPermissionBinding.inflate(inflater)
    override fun initData() {
        // The flow row is hidden when a video ringtone is set, because checkPermission then needs
        // only the system permission.
        if(VideoRingtoneHelper.isVideoRingtoneSet(this)) {
            val layout = binding.flowPermissionLayout
            ViewVisibilityHelper.hide(layout)
        }
    }

    override fun initView() {
        // The title is built from two decrypted parts placed around the app name.
        binding.titleText.text = (StringDecryptor.decrypt("yI+23aac3bWb366b0KW12qGg1qaj1ruL07yX1I6Jyqee") + AppUtils.getAppName() + StringDecryptor.decrypt("y7q23qq63bqs3q6O"))
        binding.closeIcon.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        binding.systemPermissionText.setOnClickListener {
            jumpToSystemSettingPage()
        }
        binding.flowPermissionText.setOnClickListener {
            jumpToFlowWindowPage()
        }
        changeUiState()
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    //////// logic
    /////////////////////////////////////////////////////////////////////////////////////////////
    private fun offState(view: TextView) {
        // Not-granted look: clickable, with the filled button background and white text.
        view.apply {
            isEnabled = true
            setBackgroundResource(R.drawable.bg_qingkong_permission_btn)
            setTextColor(Color.WHITE)
        }
    }

    private fun onState(view: TextView) {
        // Granted look: not clickable and without a background. Color.parseColor throws if the
        // decrypted string is not a valid colour.
        view.apply {
            isEnabled = false
            background = null
            setTextColor(Color.parseColor(StringDecryptor.decrypt("DgoPAQ8KAQ==")))
        }
    }

    /**
     * Each button is set both ways on every call, so it returns to the clickable look if a
     * permission is no longer reported as granted.
     */
    override fun changeUiState() {
        if(AccessibilityPermissionChecker.isPermissionGranted(this)) {
            onState(binding.systemPermissionText)
        } else {
            offState(binding.systemPermissionText)
        }
        if(AccessibilityPermissionUtil.isAccessibilityEnabled(this)) {
            onState(binding.flowPermissionText)
        } else {
            offState(binding.flowPermissionText)
        }
    }
}
