package com.quavafen.callmodule.ui.permission.fake.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView

import androidx.fragment.app.Fragment

import callshow.common.function.permission.notification.ViewVisibilityHelper
import callshow.common.util.videoringtone.VideoRingtoneHelper

import com.imusic.ringshow.accessibilitysuper.permissionfix.AccessibilityPermissionChecker
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityPermissionUtil
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.DialogAixuanSpecialPermissionBinding
import com.quavafen.callshow.StringDecryptor

/**
 * Same two rows as the AiXiu dialog, but a granted row stays visible as disabled text instead of
 * swapping to an icon.
 */
class AiXuanPermissionListActivity : BaseFakePermissionListActivity<DialogAixuanSpecialPermissionBinding>() {

    companion object {

        fun newInstance(fragment: Fragment?, requestCode: Int) {
            fragment?.startActivityForResult(
                Intent(
                    fragment.requireContext(),
                    AiXuanPermissionListActivity::class.java
                ), requestCode
            )
            for (i in 0 until 10) {
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater): DialogAixuanSpecialPermissionBinding {
        val binding = DialogAixuanSpecialPermissionBinding.inflate(inflater)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return binding
    }

    override fun initView() {
        binding.btnDone.setOnClickListener {
            // Done always returns RESULT_OK, whatever the grant state.
            setResult(Activity.RESULT_OK)
            finish()
        }
        binding.tvSystemSetting.setOnClickListener {
            jumpToSystemSettingPage()
        }
        binding.tvFlowWindow.setOnClickListener {
            jumpToFlowWindowPage()
        }
        changeUiState()
    }

    /**
     * Each row is set on its own, and a revoked grant turns its row back on.
     */
    override fun changeUiState() {
        if (AccessibilityPermissionChecker.hasPermission(this)) {
            onState(binding.tvSystemSetting)
        } else {
            offState(binding.tvSystemSetting)
        }
        if (AccessibilityPermissionUtil.isBackgroundStartAllowed(this)) {
            onState(binding.tvFlowWindow)
        } else {
            offState(binding.tvFlowWindow)
        }
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    // Granted: disable the button and drop its background
    private fun onState(view: TextView) {
        // Disabled so a granted row can no longer open its settings page.
        view.isEnabled = false
        view.background = null
        view.setTextColor(Color.parseColor(StringDecryptor.decrypt("DgoCAQIKDA==")))
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    private fun offState(view: TextView) {
        view.isEnabled = true
        // The background must be set again here, because onState clears it and the same view can
        // move between both states.
        view.setBackgroundResource(R.drawable.bg_aixuan_permission_btn)
        view.setTextColor(Color.WHITE)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun initData() {
        if (VideoRingtoneHelper.isVideoRingtoneSet(this)) {
            ViewVisibilityHelper.hide(binding.llVideoRingtoneTip)
        }
    }

    override fun getGravity(): Int {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        // Anchored to the bottom, unlike the centred AiXiu dialog.
        return Gravity.BOTTOM
    }
}
