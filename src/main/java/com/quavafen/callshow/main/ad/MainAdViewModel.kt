/*
 * Loads and shows two home-screen ads, each at most once per process, and routes the user
 * elsewhere once the fullscreen ad ends or fails. Two companion flags shared by all instances are
 * cleared before each worker is created, so a repeated call or a recreated ViewModel never
 * requests that ad again. Each worker loads only while EventTracker reports ads enabled, and shows
 * its ad once loaded. Both workers are kept as fields so onCleared can destroy them.
 */
package com.quavafen.callshow.main.ad

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import callshow.common.function.permission.notification.ViewVisibilityHelper
import com.dimenandroid.server.ctscontro.R
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.utils.MmkvStore
import com.quavafen.callmodule.util.AdLoader2
import unnamed.EventTracker

/**
 * 首页广告 ViewModel
 */
class MainAdViewModel(application: Application) : AndroidViewModel(application) {

    private var splashAdWorker : AdWorker ?=null
    private var fullscreenAdWorker : AdWorker ?=null


    fun loadSplashAd(activity: Activity) {
        // The flag is cleared before the worker is created, so even a null worker uses up the
        // single attempt.
        if (!firstAdAvailable) return
        firstAdAvailable =false;
        splashAdWorker = AdLoader2.createAdWorker(activity, SceneAdRequest(StringDecryptor.decrypt("")), null,
            object : AdEventListener(){
                override fun onAdLoaded() {
                    if (splashAdWorker == null) return
                    val activity =activity
                    // The ad is shown only if ads are still enabled when loading completes and the
                    // activity is neither destroyed nor finishing.
                    if (!EventTracker.isAdEnabled() || activity!!.isDestroyed || activity!!.isFinishing) return
                    splashAdWorker!!.show(activity!!)
                }
            })
        if (splashAdWorker == null) return
        if (EventTracker.isAdEnabled()) {
            splashAdWorker!!.load()
        }
    }

    fun loadFullscreenAd(activity: Activity) {
        if (!secondAdAvailable) return;
        secondAdAvailable=false;
        fullscreenAdWorker = AdLoader2.createAdWorker(activity, SceneAdRequest(StringDecryptor.decrypt("")), null, object : AdEventListener(){
            override fun onAdLoaded() {
                if (fullscreenAdWorker == null) return
                val activity =activity
                if (EventTracker.isAdEnabled() && !activity!!.isDestroyed && !activity!!.isFinishing) {
                    fullscreenAdWorker!!.show(activity!!)
                }
            }
            override fun onAdFailed(s: String?) {
                // Failure, closing and both show-failure callbacks all lead to the same one-time
                // navigation.
                requestNotificationPermission(activity)
            }

            override fun onAdClosed() {
                requestNotificationPermission(activity)
            }

            override fun onAdShowFailed() {
                requestNotificationPermission(activity)
            }

            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                requestNotificationPermission(activity)
            }

        })
        if (fullscreenAdWorker == null) return
        if (EventTracker.isAdEnabled()) {
            fullscreenAdWorker!!.load()
        }
    }

    companion object {
        /**
         * Companion state lives as long as the process, not the ViewModel, so recreating the
         * ViewModel does not reset it.
         */
        private var firstAdAvailable = true
        private var secondAdAvailable = true


        // 仅首次执行：跳转并覆盖转场动画
        fun requestNotificationPermission(activity: Activity) {
            val key = StringDecryptor.decrypt("")
            // A missing key reads as true, and the flag is written false before navigating, so
            // later calls from any callback do nothing.
            if (MmkvStore.getBoolean(key, true)) {
                MmkvStore.putBoolean(key, false)
                ViewVisibilityHelper.navigate(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("") to 1)
                // Passing 0 gives the current activity no exit animation.
                activity.overridePendingTransition(R.anim.pge0,0)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // ViewModel 销毁时清理广告资源
        splashAdWorker?.destroy()
        fullscreenAdWorker?.destroy()
    }
}
