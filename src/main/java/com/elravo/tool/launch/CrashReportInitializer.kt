/*
 * Initializes crash reporting when run: it logs a tracking event, builds a strategy tagged with
 * the app channel and the device model, then starts the crash SDK with a token from the router's
 * config provider.
 */
package com.elravo.tool.launch

import android.app.Application
import android.os.Build
import com.app.io.utils.EventReporter
import com.quavafen.callshow.StringDecryptor
import com.tencent.bugly.crashreport.CrashReport
import com.obraren.tool.router.RouterServiceManager
import com.obraren.tool.utils.DeviceInfoUtils
import com.obraren.tool.utils.FeatureToggle
import unnamed.ChannelLookup

class CrashReportInitializer constructor(@JvmField val application: Application) : Runnable {

    override fun run() {
        EventReporter.reportPairEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
        val strategy = CrashReport.UserStrategy(application)
        strategy.setAppChannel(ChannelLookup.getChannelName(application))
        DeviceInfoUtils.getModel()
        strategy.setDeviceModel(Build.MODEL)

        val configProvider = RouterServiceManager.getInstance().configProvider
        // The !! throws if the router has no config provider yet, so this task must run after the
        // router is set up.
        CrashReport.initCrashReport(application, configProvider!!.token, FeatureToggle.isEnabled(), strategy)
    }
}
