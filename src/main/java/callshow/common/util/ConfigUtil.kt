package callshow.common.util

import com.obraren.tool.utils.MmkvStore
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** Flags kept in the app's key-value store, and the common module's analytics events. */
object ConfigUtil {

    @JvmStatic
    @JvmOverloads
    fun putBoolean(key: String, value: Boolean = true) {
        MmkvStore.putBoolean(key, value)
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
