/*
 * Supplies the ad SDK with renderers for native ads in the ringtone list. One shared instance,
 * reached through the static field, creates a new theme-list ad style bound to the given context
 * and parent for each request.
 */
package com.quavafen.callmodule.ringtone.adapter

import android.content.Context
import android.view.ViewGroup
import com.xm.ark.adcore.ad.data.result.NativeAd
import com.xm.ark.adcore.ad.view.style.INativeAdRender
import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory
import com.quavafen.callmodule.ui.adstyle.ThemeListAdStyle as RingtoneAdRender

class RingtoneNativeAdRenderFactory private constructor() : INativeAdRenderFactory {

    companion object {
        @JvmField
        val instance = RingtoneNativeAdRenderFactory()
    }

    override fun getNativeAdRender(
        adViewHolderId: Int,
        context: Context,
        parent: ViewGroup,
        nativeAd: NativeAd<*>
    ): INativeAdRender {
        // The holder id and the ad itself are not consulted, so every native ad gets the same
        // style.
        return RingtoneAdRender(context, parent).also {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    }
}
