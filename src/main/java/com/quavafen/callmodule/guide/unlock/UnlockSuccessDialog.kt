/*
 * Dialog fragment that reports a show event when its view is set up, loads a banner ad into its ad
 * container, and passes confirm-button taps to onActionListener. loadAd creates the ad worker and
 * stores it in a field before loading it. The load callback reads that field and shows the ad only
 * while ads are enabled and the host activity is still alive. onDestroy destroys the worker.
 */
package com.quavafen.callmodule.guide.unlock

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import callshow.common.base.BaseFragmentDialog

import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.DialogUnlockSuccessBinding
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

import unnamed.AdSwitch
import com.quavafen.callmodule.util.AdLoader2 as AdWorkerHelper
import unnamed.AnalyticsEvents as StatisticsReportUtil

class UnlockSuccessDialog : BaseFragmentDialog<DialogUnlockSuccessBinding>() {

    override fun onDestroy() {
        // The worker stays null if initView never ran, so the ?. call skips destruction then.
        adWorker?.destroy()
        super.onDestroy()
    }

    /**
     * It is assigned in loadAd before load() is called, so onAdLoaded finds it non-null.
     */
    private var adWorker: AdWorker? = null

    /**
     * It runs on each accepted confirm tap; when null, a tap only reports the click event.
     */
    var onActionListener: (() -> Unit)? = null

    override fun getBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): DialogUnlockSuccessBinding {
        return DialogUnlockSuccessBinding.inflate(inflater);
    }

    /**
     * This gives a base_dp_32 inset on the left and right, with no top or bottom padding.
     */
    override fun getPadding(): Rect {
        return Rect(
                resources.getDimensionPixelSize(R.dimen.base_dp_32),
                0,
                resources.getDimensionPixelSize(R.dimen.base_dp_32),
                0
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatisticsReportUtil.trackShow(
                StringDecoder.decode("xZSV0aKy3rip1aes")
        )
        loadAd()
        with(binding.btnConfirm) {
            setOnClickListener {
                // The button is disabled for 1000 ms, so quick repeat taps do not report the click
                // or invoke the listener twice.
                this.isClickable = false
                StatisticsReportUtil.trackClick(
                        StringDecoder.decode("xZSV0aKy3rip1aes"),
                        StringDecoder.decode("y7un36mW0bGq1Je1")
                )
                onActionListener?.invoke()
                // postDelayed runs on the button itself, and the Runnable re-enables that same
                // view.
                postDelayed(object : Runnable {
                    override fun run() {
                        this@with.isClickable = true
                    }
                }, 1000)
            }
        }
    }

    override fun initData() {
    }

    private fun loadAd() {
        val adWorker = AdWorkerHelper.createAdWorker(
                requireContext(),
                SceneAdRequest(StringDecoder.decode("FQMGCwI=")),
                AdWorkerParams().apply {
                    setBannerContainer(binding.adContainer)
                },
                object : AdEventListener() {
                    override fun onAdFailed(msg: String?) {
                        StringDecoder.decode("xZSV0aKy3rip1aes04SP1JKn3Y+M1beX0Ia5ENy6jduLhdOXidiNlQ0=") + msg
                    }

                    override fun onAdLoaded() {
                        this@UnlockSuccessDialog.adWorker?.let {
                            val activity = requireActivity()
                            // A destroyed or finishing activity cannot host the ad, so showing is
                            // skipped then. The ad switch is checked again here at show time.
                            if (AdSwitch.isAdEnabled() && !activity.isDestroyed && !activity.isFinishing) {
                                it.show(activity)
                            }
                        }
                    }
                }
        )
        this@UnlockSuccessDialog.adWorker = adWorker
        adWorker?.apply {
            // When ads are disabled, the worker is still created and stored but load() is never
            // called.
            if (AdSwitch.isAdEnabled()) {
                load()
            }
        }
    }
}
