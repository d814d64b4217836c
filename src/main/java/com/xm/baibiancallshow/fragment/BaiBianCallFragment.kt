/*
 * Runs the call-show setup screen, wiring each option row to its click listener and starting a
 * countdown once the start button's permission request is granted. The start button passes
 * `timestamp` into CallPermissionCallback, which calls startCountdown on grant. startCountdown
 * queues autoCloseTask on the main thread. autoClose then posts the close event and navigates,
 * acting once per countdown because it is gated by closeArmed. initData shows the flash group only
 * when AdPolicy reports channel "64".
 */
package com.xm.baibiancallshow.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import callshow.common.function.permission.notification.ViewVisibilityHelper
import callshow.common.util.PermissionRequester
import com.alibaba.android.arouter.facade.annotation.Route
import com.xm.baibiancallshow.databinding.BaibianFragmentCallBinding
import com.xm.baibiancallshow.dialog.BaiBianCallTipDialog
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.LiveDataBus
import com.obraren.tool.utils.ThreadUtils2
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdPolicy
import unnamed.timestamp

@Route(path = "/baibian/BaibianCallFragment")
class BaiBianCallFragment : AbstractFragment<BaibianFragmentCallBinding>() {

    // false while a countdown is pending; the close task only acts once per countdown
    private val closeArmed = AtomicBoolean(true)

    /**
     * Kept as one instance so removeMainCallbacks can drop a task queued by an earlier countdown.
     */
    private val autoCloseTask = Runnable { autoClose() }

    override fun getBinding(inflater: LayoutInflater, group: ViewGroup?): BaibianFragmentCallBinding {
        return BaibianFragmentCallBinding.inflate(inflater)
    }

    override fun initView() {
        binding.callDelayLayout.setOnClickListener(CallDelayClickListener(this))
        binding.callRingLayout.setOnClickListener(CallRingClickListener(this))
        binding.callUserLayout.setOnClickListener(CallUserClickListener(this))
        binding.flashSettingText.setOnClickListener(FlashSettingClickListener(this))
        binding.callPreviewLayout.setOnClickListener(CallPreviewClickListener)
        binding.flashModuleText.setOnClickListener(FlashModuleClickListener)
        binding.startText.setOnClickListener {
            // The current `timestamp` value is captured here and later used as the countdown delay
            // in milliseconds.
            PermissionRequester.request(requireContext(), "call_permission_cache", CallPermissionCallback(this, timestamp))
        }
    }

    override fun initData() {
        if ("64" == AdPolicy.getChannel()) {
            ViewVisibilityHelper.show(binding.flashGroup)
        }
    }

    /**
     * Any earlier pending task is removed, so only one autoClose stays queued. closeArmed is set
     * to false only after posting, which arms that single run. A delay of 0 still posts the task
     * but skips the tip dialog.
     */
    fun startCountdown(delayMillis: Long) {
        closeArmed.set(true)
        ThreadUtils2.removeMainCallbacks(autoCloseTask)
        ThreadUtils2.postToMainDelayed(autoCloseTask, delayMillis)
        closeArmed.set(false)
        if (delayMillis != 0L) {
            BaiBianCallTipDialog()
                .show(childFragmentManager, "BaiBianCallTipDialog")
        }
    }

    private fun autoClose() {
        // Only the first run after a countdown flips false to true and acts. A repeated run finds
        // true and does nothing until startCountdown arms it again.
        if (closeArmed.compareAndSet(false, true)) {
            LiveDataBus.postString("EVENT_CLOSE_BAIBIAN_DIALOG", "")
            ViewVisibilityHelper.navigate("/baibian/BaibianCallActivity")
        }
    }
}
