package com.quavafen.callmodule.ui.permission.fake.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import callshow.common.function.permission.notification.ViewVisibilityHelper
import callshow.common.util.videoringtone.VideoRingtoneHelper

import com.blankj.utilcode.util.AppUtils
import com.imusic.ringshow.accessibilitysuper.permissionfix.AccessibilityPermissionChecker
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityPermissionUtil
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.DialogAixiuSpecialPermissionBinding
import com.quavafen.callshow.StringDecryptor

/**
 * Permission list dialog. Each row shows either its action label, while the grant is missing, or a
 * state icon, once it is granted.
 */
class AiXiuPermissionListActivity : BaseFakePermissionListActivity<DialogAixiuSpecialPermissionBinding>() {

    companion object {

        /**
         * A null fragment launches nothing. The result goes back to that fragment under
         * requestCode.
         */
        fun newInstance(fragment: Fragment?, requestCode: Int) {
            fragment?.startActivityForResult(
                Intent(
                    fragment.requireContext(),
                    AiXiuPermissionListActivity::class.java
                ), requestCode
            )
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater): DialogAixiuSpecialPermissionBinding {
        val binding = DialogAixiuSpecialPermissionBinding.inflate(inflater)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return binding
    }

    override fun initView() {
        // The title is the app name set between two decrypted pieces of text.
        binding.tvTitle.text = StringDecryptor.decrypt("yI+23aac3bWb366b0KW12qGg1qaj1ruL07yX1I6Jyqee") + AppUtils.getAppName() + StringDecryptor.decrypt("y7q23qq63bqs3q6O")
        binding.btnDone.setOnClickListener {
            // RESULT_OK is returned whether or not both grants were given, so the caller must
            // check again itself.
            setResult(Activity.RESULT_OK)
            finish()
        }
        binding.tvSystemSetting.setOnClickListener {
            jumpToSystemSettingPage()
        }
        binding.tvFlowWindow.setOnClickListener {
            jumpToFlowWindowPage()
        }
        // Rows are set from the live grant state once the listeners are in place.
        changeUiState()
    }

    /**
     * Each call reads both grants again, so calling it a second time refreshes the rows.
     * Accessibility drives the system-setting row, and background start drives the floating-window
     * row.
     */
    override fun changeUiState() {
        if (AccessibilityPermissionChecker.hasPermission(this)) {
            onState(binding.tvSystemSetting, binding.ivSystemSettingState)
        } else {
            offState(binding.tvSystemSetting, binding.ivSystemSettingState)
        }
        if (AccessibilityPermissionUtil.isBackgroundStartAllowed(this)) {
            onState(binding.tvFlowWindow, binding.ivFlowWindowState)
        } else {
            offState(binding.tvFlowWindow, binding.ivFlowWindowState)
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    // Granted: hide the action button and show the state icon
    private fun onState(textView: TextView, imageView: ImageView) {
        ViewVisibilityHelper.hide(textView)
        ViewVisibilityHelper.show(imageView)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    // Not granted: show the action button and hide the state icon
    private fun offState(textView: TextView, imageView: ImageView) {
        ViewVisibilityHelper.show(textView)
        ViewVisibilityHelper.hide(imageView)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun initData() {
        // The tip is shown by default and only hidden here, never shown again.
        if (VideoRingtoneHelper.isVideoRingtoneSet(this)) {
            ViewVisibilityHelper.hide(binding.llVideoRingtoneTip)
        }
    }

    override fun getGravity(): Int {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return Gravity.CENTER
    }

    override fun getPadding(): Rect {
        // 32dp side insets with no vertical padding.
        val rect = Rect(resources.getDimensionPixelOffset(R.dimen.base_dp_32), 0, resources.getDimensionPixelOffset(R.dimen.base_dp_32), 0)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return rect
    }
}
