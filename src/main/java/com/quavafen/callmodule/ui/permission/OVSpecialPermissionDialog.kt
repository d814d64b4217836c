/*
 * Shows a dialog that guides the user to grant two permissions, a floating-window permission and a
 * system-setting permission, and closes once both are granted. initView logs a page view and
 * either opens the floating-window guide at once or arms a one-time delayed auto-jump, then paints
 * each permission row as granted or pending. Each jump plays an audio guide and asks
 * AutoPermissionManager to open a page under request code 1 or 31. onActivityResult branches on
 * that code to repaint the rows and check whether both permissions now hold. The callback gets
 * onAllGrated when both are granted and onDenied when the user backs out.
 */
package com.quavafen.callmodule.ui.permission

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import callshow.common.base.BaseFragmentDialog
import com.quavafen.base.ext.hide as gone
import com.quavafen.base.ext.show as visible
import callshow.common.function.player.XPlayer
import callshow.common.util.BrandFlagChecker

import com.imusic.ringshow.accessibilitysuper.permissionfix.AccessibilityPermissionChecker
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityPermissionUtil
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.DialogOvSpecialPermissionBinding
import com.quavafen.callshow.StringDecryptor
import com.test.rommatch.util.AutoPermissionManager
import com.test.rommatch.util.GuideToastHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AppContextHolder2
import unnamed.AnalyticsEvents
import unnamed.EventTracker

/**
 * source is sent as the last argument of every trackEvent call, so each jump and result event
 * carries it.
 */
class OVSpecialPermissionDialog(val source: String = "") : BaseFragmentDialog<DialogOvSpecialPermissionBinding>() {

    companion object {
        /** 显示设置弹窗 */
        fun show(fragmentManager: FragmentManager, source: String, callback: PermissionSettingCallback): OVSpecialPermissionDialog {
            val dialog = OVSpecialPermissionDialog(source)
            // The callback is assigned before the transaction is committed, so it is set before
            // the dialog's views are built.
            dialog.callback = callback
            // commitAllowingStateLoss still adds the dialog if the host's state has already been
            // saved, where a plain commit would throw.
            fragmentManager.beginTransaction().add(dialog, StringDecryptor.decrypt("YmVlSFNQUVFfZkhBW1FFQFFfXXJEUlpXUQ==")).commitAllowingStateLoss()
            return dialog
        }
    }

    /**
     * onAllGrated comes only from checkPermission, just before dismissal; onDenied comes from the
     * cancel button and, outside force-guide mode, from the back key.
     */
    interface PermissionSettingCallback {
        fun onAllGrated()
        fun onDenied()
    }

    /**
     * 回调
     */
    var callback: PermissionSettingCallback? = null

    /**
     * Set by either permission button; once true, a pending auto-jump finds it set and does
     * nothing.
     */
    @Volatile
    private var isClick = false
    /**
     * If initView jumped straight to the floating-window guide, this is still true, so the first
     * code-1 result arms the auto-jump with isSettingBack set.
     */
    private var isFirst = true //是否是第一次进入引导，只有第一次才需要跳转

    /**
     * Does nothing outside force-guide mode or after its first call. It waits through
     * EventTracker.delay(5000) on the IO dispatcher, then switches to Main before touching the
     * context or opening a page.
     */
    private fun autoJump(isSettingBack: Boolean = false) {
        if (!EventTracker.isForceGuideMode()) return
        if (!isFirst) return
        isFirst = false
        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed, so a
        // dismissed dialog won't jump.
        lifecycleScope.launch(Dispatchers.IO) {
            EventTracker.delay(5000)
            withContext(Dispatchers.Main) {
                //用户如果主动点击了有跳转相关的内容，则不自动跳转
                if (!isClick) {
                    AnalyticsEvents.trackClick(
                        StringDecryptor.decrypt("yrqP3pi53q2w37Sj0Lem1JyK1oqU1Jyv"),
                        StringDecryptor.decrypt("xbSc3byb0IeA3pCf")
                    )
                    // If the floating window is missing, the page depends on isSettingBack: for
                    // example, after returning from code 1 with it still off, the system setting
                    // page opens. If only the system setting is missing, that page opens; if both
                    // are granted, nothing happens.
                    if (!AccessibilityPermissionUtil.hasFlowWindowPermission(requireContext())) {
                        if (isSettingBack) {
                            //从设置界面返回时进入系统设置界面，否则进入流程引导界面
                            jumpToSystemSettingPage()
                        } else {
                            jumpToFlowWindowPage()
                        }
                    } else if (!AccessibilityPermissionChecker.hasSystemSettingPermission(requireContext())) {
                        jumpToSystemSettingPage()
                    }
                }
            }
        }
    }

    // 根据权限授予情况，改变弹窗的UI(主要是文字的点击交互)
    private fun changeUiState() {
        // The two rows are handled independently. A granted row has its button disabled, its text
        // at 0.6 alpha and the granted icon shown. A pending row is enabled, fully opaque and
        // shows the pending icon.
        if (AccessibilityPermissionChecker.hasSystemSettingPermission(requireContext())) {
            binding.btnSystemSetting.isEnabled = false
            binding.tvSystemSettingTitle.alpha = 0.6f
            binding.tvSystemSettingDesc.alpha = 0.6f
            binding.ivSystemSettingGranted.visible()
            binding.ivSystemSettingPending.gone()
        } else {
            binding.btnSystemSetting.isEnabled = true
            binding.tvSystemSettingTitle.alpha = 1f
            binding.tvSystemSettingDesc.alpha = 1f
            binding.ivSystemSettingGranted.gone()
            binding.ivSystemSettingPending.visible()
        }
        if (AccessibilityPermissionUtil.hasFlowWindowPermission(requireContext())) {
            binding.btnFlowWindow.isEnabled = false
            binding.tvFlowWindowTitle.alpha = 0.6f
            binding.tvFlowWindowDesc.alpha = 0.6f
            binding.ivFlowWindowGranted.visible()
            binding.ivFlowWindowPending.gone()
        } else {
            binding.btnFlowWindow.isEnabled = true
            binding.tvFlowWindowTitle.alpha = 1f
            binding.tvFlowWindowDesc.alpha = 1f
            binding.ivFlowWindowGranted.gone()
            binding.ivFlowWindowPending.visible()
        }
    }

    // 检查两个权限的权限状态，都授予，则弹窗消失
    private fun checkPermission() {
        // Both permissions must hold; with only one granted, the dialog stays open and no callback
        // fires.
        if (AccessibilityPermissionUtil.hasFlowWindowPermission(requireContext()) &&
            AccessibilityPermissionChecker.hasSystemSettingPermission(requireContext())
        ) {
            callback?.onAllGrated()
            dismissAllowingStateLoss()
        }
    }


    // 播放引导并跳转应用内流程引导界面
    private fun jumpToFlowWindowPage() {
        AnalyticsEvents.trackEvent(
            StringDecryptor.decrypt("y66T36KG35ez0LCw36Gm1IOv25iM"), StringDecryptor.decrypt("y7Ga3oOd35qk0LCw36Gm"),
            StringDecryptor.decrypt("xYyt3bOW34OI0Zas3paI1IWe2peY"), source
        )
        // Oppo-branded devices get their own floating-window audio clip.
        if (BrandFlagChecker.isOppo()) {
            XPlayer.play(AppContextHolder2.application, R.raw.guide_permission_flow_oppo)
        } else {
            XPlayer.play(AppContextHolder2.application, R.raw.guide_permission_flow)
        }
        val autoPermissionManager = AutoPermissionManager.getInstance()
        // Passing this fragment sends the return to this dialog's onActivityResult, which handles
        // it under requestCode 1.
        autoPermissionManager.requestFragmentPermission(this, 1, 1)
    }

    // 播放引导并跳转系统设置界面
    private fun jumpToSystemSettingPage() {
        AnalyticsEvents.trackEvent(
            StringDecryptor.decrypt("y66T36KG35ez0LCw36Gm1IOv25iM"),
            StringDecryptor.decrypt("yYyY3qKK34OI0Zas3paI1IWe1auu2q+o"), StringDecryptor.decrypt("xYyt3bOW34OI0Zas3paI1IWe2peY"),
            source
        )
        XPlayer.play(AppContextHolder2.application, R.raw.guide_permission_system_setting)
        val autoPermissionManager = AutoPermissionManager.getInstance()
        // 31 is the requestCode that onActivityResult matches for the return from the system
        // setting page.
        autoPermissionManager.requestFragmentPermission(this, 31, 31)
    }

    override fun getBinding(inflate: LayoutInflater, container: ViewGroup?): DialogOvSpecialPermissionBinding = DialogOvSpecialPermissionBinding.inflate(inflate)

    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsEvents.trackPageShow(StringDecryptor.decrypt("yrqP3pi53q2w37Sj0Lem1JyK1oqU1Jyv"))

        // In force-guide mode with neither permission granted, this opens the floating-window
        // guide at once and leaves the auto-jump unarmed. Otherwise autoJump runs, and it returns
        // early outside force-guide mode.
        if (!AccessibilityPermissionUtil.hasFlowWindowPermission(requireContext()) &&
            !AccessibilityPermissionChecker.hasSystemSettingPermission(requireContext()) && EventTracker.isForceGuideMode()
        ) {
            jumpToFlowWindowPage()
        } else {
            autoJump()
        }
        // The rows are painted after the jump choice, so they show the state at the time the
        // dialog opens.
        changeUiState()
        //点击取消，回调拒绝并关闭弹窗
        binding.btnCancel.setOnClickListener {
            AnalyticsEvents.trackClick(
                StringDecryptor.decrypt("yrqP3pi53q2w37Sj0Lem1JyK1oqU1Jyv"),
                StringDecryptor.decrypt("yrGP3bGI3bWA37qe")
            )
            callback?.onDenied()
            dismissAllowingStateLoss()
        }
        binding.btnFlowWindow.setOnClickListener {
            AnalyticsEvents.trackClick(
                StringDecryptor.decrypt("yrqP3pi53q2w37Sj0Lem1JyK1oqU1Jyv"),
                StringDecryptor.decrypt("yrGP3bGI3b6I05Gz06iZ")
            )
            // Marks a user choice so that the delayed auto-jump will not open a second page on top
            // of it.
            isClick = true
            //跳转应用内流程引导界面
            jumpToFlowWindowPage()
        }
        binding.btnSystemSetting.setOnClickListener {
            AnalyticsEvents.trackClick(
                StringDecryptor.decrypt("yrqP3pi53q2w37Sj0Lem1JyK1oqU1Jyv"),
                StringDecryptor.decrypt("yrGP3bGI3b6I05Gz06iZ")
            )
            isClick = true
            jumpToSystemSettingPage()
        }
    }

    override fun initData() {}

    /**
     * Cancelable and outside-touch behaviour both follow isCanceledOnTouchOutsize from the base
     * class.
     */
    override fun notCanceledOnTouchOutsize() {
        dialog?.setCancelable(isCanceledOnTouchOutsize())
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutsize())
        //点击返回键
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // In force-guide mode the back key is consumed, so the dialog cannot be closed
                // this way.
                if (EventTracker.isForceGuideMode()) {
                    return@setOnKeyListener true
                }
                // Outside force-guide mode, back reports a denial and dismisses, then returns
                // false so the event is not consumed.
                callback?.onDenied()
                dismissAllowingStateLoss()
                return@setOnKeyListener false
            } else {
                return@setOnKeyListener false
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        buildString {
            append(StringDecryptor.decrypt("QVle"))
            append(StringDecryptor.decrypt("XkNTW19SVBBDU19eX0tFWldeE0RIQENUQgkY"))
            append(requestCode)
            append(StringDecryptor.decrypt("DR4W"))
            append(resultCode)
            append(StringDecryptor.decrypt("DR4W"))
            append(data?.extras)
        }
            when (requestCode) {
                // Return from the floating-window page: hide the guide toast, log whether the
                // permission is now held, repaint, offer the auto-jump as a settings-return, then
                // close if both permissions hold.
                1              -> {
                    GuideToastHelper.dismiss()
                    if (AccessibilityPermissionUtil.hasFlowWindowPermission(activity)) {
                        AnalyticsEvents.trackEvent(
                            StringDecryptor.decrypt("y66T36KG35ez0LCw36Gm1IOv25iM"),
                            StringDecryptor.decrypt("y7Ga3oOd35qk0LCw36Gm"),
                            StringDecryptor.decrypt("yI+23aac"), source
                        )
                    } else {
                        AnalyticsEvents.trackEvent(
                            StringDecryptor.decrypt("y66T36KG35ez0LCw36Gm1IOv25iM"),
                            StringDecryptor.decrypt("y7Ga3oOd35qk0LCw36Gm"),
                            StringDecryptor.decrypt("yLaF0aGe"), source
                        )
                    }
                    changeUiState()
                    // This acts only if the auto-jump has not yet been used. With isSettingBack
                    // true, a floating window that is still off leads to the system setting page.
                    autoJump(true)
                    checkPermission()
                }

                // Return from the system setting page follows the same steps as code 1, except
                // that no auto-jump is offered.
                31             -> {
                    GuideToastHelper.dismiss()
                    if (AccessibilityPermissionChecker.hasSystemSettingPermission(activity)) {
                        AnalyticsEvents.trackEvent(
                            StringDecryptor.decrypt("y66T36KG35ez0LCw36Gm1IOv25iM"),
                            StringDecryptor.decrypt("yYyY3qKK34OI0Zas3paI1IWe1auu2q+o"),
                            StringDecryptor.decrypt("yI+23aac"), source
                        )
                    } else {
                        AnalyticsEvents.trackEvent(
                            StringDecryptor.decrypt("y66T36KG35ez0LCw36Gm1IOv25iM"),
                            StringDecryptor.decrypt("yYyY3qKK34OI0Zas3paI1IWe1auu2q+o"),
                            StringDecryptor.decrypt("yLaF0aGe"), source
                        )
                    }
                    changeUiState()
                    checkPermission()
                }
            }
    }
}
