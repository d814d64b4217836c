/*
 * Maps each SdkType to its setup step for ShowApplication. Noya builds a SensorsConfig of
 * decrypted product data and tracked activities, passes it to ToolInitializer, then triggers root
 * detection. Scene hands AppBootstrap a new ApplicationSdkCallbacks, and Wake goes to
 * WakeInitializer. Alive does no setup.
 */
package com.quavafen.callshow.application.part

import android.app.Application
import android.os.Build
import com.dimenandroid.server.ctscontro.R
import com.quavafen.callmodule.ui.activity.CallActivity
import com.quavafen.callmodule.ui.activity.CallEndedActivity
import com.quavafen.callmodule.ui.activity.FixToolActivity
import com.quavafen.callmodule.ui.activity.MineLikeActivity
import com.quavafen.callmodule.ui.activity.ThemeDetailAct
import com.quavafen.callshow.StringDecryptor
import com.quavafen.callshow.bean.SdkType
import com.quavafen.callshow.main.MainActivity
import com.quavafen.callshow.module.launch.LaunchActivity
import com.obraren.tool.bucket.SensorsConfig
import com.obraren.tool.bucket.ToolInitializer
import com.obraren.tool.utils.MmkvStore
import com.obraren.tool.utils.RootDetector
import unnamed.AppBootstrap
import unnamed.ChannelReader2

object SdkInitializer {
    /**
     * Types are compared with ==, so a type outside the four branches falls through and nothing
     * runs.
     */
    fun initSdk(application: Application, type: SdkType) {
        if (type == SdkType.Alive) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
        } else if (type == SdkType.Noya) {
            val config: SensorsConfig = SensorsConfig.Builder().apply {
                setProductId(StringDecryptor.decrypt(""))
                setDebugLog(MmkvStore.getBoolean("DEBUG_LOG", false))
                setAppCode(StringDecryptor.decrypt(""))
                setAppId(StringDecryptor.decrypt(""))
                setAppKey(StringDecryptor.decrypt(""))
                setProductCode(StringDecryptor.decrypt(""))
                setStatProductId(StringDecryptor.decrypt(""))
                setServerUrl(StringDecryptor.decrypt(""))
                setDebugServerUrl(StringDecryptor.decrypt(""))
                setIcon(R.mipmap.de)
                setExtraId("")
                setExtraKey("")
                setAppSecret(StringDecryptor.decrypt(""))
                setSignKey(StringDecryptor.decrypt(""))
                setAccessKey(StringDecryptor.decrypt(""))
                setSecretKey(StringDecryptor.decrypt(""))
                // These seven activity classes make up the tracked list.
                setTrackedClasses(
                    listOf(
                        MainActivity::class.java,
                        ThemeDetailAct::class.java,
                        LaunchActivity::class.java,
                        FixToolActivity::class.java,
                        MineLikeActivity::class.java,
                        CallEndedActivity::class.java,
                        CallActivity::class.java
                    )
                )
                setSessionTimeout(1)
                // Debug mode is on only when the channel from ChannelReader2 equals
                // mainProcessName.
                setDebugMode(ChannelReader2.getChannel(application) == mainProcessName)
                setActivityClass(LaunchActivity::class.java)
                setEnableEncrypt(true)
                // The push token reuses mainProcessName, the same decrypted value compared above.
                setPushToken(mainProcessName)
            }.build()
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
            // ToolInitializer gets the finished config before detectRoot(true) runs.
            ToolInitializer.init(application, config)
            RootDetector.detectRoot(true)
        } else if (type == SdkType.Scene) {
            AppBootstrap.init(application, ApplicationSdkCallbacks())
        } else if (type == SdkType.Wake) {
            WakeInitializer.init(application)
        }
    }

    /**
     * Set when the object is first loaded, so it is ready before any initSdk call reads it in the
     * Noya branch.
     */
    @JvmField
    val mainProcessName: String = StringDecryptor.decrypt("")
}
