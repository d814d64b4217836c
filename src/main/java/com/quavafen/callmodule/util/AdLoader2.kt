package com.quavafen.callmodule.util

import android.app.Activity
import android.content.Context
import com.xm.ark.adcore.core.IAdListener
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.common.ad.SceneAdRequest

/**
 * The theme pages' full-screen ads: counters of how far the user got (pages loaded, details opened) that decide
 * when one is due, and loading and showing one at an ad position; done is called when it closes or fails.
 */
object AdLoader2 {

    private var adPosition = 0
    private var adScene = 0
    private var worker: AdWorker? = null

    @JvmStatic
    fun getAdPosition(): Int = adPosition

    @JvmStatic
    fun setAdPosition(position: Int) {
        adPosition = position
    }

    @JvmStatic
    fun getAdScene(): Int = adScene

    @JvmStatic
    fun setAdScene(scene: Int) {
        adScene = scene
    }

    @JvmStatic
    fun loadAd(position: String, activity: Activity, done: () -> Unit) {
        worker?.destroy()
        worker = AdWorker(activity, SceneAdRequest(position), null, object : AdEventListener() {
            override fun onAdLoaded() {
                if (!activity.isFinishing && !activity.isDestroyed) worker?.show(activity) else done()
            }

            override fun onAdFailed(msg: String?) {
                done()
            }

            override fun onAdShowFailed() {
                done()
            }

            override fun onAdClosed() {
                done()
            }
        })
        worker?.load()
    }

    /** An ad worker for the ad position of request, with its params and listener; the caller loads and shows it. */
    @JvmStatic
    fun createAdWorker(context: Context, request: SceneAdRequest, params: AdWorkerParams?, listener: IAdListener?): AdWorker =
        AdWorker(context, request, params, listener)
}
