package unnamed

import com.obraren.tool.statistics.SensorsAnalyticsHelper
import org.json.JSONObject

/** The app's analytics events (pages, pop-ups, clicks), each sent to the analytics helper with its properties. */
object AnalyticsEvents {
    private const val EVENT_PAGE = "page_event"
    private const val EVENT_POP = "pop_event"
    private const val EVENT_ENTRY = "activity_entry"

    private fun send(event: String?, vararg properties: Pair<String, Any?>) {
        val json = JSONObject()
        for ((key, value) in properties) {
            if (value != null) json.put(key, value)
        }
        SensorsAnalyticsHelper.trackEvent3(event, json)
    }

    @JvmStatic
    @JvmOverloads
    fun track(event: String?, value: String? = null, action: String? = null) =
        send(event, "value" to value, "action" to action)

    @JvmStatic
    @JvmOverloads
    fun trackEvent(event: String?, action: String?, value: String? = null, source: String? = null) =
        send(event, "action" to action, "value" to value, "source" to source)

    /** The compiled default-argument form (mask of the defaulted parameters): the same event. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun trackEvent(event: String?, action: String?, value: String?, source: String?, defaultsMask: Int) =
        trackEvent(event, action, value, source)

    @JvmStatic
    fun trackActivityEntry(event: String?, type: String?, action: String?, source: String?) =
        send(EVENT_ENTRY, "event" to event, "type" to type, "action" to action, "source" to source)

    @JvmStatic
    @JvmOverloads
    fun trackActivityEntryDefaults(
        themeName: String? = null,
        dataSource: String? = null,
        pageName: String? = null,
        positonId: String? = null
    ) = send(EVENT_ENTRY, "theme_name" to themeName, "data_source" to dataSource, "page_name" to pageName,
        "position_id" to positonId)

    /** The compiled default-argument form (mask of the defaulted parameters): the same event. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun trackActivityEntryDefaults(themeName: String?, dataSource: String?, pageName: String?, positonId: String?,
                                   defaultsMask: Int) =
        trackActivityEntryDefaults(themeName, dataSource, pageName, positonId)

    @JvmStatic
    fun trackPageShow(page: String?) = send(EVENT_PAGE, "page" to page, "action" to "show")

    @JvmStatic
    fun trackPageClick(page: String?, element: String?) = send(EVENT_PAGE, "page" to page, "action" to "click", "element" to element)

    @JvmStatic
    fun trackShow(page: String?) = trackPageShow(page)

    @JvmStatic
    fun trackClick(page: String?, element: String?) = trackPageClick(page, element)

    @JvmStatic
    fun trackViewClick(name: String?, page: String?, action: String?) =
        send(EVENT_PAGE, "page" to page, "action" to action, "element" to name)

    @JvmStatic
    @JvmOverloads
    fun trackPopShow(pop: String?, pageLabel: String? = null) = send(EVENT_POP, "pop" to pop, "action" to "show", "page" to pageLabel)

    @JvmStatic
    @JvmOverloads
    fun trackPopClick(pop: String?, button: String?, pageLabel: String? = null) =
        send(EVENT_POP, "pop" to pop, "action" to "click", "button" to button, "page" to pageLabel)
}

fun trackPopShow(pop: String?) = AnalyticsEvents.trackPopShow(pop)

fun trackPopClick(pop: String?, button: String?) = AnalyticsEvents.trackPopClick(pop, button)
