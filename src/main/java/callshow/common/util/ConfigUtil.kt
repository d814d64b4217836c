package callshow.common.util

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** Flags kept in the common module's preferences, and the common module's analytics events. */
object ConfigUtil {

    @JvmStatic
    @JvmOverloads
    fun putBoolean(key: String, value: Boolean = true) {
        Utils.getApp().getSharedPreferences(Preference.FILE_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(key, value).apply()
    }

    /** Sends [event] with the [action] that caused it (e.g. the item clicked on a page). */
    @JvmStatic
    fun track(event: String, action: String) {
        send(event, JSONObject().put("action", action))
    }

    /** Sends [event] with a state [value] and its [type]. */
    @JvmStatic
    fun record(event: String, value: Boolean, type: Int) {
        send(event, JSONObject().put("value", value).put("type", type))
    }

    private fun send(event: String, properties: JSONObject) {
        if (event.isEmpty()) return
        SensorsDataAPI.sharedInstance().track(event, properties)
    }
}
