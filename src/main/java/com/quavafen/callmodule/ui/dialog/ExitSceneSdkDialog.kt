/*
 * Shows an exit dialog that loads a banner ad into its container when neither the ad restriction
 * nor the region restriction applies. initView starts the load. Once the ad has loaded, the
 * listener clears the container and shows the ad in it. Detaching the window destroys the worker,
 * and every other ad event is ignored.
 */
package com.quavafen.callmodule.ui.dialog

import android.app.Activity
import com.quavafen.callmodule.databinding.DialogExitSceneSdkBinding
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import unnamed.AdPolicy

/**
 * 退出场景化广告弹窗
 */
class ExitSceneSdkDialog(val activity: Activity) :
    BindingDialog<DialogExitSceneSdkBinding>(activity) {

    /**
     * Assigned only when setupAd passes the policy check, so it may never be initialized.
     */
    private lateinit var mAdWorker: AdWorker

    override fun initBinding() {
        binding = DialogExitSceneSdkBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setupAd()
    }

    private fun setupAd() {
        if (!AdPolicy.isAdRestricted() && !AdPolicy.isRegionRestricted()) {
            val adParams = AdWorkerParams()
            adParams.setBannerContainer(binding.bannerContainer)
            mAdWorker = AdWorker(
                activity,
                SceneAdRequest(StringDecryptor.decrypt("HAQ=")),
                adParams,
                object : AdEventListener() {
                    override fun onAdClicked() {}
                    override fun onAdClosed() {}

                    override fun onAdLoaded() {
                        // Removes whatever the container held before the worker shows the loaded
                        // ad in it.
                        binding.bannerContainer.removeAllViews()
                        mAdWorker.show(activity)
                    }

                    override fun onAdShowFailed() {}
                    override fun onAdShowed() {}
                    override fun onAdFailed(msg: String) {}
                    override fun onVideoFinish() {}
                })
            mAdWorker.load()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The check is needed because the worker is never created when ads are restricted, and
        // reading an uninitialized lateinit property throws.
        if (::mAdWorker.isInitialized) {
            mAdWorker.destroy()
        }
    }

}
