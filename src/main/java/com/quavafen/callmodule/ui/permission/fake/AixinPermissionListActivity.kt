/*
 * Shows a centered, dialog-like window with two permission buttons and tracks whether the user has
 * granted them. Each button plays a guide audio clip and asks RomMatchHelper to open a permission
 * page, using request code 1 or 31. When that page returns RESULT_OK, onActivityResult resets
 * RomMatchUtils, may refresh the buttons, and calls checkPermission, which closes the window once
 * the required conditions hold. Every exit path that sets a result sets RESULT_OK.
 */
package com.quavafen.callmodule.ui.permission.fake

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.fragment.app.Fragment

import callshow.common.function.permission.notification.ViewVisibilityHelper
import callshow.common.function.player.XPlayer
import callshow.common.util.videoringtone.VideoRingtoneHelper

import com.blankj.utilcode.util.RomUtils
import com.imusic.ringshow.accessibilitysuper.permissionfix.AccessibilityPermissionFix
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityUtils
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.ActivityAixinPermissionListBinding
import com.quavafen.callshow.StringDecoder
import com.test.rommatch.util.RomMatchHelper
import com.test.rommatch.util.RomMatchUtils
import com.obraren.tool.base.activity.AbstractActivity

import unnamed.AppProvider

/**
 * 权限列表页
 */
class AixinPermissionListActivity : AbstractActivity<ActivityAixinPermissionListBinding>() {

    companion object {
        /**
         * Does nothing when fragment is null; otherwise the result is delivered to the fragment
         * under requestCode.
         */
        fun newInstance(fragment: Fragment?, requestCode: Int){
            fragment?.startActivityForResult(
                Intent(
                    fragment.requireContext(),
                    AixinPermissionListActivity::class.java
                ), requestCode
            )
        }
    }


    override fun getBinding(inflater: LayoutInflater): ActivityAixinPermissionListBinding {
        return ActivityAixinPermissionListBinding.inflate(inflater)
    }

    override fun initData() {
        // The tip stays visible only when a video ringtone is already set.
        if (!VideoRingtoneHelper.isVideoRingtoneSet(this)) {
            ViewVisibilityHelper.hide(binding.tipLayout)
        }
    }

    override fun initView() {
        configWindow()

        // Closing reports RESULT_OK, the same code used when permissions are satisfied.
        binding.closeButton.setOnClickListener {
            setResult(Activity.RESULT_OK)
            this.finish()
        }

        binding.systemSettingButton.setOnClickListener {
            jumpToSystemSettingPage()
        }

        binding.flowWindowButton.setOnClickListener {
            jumpToFlowWindowPage()
        }
        // Runs after the listeners are attached, so buttons for already granted permissions start
        // disabled.
        changeUiState()
    }

    /**
     * Each check only disables its button, never re-enables it, so a permission revoked while the
     * page is open is not reflected.
     */
    private fun changeUiState() {
        if (AccessibilityPermissionFix.isAccessibilityEnabled(this)) {
            binding.systemSettingButton.text = StringDecoder.decode("yISE3Yqz3aCW")
            binding.systemSettingButton.isEnabled = false
        }

        if (AccessibilityUtils.isServiceEnabled(this)) {
            binding.flowWindowButton.text = StringDecoder.decode("yISE3Yqz3aCW")
            binding.flowWindowButton.isEnabled = false
        }
    }

    /**
     * Finishes only if accessibility is enabled and, in addition, either a video ringtone is set
     * or the service is enabled; otherwise the page stays open.
     */
    private fun checkPermission() {
        if (AccessibilityPermissionFix.isAccessibilityEnabled(this)) {
            if (VideoRingtoneHelper.isVideoRingtoneSet(this)) {
                setResult(Activity.RESULT_OK)
                this.finish()
            } else if (AccessibilityUtils.isServiceEnabled(this)) {
                setResult(Activity.RESULT_OK)
                this.finish()
            }
        }
    }

    private fun configWindow() {
        this.window.let { window ->
            window.decorView.setPadding(resources.getDimensionPixelOffset(R.dimen.base_dp_24), 0, resources.getDimensionPixelOffset(R.dimen.base_dp_24), 0)

            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            window.attributes = params

            // Not touch-modal: touches outside this window's bounds go to the windows behind it.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
        }
    }

    /**
     * 跳往流窗页面
     */
    private fun jumpToFlowWindowPage() {
        if (RomUtils.isOppo()) {
            XPlayer.play(AppProvider.application, R.raw.guide_permission_flow_oppo)
        } else {
            XPlayer.play(AppProvider.application, R.raw.guide_permission_flow)
        }
        // Request code 1 matches the branch in onActivityResult that rechecks without refreshing
        // the buttons.
        RomMatchHelper.get().requestPermissionPage(this, 1, 1)
    }

    /**
     * 跳往系统设置页
     */
    private fun jumpToSystemSettingPage() {
        XPlayer.play(AppProvider.application, R.raw.guide_permission_system_setting)
        RomMatchHelper.get().requestPermissionPage(this, 31, 31)
    }


    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results are ignored, and so are request codes other than 1 and 31.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    RomMatchUtils.reset()
                    checkPermission()
                }
                // Unlike code 1, this branch refreshes the button states before checking whether
                // to close.
                31 -> {
                    RomMatchUtils.reset()
                    changeUiState()
                    checkPermission()
                }
            }
        }
    }
}
