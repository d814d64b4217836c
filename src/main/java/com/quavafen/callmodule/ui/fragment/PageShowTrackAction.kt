/*
 * On a true result, this callback sends an app_click event through SensorsDataAPI with page and
 * module values and empty content and source ids, then sets the fragment's callShowFromType to 4.
 */
package com.quavafen.callmodule.ui.fragment

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.callshow.StringDecryptor
import org.json.JSONObject

/**
 * 页面显示跟踪操作类
 */
class PageShowTrackAction(private val fragment: ThemeShowFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // A false result does nothing: no event is sent and callShowFromType stays as it was.
        if (success) {
            val page = StringDecryptor.decrypt("yJC334yL")
            val ckModule = StringDecryptor.decrypt("yq+93Y+M3aG53oqQ36y31pux1IyV")
            try {
                val ckSource = JSONObject().apply {
                    put("ck_module", ckModule)
                    put("contentid", "")
                    put("page", page)
                    put("csource_id", "")
                }
                SensorsDataAPI.sharedInstance().track("app_click", ckSource)
            } catch (e: java.lang.Exception) {
                "异常" + e.message
            }
            // This runs after the try block, so it is set even if building or tracking the event
            // throws.
            fragment.callShowFromType = 4
        }
    }

}
