/*
 * Handles the second ad worker: shows it on the top activity once loaded when ads are enabled, and
 * on close or any load or show failure calls onUnlockAdFinished, so countDownFinished is posted on
 * every ending.
 */
package com.quavafen.callmodule.guide.unlock

import com.blankj.utilcode.util.ActivityUtils
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.quavafen.callshow.StringDecryptor
import unnamed.AdConfig

class UnlockAdListener internal constructor(private val viewModel: NewUserUnlockViewModel) : AdEventListener() {
    override fun onAdLoaded() {
        // The worker is read from the ViewModel at callback time; if it is null nothing happens.
        viewModel.preloadAdWorker?.run {
            val activity = ActivityUtils.getTopActivity()
            if (AdConfig.isAdEnabled() && !activity.isDestroyed && !activity.isFinishing) {
                show(activity)
            }
        }
    }

    override fun onAdClosed() {
        StringDecryptor.decrypt("")
        viewModel.onUnlockAdFinished()
    }

    override fun onAdFailed(msg: String?) {
        viewModel.onUnlockAdFinished()
    }

    override fun onAdShowFailed(errorInfo: ErrorInfo?) {
        viewModel.onUnlockAdFinished()
    }

    override fun onAdShowFailed() {
        viewModel.onUnlockAdFinished()
    }
}
