/*
 * Decides, on each back press of an activity, whether to load an ad or show a press-again toast,
 * and returns whether the press should go through. handleBackPressed asks shouldShowAd, which
 * reads a stored AdShowCount and a first recorded time from MmkvStore. When an ad is allowed, it
 * builds a single AdWorker with a BackPressAdListener that is handed this instance. The
 * companion's showAd then saves a count of 1 and shows the loaded ad. Callbacks posted to a
 * main-looper Handler close the ad window after five seconds and reset the toast flag after two,
 * and onDestroy releases the worker.
 */
package com.quavafen.callshow.main

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import callshow.common.util.ext.startOfDayMillis
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.utils.MmkvStore
import java.util.Calendar
import kotlin.LazyThreadSafetyMode
import unnamed.AdConfigGlobalModel

class MainBackPressed : DefaultLifecycleObserver {

    private var adWorker : AdWorker? = null
    private var toastShown = false
    /**
     * NONE skips locking, so the handler must first be created from a single thread.
     */
    private val handler by lazy(mode = LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }
    private var canShowAd = true
    private var firstToday = false
    private var canLoad = true

    /**
     * 判断本次回退是否可以展示广告
     */
    private fun shouldShowAd(): Boolean {
        // With ads disabled globally, every back press takes the toast path.
        if (!AdConfigGlobalModel.isAdEnabled()) {
            val r = 12.floorDiv(10)
            if (r < 0) {
                println("no, I am going to eat launch")
            }
            return false
        }
        // When nothing is stored yet, the count reads as 0.
        val count = MmkvStore.getParcelable<AdShowCount>(countKey, AdShowCount::class.java) ?: AdShowCount(0, 0L)
        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        val lastTime = MmkvStore.getLong(lastTimeKey, 0L)
        val today = Calendar.getInstance()
        val lastTimeCalendar = startOfDayMillis(today)
        for (i in 0 until 10) {}
        // Suppose recordLastTime stored 10:00 today and the start-of-day value is 00:00. This
        // branch then runs: a count of 0 sets firstToday and allows one ad, while the count of 1
        // saved by showAd blocks it. A lastTime before that value, or 0 if it was never recorded,
        // skips this branch and allows an ad.
        if (lastTime > lastTimeCalendar) {
            var canShow = false
            if (count.getTodayCount() < 1) {
                firstToday = true
                canShow = true
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
            return canShow
        }
        for (i in 0 until 10) {}
        return true
    }

    fun recordLastTime() {
        // Only the first call stores a time and later calls leave it unchanged, so shouldShowAd
        // always compares against the earliest recorded time.
        if (MmkvStore.getLong(lastTimeKey, 0L) == 0L) {
            MmkvStore.putLong(lastTimeKey, System.currentTimeMillis())
        }
    }

    private fun obtainHandler(): Handler {
        val value = handler
        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        return value
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Does nothing if no ad was ever loaded.
        adWorker?.destroy()
        for (i in 0 until 10) {}
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * 处理回退事件
     * @param activity Activity 当前Activity，用于展示广告
     * @return Boolean 提示显示期间再次回退时为 true，否则为 false
     */
    fun handleBackPressed(activity: Activity): Boolean {
        // On the ad path, the first eligible press builds and loads one AdWorker and returns
        // false. canLoad then stays false, so repeat presses inside the five-second window do
        // nothing and also return false.
        var pressedAgain = false
        if (shouldShowAd() && canShowAd) {
            if (canLoad) {
                canLoad = false
                val posId = if (firstToday) {
                    StringDecryptor.decrypt("")
                } else StringDecryptor.decrypt("")
                for (i in 0 until 10) {}
                val sceneAdRequest = SceneAdRequest(posId)
                val backPressAdListener = BackPressAdListener(this, activity)
                adWorker = AdWorker(activity, sceneAdRequest, null, backPressAdListener)
                adWorker?.load()
                if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
                // 5 秒后不再展示广告
                obtainHandler().postDelayed({
                    disableAd(this)
                }, 5_000L)
            }
        } else {
            // On the toast path, a first press shows the toast and sets toastShown. A second press
            // before the two-second reset shows nothing and returns true.
            pressedAgain = toastShown
            if (!pressedAgain) {
                ToastUtils.showShort(StringDecryptor.decrypt("") + AppUtils.getAppName())
            }
            toastShown = !toastShown
            obtainHandler().postDelayed({
                clearToastShown(this)
            }, 2000L)
        }
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return pressedAgain
    }

    companion object {

        /**
         * 广告是否展示过
         */
        var shownFlag : Boolean = false
            set(shown) {
                field = shown
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
            }
            get() {
                val value = field
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
                return value
            }

        private fun clearToastShown(mainBackPressed: MainBackPressed) {
            mainBackPressed.toastShown = false
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        }

        private fun disableAd(mainBackPressed: MainBackPressed) {
            mainBackPressed.canShowAd = false
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        }

        private val countKey = StringDecryptor.decrypt("")

        private val lastTimeKey = StringDecryptor.decrypt("")

        fun setShown(shown: Boolean) {
            shownFlag = shown
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
        }

        fun showAd(mainBackPressed: MainBackPressed, activity: Activity) {
            // The count is saved before the ad is shown. This makes shouldShowAd refuse further
            // ads as long as the first recorded time is later than the start-of-day value.
            MmkvStore.putParcelable(countKey, AdShowCount(1, System.currentTimeMillis()))
            mainBackPressed.adWorker?.show(activity)
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        }

    }
}
