/*
 * Starts the app's libraries in two phases. attachBaseContext prepares utilcode, MMKV, FixUtils,
 * ARouter and the Alive and Noya SDK types. onCreate then sets the RootDetector output, loads
 * DebugTrace, runs the Wake and Scene types and does per-process work. Only the process named like
 * the package runs MainProcessApplication, and other processes get their own WebView data
 * directory. Last, WxShowAccessibilityService is started when EventTracker reports it enabled but
 * not running.
 */
package com.quavafen.callshow.application

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.base.ext.AppEx
import com.quavafen.callshow.StringDecryptor
import com.quavafen.callshow.application.part.DebugTrace
import com.quavafen.callshow.application.part.SdkInitializer
import com.quavafen.callshow.bean.SdkType
import com.tencent.mmkv.MMKV
import com.norvarix.wxshow.service.WxShowAccessibilityService
import com.xm.ark.base.utils.device.AppUtils
import com.obraren.tool.utils.FeatureToggle
import com.obraren.tool.utils.RootDetector
import com.application.functions.utils.FixUtils as HttpsURIConnections
import unnamed.AppContextHolder
import unnamed.EventTracker

class ShowApplication : AppEx() {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // utilcode's app holder before the start's first requests (its own provider runs only after this)
        com.blankj.utilcode.util.Utils.init(this)
        // 初始化 MMKV
        MMKV.initialize(base)
        StringDecryptor.decrypt("").let { HttpsURIConnections.sk(it) }
        com.application.functions.utils.FixUtils.sk(StringDecryptor.decrypt(""))
        // ARouter's log and debug switches only take effect when set before ARouter.init, so they
        // stay above it.
        if (FeatureToggle.isEnabled()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
        // Keep these after MMKV.initialize, since the Noya branch reads a flag through MmkvStore.
        SdkInitializer.initSdk(this, SdkType.Alive)
        SdkInitializer.initSdk(this, SdkType.Noya)
        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }

    override fun onCreate() {
        super.onCreate()
        RootDetector.rootCheckOutput = StringDecryptor.decrypt("")
        // reading the field loads DebugTrace and runs its initializer
        DebugTrace.ZERO
        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        SdkInitializer.initSdk(this, SdkType.Wake)
        SdkInitializer.initSdk(this, SdkType.Scene)
        AppContextHolder().attach(this)
        val processName = AppUtils.getCurProcessName(this)
        // A null or empty process name skips both branches, so neither main-process setup nor the
        // WebView suffix runs.
        if (!TextUtils.isEmpty(processName)) {
            if (processName == packageName) {
                MainProcessApplication(this).initialize()
            } else {
                // From Android P a WebView data directory can't be shared across processes, and
                // the suffix must be set before any WebView is created in this process.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
        // If canonicalName is null, the running check gets an empty string.
        if (EventTracker.isServiceEnabled(this, WxShowAccessibilityService::class.java)
            && !EventTracker.isServiceRunning(this, WxShowAccessibilityService::class.java.canonicalName ?: "")
        ) {
            val intent = Intent(this, WxShowAccessibilityService::class.java)
            startService(intent)
        }
        repeat(10) {
        }
        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }
}
