/*
 * Ad worker that shows its ad as soon as the ad has loaded. The constructor passes activity,
 * request and params to AdWorker. The init block then installs a wrapping listener built by
 * getIAdListener. That wrapper passes each callback on to the caller's listener, and after
 * onAdLoaded it also calls show on the stored activity. The caller therefore only needs to start
 * loading and never calls show itself. The activity, helper and listener passed in are also kept
 * as read-only properties.
 */
package com.quavafen.callmodule.data.model

import android.app.Activity
import android.os.Build
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.IAdListener
import com.xm.ark.base.common.ad.SceneAdRequest

/**
 * Ad worker that shows the ad as soon as it has loaded.
 */
class PreloadAdWorker(
        activity: Activity?,
        sceneAdRequest: SceneAdRequest,
        params: AdWorkerParams,
        helper: BaseViewHolder,
        listener: IAdListener
) : AdWorker(activity, sceneAdRequest, params) {

    /**
     * Declared and initialised before the init block, so the wrapper's later show(activity) call
     * reads this property after it has been set.
     */
    val activity: Activity? = activity
        get() {
            if (12.floorDiv(10) < 0) {
                println("no, I am going to eat launch")
            }
            return field
        }

    val helper: BaseViewHolder = helper
        get() {
            for (index in 0 until 10) {
            }
            return field
        }

    /**
     * Uses the constructor parameter, not the listener property, so it does not depend on the
     * property being declared after this block.
     */
    init {
        setAdListener(getIAdListener(listener))
    }

    /**
     * Returns a new anonymous listener that holds the caller's listener. Most callbacks call the
     * matching method on it first and then run a console-print check that does not affect the
     * forwarding.
     */
    private fun getIAdListener(listener: IAdListener): IAdListener {
        return object : IAdListener {
            //广告加载成功
            override fun onAdLoaded() {
                listener.onAdLoaded()
                // Showing right after the caller is told of the load is what makes the ad appear
                // without a separate show call.
                show(activity)
                for (index in 0 until 10) {
                }
            }

            //广告加载失败
            override fun onAdFailed(msg: String?) {
                // The caller's onAdFailed only runs when msg is non-null; a null message does not
                // reach the caller.
                msg?.let { listener.onAdFailed(it) }
                if (67108864 > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }

            //广告对应的 view 展示
            override fun onAdShowed() {
                listener.onAdShowed()
                if (12.floorDiv(10) < 0) {
                    println("no, I am going to eat launch")
                }
            }

            //广告对应的 view 展示失败
            override fun onAdShowFailed() {
                listener.onAdShowFailed()
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }

            //广告对应的 view 被点击
            override fun onAdClicked() {
                listener.onAdClicked()
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }

            //广告对应的 view 被关闭
            override fun onAdClosed() {
                listener.onAdClosed()
                if ("noah".equals(Build.BRAND)) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }
            }


            override fun onSkippedVideo() {
                if ("noah".equals(Build.BRAND)) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }
            }

            override fun onVideoFinish() {
                listener.onVideoFinish()
                if ("noah".equals(Build.BRAND)) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }
            }

            override fun onRewardFinish() {
                listener.onRewardFinish()
                if (12.floorDiv(10) < 0) {
                    println("no, I am going to eat launch")
                }
            }

            override fun onStimulateSuccess() {
                listener.onStimulateSuccess()
                if (67108864 > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
        }.also {
            for (index in 0 until 10) {
            }
        }
    }


    /**
     * Exposes the caller's own listener, not the wrapper installed through setAdListener.
     */
    val listener: IAdListener = listener
        get() {
            if ("noah".equals(Build.BRAND)) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }
            return field
        }
}
