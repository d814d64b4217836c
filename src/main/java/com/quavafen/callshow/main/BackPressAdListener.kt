/*
 * Handles events for the ad this listener is attached to. On load it asks MainBackPressed to show
 * the ad; on show it marks the ad as shown and opens BackPressFlowAdActivity; on close it clears
 * the flag and posts 0 on the bus.
 */
package com.quavafen.callshow.main

import android.app.Activity
import android.content.Intent
import com.quavafen.callshow.StringDecryptor
import com.quavafen.callshow.main.ad.BackPressFlowAdActivity
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.obraren.tool.core.bus.LiveDataBus

/**
 * 退出应用弹窗广告的监听，广告展示后打开流程页展示弹窗广告
 */
class BackPressAdListener(
    private val backPressed: MainBackPressed,
    private val activity: Activity,
) : AdEventListener() {
    override fun onAdLoaded() {
        MainBackPressed.showAd(backPressed, activity)
    }

    override fun onAdShowed() {
        MainBackPressed.setShown(true)
        activity.startActivity(Intent(activity, BackPressFlowAdActivity::class.java))
    }

    override fun onAdClosed() {
        MainBackPressed.setShown(false)
        LiveDataBus.postInt(StringDecryptor.decrypt(""), 0)
    }
}
