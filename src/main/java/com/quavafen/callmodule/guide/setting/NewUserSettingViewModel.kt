/*
 * A ViewModel for a new-user guide screen that fetches a theme, runs a countdown into a reward ad,
 * and then either starts call-show setting or closes the activity. getSingleData fetches
 * categories on the IO dispatcher and passes the first theme of the chosen category to
 * handleThemeList, which stores it and posts it to themeLiveData. The countdown's finish block
 * calls loadAndShowRewardAd; closing or failing that ad runs startSettingCallShow, which reports
 * its result through setThemeLiveData. setOldUser should be called first, since isOldUser picks
 * the ad scene, the bus message in closeActivity and the theme path.
 */
package com.quavafen.callmodule.guide.setting

import android.annotation.SuppressLint
import android.app.Application
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callshow.common.util.Preference
import callshow.common.util.ext.countDown
import callshow.common.view.RewardVideoAdTipView
import com.blankj.utilcode.util.ActivityUtils
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.guide.GuideManager
import com.quavafen.callmodule.guide.SettingCallShowManager
import com.quavafen.callmodule.repository.ThemeDataRepository
import com.quavafen.callmodule.repository.ThemeRequestData
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.core.bus.LiveDataBus
import com.obraren.tool.utils.MmkvStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.quavafen.callmodule.util.AdLoader2
import unnamed.AnalyticsEvents
import unnamed.EventTracker
import java.util.concurrent.atomic.AtomicBoolean

class NewUserSettingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built on whatever activity is on top when the reward ad shows; it is dismissed and dropped
     * on ad close, and dropped again in onCleared.
     */
    @SuppressLint("StaticFieldLeak")
    private var rewardTipView: RewardVideoAdTipView? = null

    /**
     * Stays false until setOldUser is called.
     */
    private var isOldUser = false
    private var rewardAd: AdWorker? = null
    /**
     * Set by showFirstRewardAd; secondRewardAd holds the banner worker from showBanner, and
     * interstitialAd holds the worker from showSecondRewardAd.
     */
    private var firstRewardAd: AdWorker? = null
    private var secondRewardAd: AdWorker? = null
    private var interstitialAd: AdWorker? = null

    val themeRepository = ThemeDataRepository()

    private val mutableThemeLiveData = MutableLiveData<ThemeData>()
    /**
     * The value comes from handleThemeList via postValue, so the IO coroutine in getSingleData can
     * publish it.
     */
    val themeLiveData = mutableThemeLiveData as LiveData<ThemeData>

    /**
     * The persisted page has a default of 1. page is the next page computed in memory, and -1
     * means none has been computed yet; onAdShowed copies page into pageValue only when it is not
     * -1.
     */
    private var pageValue by Preference(StringDecryptor.decrypt(""), 1)
    private var page = -1

    /**
     * Requests the stored page of the category. It then sets the next page to pageValue + 1 while
     * page is below the reported total, and to 1 otherwise. For example, on the first call page is
     * -1, so with pageValue 3 and total 5 page becomes 4. A thrown request leaves page unchanged
     * and hands the callback an empty list.
     */
    private suspend fun loadOldUserThemeData(cateId: Int, onThemesLoaded: (list: List<ThemeData>) -> Unit) {
        try {
            val data = ThemeRequestData(
                cateId,
                false,
                pageValue,
                1,
                1,
                2
            )

            val requestBean = themeRepository.autoChangeUrlToRequestTheme(data)

            // the counter is compared, the stored page is advanced
            page = if (page < requestBean.total) {
                pageValue + 1
            } else {
                1
            }

            onThemesLoaded.invoke(requestBean.list)
        } catch (e: Exception) {
            onThemesLoaded.invoke(arrayListOf())
        }
    }

    /**
     * Always requests page 1 with fixed arguments and keeps no page state; any exception yields an
     * empty list.
     */
    private suspend fun loadThemeData(cateId: Int, onThemesLoaded: (list: List<ThemeData>) -> Unit) {
        try {
            val data = ThemeRequestData(
                cateId,
                true,
                1,
                1,
                1,
                1
            )

            val requestBean = themeRepository.autoChangeUrlToRequestTheme(data)
            onThemesLoaded.invoke(requestBean.list)
        } catch (e: Exception) {
            onThemesLoaded.invoke(arrayListOf())
        }
    }

    /**
     * Created on first access and fed by the startSettingCallShow callback.
     */
    val setThemeLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    fun setOldUser(isOldUser: Boolean) {
        this.isOldUser = isOldUser
    }

    fun showBanner(viewGroup: ViewGroup) {
        secondRewardAd = AdLoader2.loadBannerAd(getApplication(), StringDecryptor.decrypt(""), viewGroup)
    }

    /**
     * Passes 4 and both callbacks to countDown in viewModelScope and keeps the returned job so
     * cancelCountDown can stop it.
     */
    fun startCountDown(
        activity: FragmentActivity,
        pageName: String,
        updateTips: (str: Int) -> Unit,
        onFinish: () -> Unit
    ) {
        countDownJob = countDown(4, updateTips, {
            // The compare-and-set sends the tracking event only when the flag was still false, so
            // it fires at most once and not at all after cancelCountDown. onFinish and the reward
            // ad run either way.
            if (isCancelled.compareAndSet(false, true)) {
                AnalyticsEvents.trackPopClick(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    pageName
                )
            }
            onFinish()
            loadAndShowRewardAd(activity)
        }, viewModelScope)
    }

    /**
     * Shared by the countdown finish block and cancelCountDown, and never reset to false.
     */
    private val isCancelled = AtomicBoolean(false)

    private var countDownJob: Job? = null

    /**
     * Every outcome (load failure, either show failure, close) ends in closeActivity, so the
     * screen finishes whatever the ad does.
     */
    fun showFirstRewardAd(activity: FragmentActivity) {
        firstRewardAd = AdLoader2.loadAd(activity, StringDecryptor.decrypt(""), object : AdLoader2.AdLoadCallback {
            override fun onAdFailed(msg: String?) {
                closeActivity(activity)
            }

            override fun onAdShowFailed() {
                closeActivity(activity)
            }

            override fun onAdShowFailed(error: ErrorInfo?) {
                closeActivity(activity)
            }

            override fun onAdClosed() {
                closeActivity(activity)
            }
        })
    }

    /**
     * 取消定时
     */
    fun cancelCountDown() {
        // The flag is set before the job is cancelled, so a finish block that still runs skips the
        // tracking call.
        isCancelled.set(true)
        countDownJob?.cancel()
    }

    /**
     * For old users the GuideManager checks run in order, and isHomeBackShowNewUser wins over
     * isHomeNotSetShow. New users get a single message. Every path posts an empty payload and then
     * finishes the activity.
     */
    fun closeActivity(activity: FragmentActivity) {
        val configHelper = GuideManager

        if (isOldUser) {
            if (configHelper.isHomeBackShowNewUser()) {
                LiveDataBus.postString(StringDecryptor.decrypt(""), "")
            } else if (configHelper.isHomeNotSetShow()) {
                LiveDataBus.postString(StringDecryptor.decrypt(""), "")
            } else {
                LiveDataBus.postString(StringDecryptor.decrypt(""), "")
            }
        } else {
            LiveDataBus.postString(StringDecryptor.decrypt(""), "")
        }
        activity.finish()
    }

    /**
     * Same outcome handling as showFirstRewardAd: every callback closes the activity.
     */
    fun showSecondRewardAd(activity: FragmentActivity) {
        interstitialAd = AdLoader2.loadAd(activity, StringDecryptor.decrypt(""), object : AdLoader2.AdLoadCallback {
            override fun onAdFailed(msg: String?) {
                closeActivity(activity)

            }

            override fun onAdShowFailed() {
                closeActivity(activity)
            }

            override fun onAdShowFailed(error: ErrorInfo?) {
                closeActivity(activity)
            }

            override fun onAdClosed() {
                closeActivity(activity)
            }
        })
    }

    /**
     * The safe calls skip any worker that was never created.
     */
    override fun onCleared() {
        super.onCleared()
        rewardTipView = null
        rewardAd?.destroy()
        firstRewardAd?.destroy()
        secondRewardAd?.destroy()
        interstitialAd?.destroy()
    }

    fun loadAndShowRewardAd(activity: FragmentActivity) {
        // This flag is written before the ad is even created, so it is stored whether or not the
        // ad loads.
        MmkvStore.putBoolean(StringDecryptor.decrypt(""), true)
        // The scene id depends on isOldUser; the listener below drives the rest of the flow.
        rewardAd = AdLoader2.createAdWorker(
            getApplication(), SceneAdRequest(
                StringDecryptor.decrypt(
                    if (isOldUser) {
                        "FQMGCwY="
                    } else {
                        "FQMGCwA="
                    }
                )
            ), null, object : AdEventListener {

                override fun onAdShowed() {
                    // Old users only get a flag written. For new users the next page is committed,
                    // and the popup time and count are recorded.
                    if (isOldUserFlag()) {
                        MmkvStore.putBoolean(StringDecryptor.decrypt(""), true)
                    } else {
                        // 设置第多少次弹
                        if (page != -1) {
                            pageValue = page
                        }
                        val cfg = GuideManager
                        val currentTimeMillis = System.currentTimeMillis()

                        // 记录下弹出时间
                        MmkvStore.putLong(StringDecryptor.decrypt(""), currentTimeMillis)

                        // 记录下弹出次数
                        cfg.setPopupLimit(cfg.getPopupLimit() + 1)
                    }

                    rewardTipView = RewardVideoAdTipView(ActivityUtils.getTopActivity())
                    rewardTipView?.showTip(StringDecryptor.decrypt(""), true)
                }

                override fun onAdLoaded() {
                    rewardAd?.let {
                        // canShowAd is checked again after loading, and the activity must still be
                        // alive before show is called.
                        if (EventTracker.canShowAd() && !activity.isDestroyed && !activity.isFinishing) {
                            it.show(activity)
                        }
                    }
                }

                // The tip view is dismissed before setting starts so it does not stay over the
                // next step.
                override fun onAdClosed() {
                    rewardTipView?.dismiss()
                    rewardTipView = null

                    startSettingCallShow(activity)

                }

                // A failed load still moves on to call-show setting, so the guide continues
                // without the ad.
                override fun onAdFailed(msg: String?) {
                    startSettingCallShow(activity)
                }
            })

        // When canShowAd is false the worker is created but not loaded, so none of the listener
        // callbacks run.
        if (EventTracker.canShowAd()) {
            rewardAd?.load()
        }
    }


    /**
     * Only the first theme is used. An empty list, including one from a failed request, leaves
     * both the current theme and the LiveData unchanged.
     */
    private fun handleThemeList(list: List<ThemeData>) {
        if (list.isNotEmpty()) {
            SettingCallShowManager.setCurrentTheme2(list[0])
            mutableThemeLiveData.postValue(list[0])
        }
    }

    fun startSettingCallShow(activity: FragmentActivity) {
        SettingCallShowManager.startSettingCallShow(activity) {
            setThemeLiveData.postValue(it)
        }
    }

    fun isOldUserFlag(): Boolean {
        return isOldUser
    }

    /**
     * Categories are reversed, so the old-user branch uses the last category the repository
     * returned. The other branch loads the first category whose name matches the decrypted string,
     * and loads nothing if none matches.
     */
    private fun getSingleData() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = themeRepository.autoChangeUrlToRequestCategory(1).reversed()

            if (list.isNotEmpty()) {
                if (!isOldUserFlag()) {
                    list.firstOrNull { it.name == StringDecryptor.decrypt("") }?.let {
                        loadOldUserThemeData(it.id) { list ->
                            handleThemeList(list)
                        }
                    }
                } else {
                    loadThemeData(list[0].id) { list ->
                        handleThemeList(list)
                    }
                }
            }
        }
    }

}
