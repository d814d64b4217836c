/*
 * Runs the ad flows for a theme screen. Each public load method builds an AdWorker through
 * AdLoader2 with a scene request whose id comes from StringDecryptor. It loads the worker only
 * when EventTracker.isAdEnabled() is true, and shows it in onAdLoaded if the activity is still
 * alive. Interstitial results go back through caller lambdas, show-ad results through the router's
 * ad config service, and the reward flow reports nothing. A shown interstitial outside scene 7
 * chains a delayed settings insert ad, and all four workers stay in fields so onCleared can
 * destroy them.
 */
package com.quavafen.callmodule.vm

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import callshow.common.view.RewardVideoAdTipView
import com.blankj.utilcode.util.ActivityUtils
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import kotlinx.coroutines.launch
import com.quavafen.callmodule.util.AdLoader2
import com.obraren.tool.router.RouterServiceManager as ConfigManager
import unnamed.EventTracker

/**
 * Extends AndroidViewModel so the settings worker, created later inside viewModelScope, can use
 * the Application as its context instead of an activity.
 */
class ThemeShowAdViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One worker per flow. loadInterstitialAd, loadShowAd, loadRewardAd and showSettingInsertAd
     * each write one, and onCleared destroys all of them.
     */
    private var rewardAdWorker: AdWorker? = null
    private var callbackAdWorker: AdWorker? = null
    private var showAdWorker: AdWorker? = null

    // set默认插屏广告
    private var settingAdWorker: AdWorker? = null

    /**
     * Holds a tip view built on the top activity while an interstitial or reward ad is on screen.
     * It is dismissed and nulled on close.
     */
    @SuppressLint("StaticFieldLeak")
    private var adTipView: RewardVideoAdTipView? = null

    /**
     * 10 * 1000 = 10000 ms that showSettingInsertAd waits before loading.
     */
    private var delayMillis = 10 * 1000L // 延迟时间，毫秒

    /**
     * onLoaded runs before show. onFinished runs on load failure, show failure, close, or at once
     * when ads are disabled. If the activity is already finishing when the ad loads, neither
     * lambda is called.
     */
    fun loadInterstitialAd(
        activity: Activity,
        scene: Int,
        onLoaded: () -> Unit,
        onFinished: () -> Unit
    ) {
        // 加载回调插屏广告
        callbackAdWorker?.destroy()
        // Scene 7 uses its own request id, and every other scene shares the second one.
        callbackAdWorker = AdLoader2.createAdWorker(activity, SceneAdRequest(
            StringDecryptor.decrypt(
                if (scene == 7) "" else ""
            )),
            null,
            object : AdEventListener() {
                override fun onAdLoaded() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        return
                    }
                    onLoaded()
                    callbackAdWorker?.run {
                        if (EventTracker.isAdEnabled() && !activity.isDestroyed && !activity.isFinishing) {
                            show(activity)
                        }
                    }
                }

                override fun onAdFailed(msg: String?) {
                    onFinished()
                }

                override fun onAdShowed() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        return
                    }

                    // Scenes 3 to 7 each pick their own tip text, and any other scene gets an
                    // empty tip.
                    val tip = when (scene) {
                        3 -> StringDecryptor.decrypt("")
                        4 -> StringDecryptor.decrypt("")
                        5 -> StringDecryptor.decrypt("")
                        6 -> StringDecryptor.decrypt("")
                        7 -> StringDecryptor.decrypt("")
                        else -> ""
                    }
                    // Built on whichever activity is on top when the ad shows, which may differ
                    // from the activity passed in.
                    adTipView = RewardVideoAdTipView(ActivityUtils.getTopActivity())
                    adTipView?.showTip(tip, false)

                    // For example, scene 3 chains the settings insert ad, but scene 7 does not.
                    if (scene != 7) {
                        showSettingInsertAd()
                    }
                }

                // Dismisses and releases the tip before handing control back to the caller.
                override fun onAdClosed() {
                    adTipView?.dismiss()
                    adTipView = null
                    onFinished()
                }

                override fun onAdShowFailed() {
                    onFinished()
                }
            })
        callbackAdWorker?.run {
            if (EventTracker.isAdEnabled()) {
                load()
            } else {
                onFinished()
            }
        }
    }

    /**
     * Every end of this flow calls onAdFinished on the config service: load failure, either
     * show-failure overload, close, or ads disabled. If getAdConfigService() returns null, nobody
     * is notified.
     */
    fun loadShowAd(activity: Activity, from: Int = 3) {
        val adConfigService = ConfigManager.getInstance().getAdConfigService()

        // 加载展示广告
        showAdWorker?.destroy()
        showAdWorker = AdLoader2.createAdWorker(activity, SceneAdRequest(
            StringDecryptor.decrypt(
                if (from == 7) "" else ""
            )),
            null,
            object : AdEventListener() {
                override fun onAdLoaded() {
                    showAdWorker?.run {
                        if (EventTracker.isAdEnabled() && !activity.isDestroyed && !activity.isFinishing) {
                            show(activity)
                        }
                    }
                }

                // Both onAdShowFailed overloads end the flow the same way.
                override fun onAdShowFailed(info: ErrorInfo?) {
                    adConfigService?.onAdFinished(activity)
                }

                override fun onAdClosed() {
                    adConfigService?.onAdFinished(activity)
                }

                override fun onAdFailed(msg: String?) {
                    adConfigService?.onAdFinished(activity)
                }

                override fun onAdShowFailed() {
                    adConfigService?.onAdFinished(activity)
                }
            })
        showAdWorker?.run {
            if (EventTracker.isAdEnabled()) {
                load()
            } else {
                adConfigService?.onAdFinished(activity)
            }
        }
    }

    /**
     * Loads a reward ad only when from is 5 or differs from 5 by a multiple of ten. For example,
     * 15 gives (15 - 5) % 10 = 0 and loads, while 10 gives 5 and skips. A value of 0 returns
     * first.
     */
    fun loadRewardAd(from: Int, activity: Activity) {
        if (EventTracker.isAdEnabled()) {
            if (from == 0) {
                return
            }
            if (from == 5 || (from - 5) % 10 == 0) {
                rewardAdWorker = AdLoader2.createAdWorker(activity, SceneAdRequest(
                    StringDecryptor.decrypt("")),
                    null,
                    object : AdEventListener() {
                        override fun onAdLoaded() {
                            rewardAdWorker?.run {
                                if (EventTracker.isAdEnabled() && !activity.isDestroyed && !activity.isFinishing) {
                                    show(activity)
                                }
                            }
                        }

                        // Passes true to showTip, where the interstitial flow passes false.
                        override fun onAdShowed() {
                            adTipView = RewardVideoAdTipView(ActivityUtils.getTopActivity())
                            adTipView?.showTip(StringDecryptor.decrypt(""), true)
                        }

                        override fun onAdClosed() {
                            adTipView?.dismiss()
                            adTipView = null
                        }
                    })
                rewardAdWorker?.run {
                    if (EventTracker.isAdEnabled()) {
                        load()
                    }
                }
            }
        }
    }

    /**
     * The previous settings worker is destroyed before a new one is created. Creation, the wait
     * and the load all run in viewModelScope, so clearing the view model cancels a pending load.
     */
    private fun showSettingInsertAd() {
        settingAdWorker?.destroy()
        viewModelScope.launch {
            settingAdWorker = AdLoader2.createAdWorker(getApplication<Application>(), SceneAdRequest(
                StringDecryptor.decrypt("")),
                null,
                object : AdEventListener() {
                    override fun onAdLoaded() {
                        settingAdWorker?.run {
                            // Shows on the activity that is on top at load time, because no
                            // activity is captured here.
                            val activity = ActivityUtils.getTopActivity()
                            if (EventTracker.isAdEnabled() && !activity.isDestroyed && !activity.isFinishing) {
                                show(activity)
                            }
                        }
                    }
                })
            // Delays the load by delayMillis after the worker is created. For example, the
            // settings ad starts loading about 10 s after the interstitial showed.
            EventTracker.delay(delayMillis)
            settingAdWorker?.run {
                if (EventTracker.isAdEnabled()) {
                    load()
                }
            }
        }
    }

    /**
     * Drops the tip view reference without dismissing it, then destroys every worker so no
     * listener keeps an activity alive.
     */
    override fun onCleared() {
        super.onCleared()
        adTipView = null
        settingAdWorker?.destroy()
        showAdWorker?.destroy()
        rewardAdWorker?.destroy()
        callbackAdWorker?.destroy()
    }
}
