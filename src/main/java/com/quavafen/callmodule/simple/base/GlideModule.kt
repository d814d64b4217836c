/*
 * Configures Glide for the whole app. applyOptions picks a decode format from the device's low-RAM
 * flag, turns off hardware bitmaps for every request and sets the memory cache to about two
 * screens' worth of bitmaps as sized by MemorySizeCalculator. The system service is looked up by a
 * name string and cast to ActivityManager. If that lookup returns nothing, initialization stops
 * with a NullPointerException before any option is applied. Manifest parsing is switched off.
 */
package com.quavafen.callmodule.simple.base

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.quavafen.callshow.StringDecryptor

/**
 * The annotation lets Glide's annotation processor generate the code that registers this module.
 */
@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {
    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, glideBuilder: GlideBuilder) {
        // Mutated in place by format and disallowHardwareConfig, which is why the unused return
        // values trigger the CheckResult suppression.
        val options = RequestOptions()
        val activityManager =
            context.getSystemService(StringDecryptor.decrypt("")) ?: run {
                val exception = NullPointerException(
                    StringDecryptor.decrypt(
                        ""
                    )
                )
                if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
                throw exception
            }
        // isLowRamDevice reports the system's low-RAM classification, not the memory currently
        // free.
        val isLowMemoryDevice =
            (activityManager as ActivityManager).isLowRamDevice

        // 根据设备内存情况选择编码格式
        if (isLowMemoryDevice) {
            // 低内存设备使用RGB_565编码
            options.format(DecodeFormat.PREFER_RGB_565)
        } else {
            // 高内存设备使用ARGB_8888编码
            options.format(DecodeFormat.PREFER_ARGB_8888)
        }

        // 禁用硬件位图
        options.disallowHardwareConfig()

        // 为每次请求设置默认的选项
        glideBuilder.setDefaultRequestOptions(options)

        // 配置内存缓存大小
        val calculator = MemorySizeCalculator.Builder(context)
            .setMemoryCacheScreens(2.0f)
            .build()

        // Set memory cache strategy
        glideBuilder.setMemoryCache(LruResourceCache(calculator.memoryCacheSize.toLong()))
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * Returning false skips the scan for modules declared in the manifest, so only annotated
     * modules are applied.
     */
    override fun isManifestParsingEnabled(): Boolean {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        // Disable manifest parsing
        return false
    }
}
