/*
 * Runs a new-user unlock flow: a countdown, then a reward ad, then a second ad whose end marks the
 * flow finished. startCountDown runs the countDown helper in viewModelScope, and its finish calls
 * startUnlockAd, which callers may also invoke directly. The reward ad's listener shows the ad on
 * the top activity and a tip view while it plays, then on close or any failure calls
 * loadPreloadAd. loadPreloadAd posts unlocked and loads a second worker whose UnlockAdListener
 * reports back through onUnlockAdFinished, which posts countDownFinished. The flag unlockStarted
 * is shared by cancelCountDown, startUnlockAd and the countdown finish.
 */
package com.quavafen.callmodule.guide.unlock

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callshow.common.util.ext.countDown
import callshow.common.view.RewardVideoAdTipView
import com.blankj.utilcode.util.ActivityUtils
import com.quavafen.callmodule.guide.GuideManager
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.utils.MmkvStore
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdConfig
import com.quavafen.callmodule.util.AdLoader2 as AdWorkerFactory
import unnamed.AnalyticsEvents

class NewUserUnlockViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Kept so startUnlockAd and cancelCountDown can stop the running countdown; replaced on each
     * startCountDown.
     */
    private var countDownJob: Job? = null

    /**
     * Read by UnlockAdListener, which shows this worker once it has loaded.
     */
    internal var preloadAdWorker: AdWorker? = null
        private set

    private var rewardAdWorker: AdWorker? = null

    /**
     * Built from the top activity when the reward ad shows; dismissed and cleared when it closes.
     */
    @SuppressLint("StaticFieldLeak")
    private var rewardTipView: RewardVideoAdTipView? = null

    /**
     * The countdown finish tracks its analytics event only if compareAndSet finds this still
     * false, so a prior startUnlockAd or cancelCountDown suppresses it.
     */
    private val unlockStarted = AtomicBoolean(false)

    private val unlockedState = MutableLiveData(false)
    val unlocked: LiveData<Boolean>
        get() = unlockedState

    private val countDownFinishedState = MutableLiveData(false)
    val countDownFinished: LiveData<Boolean>
        get() = countDownFinishedState

    /**
     * Unlocked is posted before the worker is even created, so observers see it whether or not the
     * second ad loads; with ads disabled the worker is built but never loaded, so its listener
     * never fires.
     */
    private fun loadPreloadAd() {
        unlockedState.postValue(true)
        preloadAdWorker = AdWorkerFactory.createAdWorker(
            getApplication<Application>(),
            SceneAdRequest(StringDecryptor.decrypt("")),
            null,
            UnlockAdListener(this))
        preloadAdWorker?.let { worker ->
            if (AdConfig.isAdEnabled()) {
                worker.load()
            }
        }
    }

    /**
     * postValue lets ad SDK callbacks on any thread update the value.
     */
    private fun notifyCountDownFinished() {
        countDownFinishedState.postValue(true)
    }

    internal fun onUnlockAdFinished() {
        notifyCountDownFinished()
    }

    /**
     * Stops the countdown and stores a flag before building the reward worker; every close or
     * failure callback of that worker leads into loadPreloadAd.
     */
    fun startUnlockAd() {
        unlockStarted.set(true)

        countDownJob?.cancel()
        MmkvStore.putBoolean(StringDecryptor.decrypt(""), true)

        for (i in 0 until 10) {

        }
        StringDecryptor.decrypt("")

        rewardAdWorker = AdWorkerFactory.createAdWorker(
            getApplication<Application>(),
            SceneAdRequest(StringDecryptor.decrypt("")),
            null,
            object : AdEventListener() {
                override fun onAdLoaded() {
                    StringDecryptor.decrypt("")
                    rewardAdWorker?.let { worker ->
                        val activity = ActivityUtils.getTopActivity()
                        // The ad is shown only when ads are enabled and the top activity is
                        // neither destroyed nor finishing.
                        if (AdConfig.isAdEnabled() && !activity.isDestroyed && !activity.isFinishing) {
                            worker.show(activity)
                        }
                    }
                }

                override fun onAdShowed() {
                    StringDecryptor.decrypt("")
                    // The guide is marked finished when the ad appears, not when it closes.
                    GuideManager.saveGuideFinished(true)
                    rewardTipView = RewardVideoAdTipView(ActivityUtils.getTopActivity())
                    rewardTipView?.showTip(StringDecryptor.decrypt(""), true)
                }

                override fun onAdClosed() {
                    StringDecryptor.decrypt("")
                    rewardTipView?.dismiss()
                    rewardTipView = null
                    // Close and all three failure callbacks below take this same path, so unlocked
                    // is posted whatever the reward ad's outcome.
                    loadPreloadAd()
                }

                override fun onAdFailed(msg: String?) {
                    StringDecryptor.decrypt("") + msg
                    loadPreloadAd()
                }

                override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                    StringDecryptor.decrypt("") + errorInfo?.message
                    loadPreloadAd()
                }

                override fun onAdShowFailed() {
                    StringDecryptor.decrypt("")
                    loadPreloadAd()
                }
            }
        )
        // With ads disabled, loadPreloadAd only posts unlocked without loading, so
        // onUnlockAdFinished is called here to post countDownFinished directly.
        rewardAdWorker?.let { worker ->
            if (AdConfig.isAdEnabled()) {
                worker.load()
            } else {
                loadPreloadAd()
                onUnlockAdFinished()
            }
        }

        for (i in 0 until 10) {

        }
    }

    fun cancelCountDown() {
        // Marking the flow started keeps the countdown-finish analytics event from being tracked
        // later.
        unlockStarted.set(true)
        countDownJob?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        rewardTipView = null
        // The tip view reference is dropped without dismiss; both workers are destroyed.
        rewardAdWorker?.destroy()
        preloadAdWorker?.destroy()
    }

    fun startCountDown(onTick: (Int) -> Unit, onFinish: () -> Unit) {
        // onFinish runs before startUnlockAd; viewModelScope ties the countdown to this
        // ViewModel's lifetime.
        countDownJob = countDown(5,
            onTick,
            {
                if (unlockStarted.compareAndSet(false, true)) {
                    AnalyticsEvents.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                }
                onFinish()
                startUnlockAd()
            },
            viewModelScope
        )
    }
}
