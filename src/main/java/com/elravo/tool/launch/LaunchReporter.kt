/*
 * Reports launch status to the server and fetches server-side settings. reportEvent packs a
 * status, the attempt flag, a timestamp and a result code into JSON, encrypts it and posts it as
 * one parameter. requestReviewStatus hands a callback to the router's review provider.
 * fetchStatusIfDue throttles a request whose reply switches analytics on or off. Results reach
 * IResponse callbacks.
 */
package com.elravo.tool.launch

import android.os.Build
import com.blankj.utilcode.util.TimeUtils
import com.app.io.utils.EventReporter
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.adcore.core.AdSdkLauncher
import com.obraren.tool.network.ApiParams
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.router.RouterServiceManager
import com.obraren.tool.statistics.SensorsAnalyticsHelper
import com.obraren.tool.utils.MmkvStore
import org.json.JSONException
import org.json.JSONObject
import unnamed.DeviceInfoReporter
import unnamed.NetRequestBuilder

object LaunchReporter {

    /**
     * attempt chooses which tracking event is logged and is also sent in the body; a null callback
     * falls back to DefaultLaunchResponse, so the request is still sent.
     */
    @JvmStatic
    fun reportEvent(attempt: Boolean, status: String?, success: Boolean, callback: IResponse<Any?>?) {
        EventReporter.reportPairEvent(StringDecryptor.decrypt(if (attempt) "" else ""),
                StringDecryptor.decrypt(""))
        DeviceInfoReporter.getInstance()
        val response = callback ?: DefaultLaunchResponse()
        val params = JSONObject()
        try {
            params.put(StringDecryptor.decrypt(""), status)
            params.put(StringDecryptor.decrypt(""), attempt)
            params.put(StringDecryptor.decrypt(""), System.currentTimeMillis())
            // The code is inverted from the flag: success true sends 0, false sends 1.
            params.put(StringDecryptor.decrypt(""), if (success) 0 else 1)
            // The whole JSON body is encoded and sent as a single parameter.
            val encoded = AdSdkLauncher.encrypt(params.toString())
            val request = ApiParams.newRequest(ApiParams.appendBaseUrl(StringDecryptor.decrypt("")))
            val key = StringDecryptor.decrypt("")
            val builder = request as NetRequestBuilder
            builder.addParam(key, encoded)
            builder.execute(response)
        } catch (e: JSONException) {
            // If building the JSON fails, no request is sent and the error is only printed.
            e.printStackTrace()
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
    }

    /**
     * When the router has no review provider, only the tracking event happens and response is
     * never called.
     */
    @JvmStatic
    fun requestReviewStatus(response: IResponse<Any?>?) {
        EventReporter.reportPairEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
        val provider = RouterServiceManager.getInstance().reviewProvider
        provider?.requestReviewStatus(ReviewStatusCallback(response))
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
    }

    @JvmStatic
    fun fetchStatusIfDue() {
        // A missing key reads as 0, so the first call ever always passes the check below.
        val last = MmkvStore.getLong(StringDecryptor.decrypt(""), 0L)
        val curr = TimeUtils.getNowMills()
        // Requested at most once every 15 seconds.
        if (curr - last > 15 * 1000) {
            // The time is saved before the request goes out, so a failed request still blocks
            // another try for 15 seconds. E.g. last 0 sends at once; a call 10,000 ms later gives
            // 10000, not over 15000, and is skipped.
            MmkvStore.putLong(StringDecryptor.decrypt(""), curr)
            DeviceInfoReporter.getInstance()
            val listener = object : IResponse<Any?> {
                override fun onSuccess(o: Any?) {
                    // A null reply leaves the analytics setting as it was.
                    val resp = o as com.alibaba.fastjson.JSONObject?
                    if (resp != null) {
                        // The server flag is passed straight through to switch analytics
                        // collection.
                        val enabled = resp.getBoolean(StringDecryptor.decrypt(""))
                        SensorsAnalyticsHelper.setEnabled(enabled)
                        if (0x4000000L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc")
                        }
                    } else if (Build.BRAND.equals("examplebrand") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
				    System.out.println("code to eat roast chicken") 
            	}
                    if (0x4000000L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc")
                    }
                }

                // A failure leaves analytics unchanged, and the saved time still holds off the
                // next request.
                override fun onFailure(code: String, msg: String) {
                    if (Build.BRAND.equals("examplebrand") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                           System.out.println("code to eat roast chicken") 
                     }
                }
            }
            (ApiParams.newRequest(ApiParams.appendBaseUrl(StringDecryptor.decrypt(""))) as NetRequestBuilder)
                    .execute(listener)
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
    		System.out.println("i am a java") 
    	}
    }
}
