/*
 * Shows a success dialog whose message depends on the type code it is given. It also plays an
 * animation and loads a banner ad into the dialog's container when ad policy allows. initView
 * drives setup: it starts the ad and the animation, picks the text, and wires the button that may
 * turn the ringtone setting on before closing. dismiss closes the dialog, then runs the optional
 * callback and releases the ad worker, so what initView sets up is torn down there.
 */
package com.quavafen.callmodule.ui.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.DialogCommonSetSuccessBinding
import com.quavafen.callmodule.util.SettingsStore
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.core.bus.LiveDataBus
import unnamed.AdPolicy

/**
 * 通用设置成功的弹窗
 */
class CommonSetSuccessDialog(val type: Int, private val context: FragmentActivity) :
    BindingDialog<DialogCommonSetSuccessBinding>(context) {

    /**
     * Exposes the activity passed to the constructor.
     */
    val hostActivity: FragmentActivity
        get() = context

    /**
     * showAd creates this at most once, and it stays non-null after dismiss destroys it.
     */
    private var adWork: AdWorker? = null

    /**
     * Only one callback is kept, and each setDismissBlock call replaces the previous one.
     */
    private var dismissBlock: (() -> Unit)? = null

    override fun initBinding() {
        binding = DialogCommonSetSuccessBinding.inflate(layoutInflater)
    }

    override fun initView() {
        showAd()
        startAnim()
        // A type other than the five constants leaves the message as the layout defines it; only
        // TYPE_WX_SHOW also changes the button background.
        when(type) {
            TYPE_RING -> {
                binding.messageText.text = StringDecryptor.decrypt("")
            }
            TYPE_WALLPAPER -> {
                binding.messageText.text = StringDecryptor.decrypt("")
            }
            TYPE_CALL -> {
                binding.messageText.text = StringDecryptor.decrypt("")
            }
            TYPE_WX_SHOW -> {
                binding.messageText.text = StringDecryptor.decrypt("")
                binding.actionButton.setBackgroundResource(R.drawable.bg_btn_wx_call_gradient_trial_horizontal)
            }
            TYPE_DOWNLOAD -> {
                binding.messageText.text = StringDecryptor.decrypt("")
            }
        }

        binding.actionButton.setOnClickListener {
            // 设置响铃为有效
            if (!SettingsStore.instance.isRingtoneEnabled() && !VideoRingtoneHelper.isVideoRingtoneSet(context)) {
                SettingsStore.instance.setRingtoneEnabled(true)
                LiveDataBus.postString(StringDecryptor.decrypt(""), "")
            }
            dismiss()
        }

        // showAd already ran at the top of initView, so this call hits its guard and returns
        // without building a second worker.
        if (!AdPolicy.isAdRestricted() && !AdPolicy.isRegionRestricted()) {
            showAd()
        }
    }

    fun setDismissBlock(block: () -> Unit) {
        dismissBlock = block
    }

    private fun showAd() {
        // Returns without loading when a worker already exists or when ads are restricted by
        // policy or region, so one dialog holds at most one worker.
        if (adWork != null || AdPolicy.isAdRestricted() || AdPolicy.isRegionRestricted()) {
            return
        }
        val adReq = SceneAdRequest(StringDecryptor.decrypt(""))
        val adParams = AdWorkerParams()
        adParams.setBannerContainer(binding.bannerContainer)
        adWork = AdWorker(context, adReq, adParams, object : AdEventListener() {
            override fun onAdLoaded() {
                // The container stays hidden until an ad has loaded; then the worker shows it in
                // the same activity.
                binding.bannerContainer.visibility = View.VISIBLE
                adWork?.show(context)
            }

            override fun onAdFailed(msg: String) {
                super.onAdFailed(msg)
            }

            override fun onAdShowFailed() {
            }

        })
        adWork?.load()
    }

    private fun startAnim() {
        binding.animationView.setImageAssetsFolder(StringDecryptor.decrypt(""))
        binding.animationView.setAnimation(StringDecryptor.decrypt(""))
        binding.animationView.visibility = View.VISIBLE
        binding.animationView.playAnimation()
    }

    override fun dismiss() {
        // The callback runs after the dialog has closed and before the ad worker is destroyed.
        super.dismiss()
        dismissBlock?.invoke()
        adWork?.destroy()
    }

    companion object {
        const val TYPE_RING = 5
        const val TYPE_WALLPAPER = 4
        const val TYPE_CALL = 3
        const val TYPE_WX_SHOW = 6
        const val TYPE_DOWNLOAD = 7
    }
}
