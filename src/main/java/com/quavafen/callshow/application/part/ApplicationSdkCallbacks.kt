/*
 * Supplies the AdSdkApi callbacks that AppBootstrap receives for app-side ad setup: agreement and
 * status checks, config fetches, ad display, logging and lifecycle hooks. Most methods forward to
 * LaunchReporter, DeviceInfoReporter, ApiParams requests or worker threads. setDebugMode does the
 * most work: it builds SceneAdParams from stored flags, ids and channel data, reports an event
 * pair, then starts AdSdkLauncher in lite or full mode.
 */
package com.quavafen.callshow.application.part

import android.app.Application
import android.content.Context
import android.os.Build
import com.elravo.tool.launch.CrashReportInitializer
import com.elravo.tool.launch.GroupInfoFetcher
import com.elravo.tool.launch.LaunchCallbackWrapper
import com.elravo.tool.launch.LaunchReporter
import com.elravo.tool.launch.UmengInitTask
import com.qq.e.R
import com.alibaba.fastjson.JSONObject
import com.app.io.utils.EventReporter
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.adcore.core.AdSdkLauncher
import com.xm.ark.adcore.core.SceneAdParams
import com.xm.ark.base.utils.log.LogUtils
import com.obraren.tool.network.ApiParams
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.router.RouterServiceManager
import com.obraren.tool.utils.FeatureToggle
import com.obraren.tool.utils.MmkvStore
import com.obraren.tool.utils.RootDetector
import com.obraren.tool.utils.ThreadUtils2
import java.util.Objects
import unnamed.AdConfigProvider
import unnamed.AdPolicy
import unnamed.AdSdkApi
import unnamed.ChannelLookup
import unnamed.DeviceInfoReporter
import unnamed.NetRequestBuilder
import unnamed.ProviderService

class ApplicationSdkCallbacks : AdSdkApi {

    /**
     * Returns 1 when the channel name equals the decrypted string and 0 otherwise; setDebugMode
     * passes the result to setPrivacyMode.
     */
    private fun isMainProcess(application: Application?): Int {
        return (if (ChannelLookup.getChannelName(application) != StringDecryptor.decrypt("")) {
            0
        } else {
            1
        }).also { if (Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch") }
    }

    override fun checkAgreement(app: Context, response: IResponse<Boolean>) {
        // Generics are erased, so this unchecked cast to IResponse<Any?> can't fail at runtime.
        LaunchReporter.requestReviewStatus(response as IResponse<Any?>)
    }

    override fun preload(ctx: Context) {
        DeviceInfoReporter.getInstance().reportDeviceInfo(ctx, null)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
    }

    override fun fetchConfig(cb: IResponse<JSONObject>) {
        // requireNonNull throws NullPointerException if DeviceInfoReporter has no instance, before
        // any request is sent; the decrypted path is appended to the base URL and the result goes
        // to cb.
        Objects.requireNonNull(DeviceInfoReporter.getInstance())
        (ApiParams.newRequest(ApiParams.appendBaseUrl(StringDecryptor.decrypt(""))) as NetRequestBuilder)
            .execute(cb)
        repeat(10) {
        }
    }

    /**
     * Same request pattern as fetchConfig with its own decrypted path, delivering the result to
     * response.
     */
    override fun queryStatus(response: IResponse<Boolean>) {
        Objects.requireNonNull(DeviceInfoReporter.getInstance())
        (ApiParams.newRequest(ApiParams.appendBaseUrl(StringDecryptor.decrypt(""))) as NetRequestBuilder)
            .execute(response)
        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }

    override fun init(ctx: Application?) {
    }

    override fun showAd(ctx: Context, isInter: Boolean, id: String, exitApp: Boolean, cb: IResponse<Any>) {
        LaunchReporter.reportEvent(isInter, id, exitApp, cb as IResponse<Any?>)
    }

    override fun setUserId(id: String?) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
    }

    override fun setDebugMode(app: Application?, isTest: Boolean) {
        // Net mode is 0 when FeatureToggle matches the host and 1 otherwise; the debug flag comes
        // from the DEBUG_LOG entry, false when absent.
        val builder: SceneAdParams.Builder = SceneAdParams.builder().also { it.setDebug(MmkvStore.getBoolean("DEBUG_LOG", false)) }.also { it.setNetMode(if (FeatureToggle.isHostMatched()) { 0 } else { 1 }) }
            .also {
                it.setGdtAppId("")
                it.setCsjAppId(
                    StringDecryptor.decrypt("")
                )
                it.setAppId(
                    StringDecryptor.decrypt("")
                )
                it.setBaiduAppId("")
                it.setCsjMediationAppId("")
                it.setPrdid(StringDecryptor.decrypt(""))
                it.setChannel2(ChannelLookup.getChannelName(app))
                it.setAppVersion(StringDecryptor.decrypt(""))
                it.setAppVersionCode(103)
                it.setAppName(app?.resources?.getString(R.string.app_name))
                it.setActivityChannel2(AdPolicy.getActivityChannel())
                it.setAppPackageName(app?.packageName)
                it.setRequestHeaderHandler(ApplicationHolder(app))
                it.setCanShowNotification(false)
                it.setEnableAd(true)
            }
        // Privacy settings are chained onto the same builder before build(), so every field set
        // above is included.
        val privacy = builder.setPrivacyPolicyUrl(
            StringDecryptor.decrypt("")
        ).setEnableLocation(true)
            .setEnableDebug(FeatureToggle.isEnabled())
            .setPrivacyMode(isMainProcess(application = app))
            .setEnableCache(true).build()
        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        EventReporter.reportPairEvent(
            StringDecryptor.decrypt(if (isTest) "" else ""),
            StringDecryptor.decrypt("")
        )
        // The device id goes to AdSdkLauncher only when FeatureToggle is enabled.
        if (FeatureToggle.isEnabled()) {
            AdSdkLauncher.setDeviceId(AdConfigProvider.getDeviceId(app))
        }

        // Wraps the listener that build() produced so LaunchCallbackWrapper sees privacy
        // callbacks; it must be set before init receives privacy.
        privacy.privacyPolicyListener = LaunchCallbackWrapper(privacy.privacyPolicyListener)
        // isTest selects initLite instead of init, with the same params.
        if (isTest) {
            AdSdkLauncher.initLite(app, privacy)
        } else {
            AdSdkLauncher.init(app, privacy)
        }

        // Ties LogUtils debug output to RootDetector.isRooted(), set after the SDK has started.
        LogUtils.setDebug(RootDetector.isRooted())
    }

    override fun setLogEnable(app: Application?, debug: Boolean) {
        // Umeng setup runs on a worker thread 3000 ms later, off the startup path.
        ThreadUtils2.postToWorkerDelayed(UmengInitTask(debug, app), 3000L)
    }

    override fun registerLifecycle(application: Application) {
        // Crash reporting is set up asynchronously through ThreadUtils2.execute.
        ThreadUtils2.execute(CrashReportInitializer(application))
    }

    override fun clearCache() {
        LaunchReporter.fetchStatusIfDue()
    }

    override fun onAppCreate(application: Application?) {
        DebugTrace.trace()
        // !! throws NullPointerException if a null application arrives.
        val app = application!!
        // If no provider matches the decrypted path, the ?. call on providerService skips init.
        val providerService = RouterServiceManager.getInstance().findProvider(StringDecryptor.decrypt("")) as ProviderService?
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
        providerService?.init(app)
        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }

    override fun onAppResume(application: Application) {
        GroupInfoFetcher.fetchGroupInfo(application)
    }

}
