/*
 * Drives the new-user guide. startGuide fetches a remote config on the IO dispatcher and turns its
 * function-type codes into process-wide flags. LiveDataBus events then carry control from the
 * config result, to a choice between two guide branches, to a chain of guide steps. Flags that
 * must outlive the process are kept in MmkvStore under decrypted keys; the rest are in-memory
 * companion fields. Only the first startGuide call on an instance registers the bus observers and
 * starts the fetch; later calls reuse the flags already set and pick a branch directly.
 */
package com.quavafen.callmodule.guide

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import callshow.common.bean.TablePlaqueConfigBean
import callshow.common.function.permission.notification.ViewVisibilityHelper
import callshow.common.util.ext.startOfDayMillis
import com.obraren.tool.core.bus.LiveDataBus
import com.obraren.tool.network.ApiParams
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.MmkvStore
import com.quavafen.callshow.StringDecryptor
import java.util.Calendar
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import unnamed.ActivityGuideStep
import unnamed.AdStepTask
import unnamed.CalendarGuideStep
import unnamed.ChainedStep
import unnamed.EventTracker
import unnamed.LifecycleGuideStep
import unnamed.NetRequestBuilder
import unnamed.RequestBuilder

/**
 * 引导统一管理器
 */
class GuideManager {

    /**
     * Companion state is shared by every GuideManager instance for the whole process; the plain
     * fields reset on restart, while the MmkvStore accessors below persist.
     */
    companion object{

        /**
         * Observed by startGuide's first observer; guideFinished posts to it once the config
         * request ends.
         */
        @JvmField
        val busEventKey: String = com.quavafen.callshow.StringDecryptor.decrypt("")
        /**
         * Set by config codes: 1 for 600, 2 for 601, Int.MAX_VALUE for 602; stays 0 until one of
         * them arrives.
         */
        private var popupLimit: Int = 0
        private var localGuideEnabled: Boolean = false
        private var serverGuideEnabled: Boolean = false
        /**
         * Picks which branch check runs first; code 501 sets it false and 500 sets it back to
         * true.
         */
        private var firstRunEnabled: Boolean = true
        private var configReady: Boolean = false
        private var fixedGuideEnabled: Boolean = false
        /**
         * Gate consumed by startGuide. It starts true, so the first call goes ahead even when
         * isAppStart is false; after that only an app-start call or setPendingStart(true) reopens
         * it.
         */
        private var pendingStart: Boolean = true

        fun setFixedGuideEnabled(newValue: Boolean) {
            fixedGuideEnabled = newValue
        }

        fun setConfigReady(newValue: Boolean) {
            configReady = newValue
        }

        fun setGuideFinished(newValue: Boolean) {
            guideFinished = newValue
        }

        fun setPendingStart(newValue: Boolean) {
            pendingStart = newValue
        }

        /**
         * In-memory flag, separate from the persisted value that isGuideFinished reads and
         * saveGuideFinished writes.
         */
        private var guideFinished: Boolean = true

        fun getFirstRunEnabled(): Boolean {
            return firstRunEnabled
        }

        fun getPopupLimit(): Int {
            return popupLimit
        }

        fun getServerGuideEnabled(): Boolean {
            return serverGuideEnabled
        }

        fun getFixedGuideEnabled(): Boolean {
            return fixedGuideEnabled
        }

        fun getConfigReady(): Boolean {
            return configReady
        }

        fun getGuideFinished(): Boolean {
            return guideFinished
        }

        /**
         * Observed by startGuide's second observer, which builds the step chain; the branch checks
         * post to it when their persisted flags pass.
         */
        @JvmField
        val busEventKeyStart: String = com.quavafen.callshow.StringDecryptor.decrypt("")

        @JvmStatic
        fun postGuideEvent() {
            LiveDataBus.postString(com.quavafen.callshow.StringDecryptor.decrypt(""), "")
        }

        fun setLastGuideTime(times: Long) {
            MmkvStore.putLong(com.quavafen.callshow.StringDecryptor.decrypt(""), times)
        }

        fun isOnboardingEnabled(): Boolean {
            return MmkvStore.getBoolean(com.quavafen.callshow.StringDecryptor.decrypt(""), false)
        }

        fun isFirstRunEnabled(): Boolean {
            return getFirstRunEnabled()
        }

        fun isGuideFinished(): Boolean {
            return MmkvStore.getBoolean(com.quavafen.callshow.StringDecryptor.decrypt(""), false)
        }

        fun savePopupLimit(num:Int){
            MmkvStore.putInt(com.quavafen.callshow.StringDecryptor.decrypt(""), num)
        }
        fun getSavedPopupLimit(): Int {
            return MmkvStore.getInt(com.quavafen.callshow.StringDecryptor.decrypt(""), 0)
        }

        fun isServerGuideEnabled(): Boolean {
            return getServerGuideEnabled()
        }

        /**
         * This flag and those read by isGuideFinished, isOnboardingEnabled and
         * isSecondaryGuideEnabled default to false when never written. On a fresh install every
         * branch check therefore fails and opens a page through ViewVisibilityHelper instead of
         * posting the start event.
         */
        fun isFirstGuideEnabled(): Boolean {
            return MmkvStore.getBoolean(com.quavafen.callshow.StringDecryptor.decrypt(""), false)
        }

        /**
         * Returns 0 when never saved, so buildGuideChain then treats the guide as not yet run
         * today.
         */
        fun getLastGuideTime(): Long {
            return MmkvStore.getLong(com.quavafen.callshow.StringDecryptor.decrypt(""), 0L)
        }

        fun setFixedGuideFlag(enabled: Boolean) {
            setFixedGuideEnabled(enabled)
        }

        fun isSecondaryGuideEnabled(): Boolean {
            return MmkvStore.getBoolean(com.quavafen.callshow.StringDecryptor.decrypt(""), false)
        }

        fun saveGuideFinished(finished: Boolean) {
            MmkvStore.putBoolean(com.quavafen.callshow.StringDecryptor.decrypt(""), finished)
        }

        fun setPopupLimit(limit: Int) {
            popupLimit = limit
        }

        fun isConfigReady(): Boolean {
            return getConfigReady()
        }

        fun isHomeBackShowNewUser(): Boolean {
            return getServerGuideEnabled()
        }

        fun isHomeNotSetShow(): Boolean {
            return localGuideEnabled
        }

        /** The new-user video has shown: the first guide step is done. */
        fun setShowNewUserVideo() {
            MmkvStore.putBoolean(com.quavafen.callshow.StringDecryptor.decrypt(""), true)
        }

        /** The splash ad opened by the guide has closed: the guide goes on. */
        @JvmStatic
        fun onLaunchAdFinished() {
            postGuideEvent()
        }
    }

    /**
     * Per instance: true until the first startGuide call that passes both gates, and only that
     * call registers the observers and fetches config.
     */
    private var firstGuide: Boolean = true

    /**
     * If both persisted first-guide flags are set, it hands over to tryShowCinemaGuide when
     * firstRunEnabled is true and otherwise posts the start event; if not, it opens a page. The
     * mutual calls end after one hop, because each method calls the other only under opposite
     * values of firstRunEnabled, which neither changes.
     */
    private fun tryShowGuide(){
        val flag = isFirstGuideEnabled()
        if (flag && isGuideFinished()) {
            if(firstRunEnabled){
                tryShowCinemaGuide()
            }else {
                LiveDataBus.postString(com.quavafen.callmodule.guide.GuideManager.Companion.busEventKeyStart, "")
            }
        } else {
            ViewVisibilityHelper.open(com.quavafen.callshow.StringDecryptor.decrypt(""))
        }
    }
    /**
     * Mirror of tryShowGuide for the secondary flags. With firstRunEnabled true it posts the start
     * event itself, so a call from tryShowGuide never comes back. With it false it defers to
     * tryShowGuide, which then posts or opens without calling back.
     */
    private fun tryShowCinemaGuide(){
        val flag = isSecondaryGuideEnabled()
        if (flag && isOnboardingEnabled()) {
            if(!firstRunEnabled){
                tryShowGuide()
            }else {
                LiveDataBus.postString(com.quavafen.callmodule.guide.GuideManager.Companion.busEventKeyStart, "")
            }
        } else {
            ViewVisibilityHelper.openWithExtras(com.quavafen.callshow.StringDecryptor.decrypt(""), com.quavafen.callshow.StringDecryptor.decrypt("") to true)
        }
    }

    /**
     * Used on repeat startGuide calls, when the observers already exist. The server guide takes
     * precedence over the local guide, which takes precedence over the default order. For example,
     * serverGuideEnabled true with both first-guide flags set posts the start event at once,
     * whatever localGuideEnabled is.
     */
    private fun runGuideByState() {
        val serverFlag = com.quavafen.callmodule.guide.GuideManager.Companion.getServerGuideEnabled()
        if (serverFlag) {
            if (isFirstGuideEnabled() && isGuideFinished()) {
                LiveDataBus.postString(com.quavafen.callmodule.guide.GuideManager.Companion.busEventKeyStart, "")
            } else {
                ViewVisibilityHelper.open(com.quavafen.callshow.StringDecryptor.decrypt(""))
            }
        } else if (com.quavafen.callmodule.guide.GuideManager.Companion.localGuideEnabled) {
            if (isSecondaryGuideEnabled() && isOnboardingEnabled()) {
                LiveDataBus.postString(com.quavafen.callmodule.guide.GuideManager.Companion.busEventKeyStart, "")
            } else {
                ViewVisibilityHelper.openWithExtras(com.quavafen.callshow.StringDecryptor.decrypt(""), com.quavafen.callshow.StringDecryptor.decrypt("") to true)
            }
        } else {
           if(firstRunEnabled){ //默认引导走流程
               tryShowGuide()
          }else{ //默认引导走流程
               tryShowCinemaGuide()
           }
        }
    }

    fun startGuide(lifecycleOwner: LifecycleOwner,isAppStart:Boolean) {
        com.quavafen.callshow.StringDecryptor.decrypt("")
        com.quavafen.callshow.StringDecryptor.decrypt("") + isAppStart
         // An app-start call reopens the gate even if an earlier call closed it.
         if(isAppStart){
            pendingStart = true
        }
        // Checked before pendingStart is consumed, so a refused call leaves the gate open for the
        // next attempt.
        val boolTime = EventTracker.canStartGuide()
        if(!boolTime) return
        if (!pendingStart) return

        // Closed before any work, so later calls do nothing until the gate is reopened.
        pendingStart = false
        if (firstGuide) {
            firstGuide = false
            // The fetch runs off the main thread; its callbacks post busEventKey, which the first
            // observer below handles.
            lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                getConfigByNetAndStartGuide()
            }
            LiveDataBus.observeString(com.quavafen.callmodule.guide.GuideManager.Companion.busEventKey, lifecycleOwner, { _: String? ->
                if (firstRunEnabled) tryShowCinemaGuide() else tryShowGuide()
            })
            // The cast needs the LifecycleOwner to be an Activity, or it throws
            // ClassCastException.
            LiveDataBus.observeString(com.quavafen.callmodule.guide.GuideManager.Companion.busEventKeyStart, lifecycleOwner, { _: String? ->
                buildGuideChain(lifecycleOwner as Activity)
            })
        } else {
           runGuideByState()
        }
    }

    /**
     * A null or empty list leaves every flag unchanged. Codes only set flags and never clear them,
     * except that 500 and 501 toggle firstRunEnabled. Later entries win, so [600, 602] ends with
     * popupLimit = Int.MAX_VALUE and [501, 500] leaves firstRunEnabled true.
     */
    private fun applyConfigFlags(list: MutableList<TablePlaqueConfigBean>?){
        if (list != null && list.isNotEmpty()) {
            for (model: TablePlaqueConfigBean in list) {
                when (model.functionType) {
                    500 -> { firstRunEnabled = true }
                    501 -> { firstRunEnabled = false  }
                    502 -> { serverGuideEnabled = true  }
                    503 -> { localGuideEnabled = true  }
                    504 -> { fixedGuideEnabled = true  }
                    600 -> { configReady = true; popupLimit = 1 }
                    601 -> { configReady = true; popupLimit = 2 }
                    602 -> { configReady = true; popupLimit = Int.MAX_VALUE }
                    else -> { /* 忽略 */ }
                }
            }
        }
    }

    private fun buildGuideChain(context: Activity){
        val lastTime = getLastGuideTime()
        // True when the saved time is less than startOfDayMillis for the current Calendar, which
        // includes the 0 returned for a time never saved.
        val isopentoday = lastTime < startOfDayMillis(Calendar.getInstance())
        // The lifecycle step heads the chain in both orders and the activity step always ends it;
        // only the calendar and ad steps swap places.
        val ens = LifecycleGuideStep(context as LifecycleOwner)
        val adEntry: ChainedStep = AdStepTask(context)
        val calendar: ChainedStep = CalendarGuideStep(context, isopentoday)
        val desktophelper: ChainedStep = ActivityGuideStep(context)
        // 今日尚未引导过时日历步骤排在广告步骤之前
        if(isopentoday){
            ens.setNext(calendar)
            calendar.setNext(adEntry)
            adEntry.setNext(desktophelper)
        }else{
            ens.setNext(adEntry)
            adEntry.setNext(calendar)
            calendar.setNext(desktophelper)
        }
        // Starts the chain from its head step.
        ens.execute()
    }

    /** The guide config has been fetched (or failed): go on with the guide. */
    private fun guideFinished() {
        // Posted on both success and failure, so a failed fetch still moves the guide on, with the
        // flags at their defaults or earlier values.
        LiveDataBus.postString(busEventKey, "")
    }

    /**
     * Results come back only through the IResponse callback, and both outcomes end in
     * guideFinished.
     */
    fun getConfigByNetAndStartGuide() {
        val requestBuilder: RequestBuilder = ApiParams.newUrlRequest(
            ApiParams.appendBaseUrl(StringDecryptor.decrypt("WVxZVBtATFVDG15WRE5fUF0fUkZEHFhdQXBZQ1sZSlZCbFdRVFVjWkxCQ111XFZWWlE="))
        )

        (requestBuilder as NetRequestBuilder).request(object : IResponse<MutableList<TablePlaqueConfigBean>> {

            override fun onFailure(code: String?, msg: String?) {
                val logMsg = StringDecryptor.decrypt("xLa734ud3I+S0Kyc3raB1rem1pKc24KdFg==") + msg
                guideFinished()
            }


            // A null response makes applyConfigFlags a no-op, and the guide still continues.
            override fun onSuccess(response: MutableList<TablePlaqueConfigBean>?) {
                val guideConfig = response as MutableList<TablePlaqueConfigBean>?
                applyConfigFlags(guideConfig)
                guideFinished()
            }
        })
    }

}
