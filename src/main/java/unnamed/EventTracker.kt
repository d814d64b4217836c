package unnamed

import android.accessibilityservice.AccessibilityService
import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.media.MediaScannerConnection
import android.provider.Settings
import android.util.Base64
import android.util.Pair
import android.util.TypedValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.android.volley.NetworkResponse
import com.android.volley.VolleyError
import com.blankj.utilcode.util.Utils
import com.obraren.tool.network.ApiParams
import com.obraren.tool.network.volley.CommonServerError
import com.obraren.tool.statistics.SensorsAnalyticsHelper
import com.obraren.tool.utils.MmkvStore
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.json.JSONObject
import java.io.File
import java.io.RandomAccessFile
import java.nio.charset.StandardCharsets

/**
 * The app's grab-bag of small shared services: event tracking (into the analytics helper), the feature switches kept
 * in the settings, MMKV stores, units, colours of the permission-guide styles, service checks and a few coroutine helpers.
 */
object EventTracker {
    private const val KEY_TRACKING = "event_tracker_enabled_"
    private const val KEY_SWITCH = "event_tracker_switch_"
    private const val KEY_ERRORS = "event_tracker_errors"

    private var context: Context? = null

    /** The application's context, set as the application attaches (the app's own until then). */
    @JvmStatic
    var baseContext: Context
        get() = context ?: Utils.getApp()
        set(value) {
            context = value
        }

    // ---------------- tracking ----------------
    @JvmStatic
    fun track(event: String?, properties: JSONObject?) {
        SensorsAnalyticsHelper.trackEvent3(event, properties ?: JSONObject())
    }

    @JvmStatic
    fun track(event: String?, value: String?) = track(event, props("value" to value))

    /** A forced denial reported by a permission callback: the event is the callback's class. */
    @JvmStatic
    fun track(source: Any) = track("force_denied", props("source" to source.javaClass.name))

    @JvmStatic
    fun trackEvent(event: String?, action: String?, value: String?) = track(event, props("action" to action, "value" to value))

    @JvmStatic
    fun trackEvent(event: String?, type: Int, module: String?) = track(event, props("type" to type, "module" to module))

    @JvmStatic
    fun trackEvent(event: String?, action: String?) = track(event, props("action" to action))

    @JvmStatic
    fun trackEventJson(event: String?, properties: JSONObject?) = track(event, properties)

    @JvmStatic
    fun trackClick(page: String?, element: String?, value: String?) =
        track("click", props("page" to page, "element" to element, "value" to value))

    @JvmStatic
    fun trackShow(page: String?, value: String?) = track("show", props("page" to page, "value" to value))

    @JvmStatic
    fun trackButtonClick(dialogType: Int, button: Int) = track("privacy_button_click", props("dialog" to dialogType, "button" to button))

    @JvmStatic
    fun trackDialogShow(dialogType: Int) = track("privacy_dialog_show", props("dialog" to dialogType))

    @JvmStatic
    fun trackDialogClick(dialogType: Int, button: Int) = track("privacy_dialog_click", props("dialog" to dialogType, "button" to button))

    @JvmStatic
    fun trackLinkClick(dialogType: Int, link: Int) = track("privacy_link_click", props("dialog" to dialogType, "link" to link))

    @JvmStatic
    fun trackPrivacyClick(dialogType: Int, link: Int) = track("privacy_policy_click", props("dialog" to dialogType, "link" to link))

    @JvmStatic
    fun trackPermissionResult(event: String?, permissionId: Int, granted: Boolean) =
        track(event, props("permission" to permissionId, "granted" to granted))

    @JvmStatic
    fun trackIdResult(fromCache: Boolean, code: Int, costMillis: Long) =
        track("device_id_result", props("cache" to fromCache, "code" to code, "cost" to costMillis))

    @JvmStatic
    fun reportLoadResult(sessionId: String?, positionId: String?, sourceType: String?, code: Int, message: String?) =
        track("ad_load_result", props("session" to sessionId, "position" to positionId, "source" to sourceType,
            "code" to code, "message" to message))

    /** Turns an activity's page tracking on or off. */
    @JvmStatic
    fun enableTracking(activity: Activity, enabled: Boolean) {
        MmkvStore.putBoolean(KEY_TRACKING + activity.javaClass.name, enabled)
    }

    /** An upload failed: counted, so the next start can tell. */
    @JvmStatic
    fun noteError() {
        MmkvStore.putInt(KEY_ERRORS, MmkvStore.getInt(KEY_ERRORS, 0) + 1)
    }

    /** The permission ids of the permission list as the tracking events number them (1-based). */
    @JvmStatic
    fun toTrackPermissionId(permissionId: Int): Int = permissionId + 1

    private fun props(vararg pairs: kotlin.Pair<String, Any?>): JSONObject {
        val json = JSONObject()
        for ((k, v) in pairs) json.put(k, v ?: "")
        return json
    }

    // ---------------- feature switches (settings; what the ad policy allows) ----------------
    @JvmStatic fun isEnabled(key: String?): Boolean = MmkvStore.getBoolean(KEY_SWITCH + key, false)
    @JvmStatic fun isFlashEnabled(key: String?): Boolean = isEnabled(key)
    @JvmStatic fun setFlashEnabled(key: String?, enabled: Boolean) = MmkvStore.putBoolean(KEY_SWITCH + key, enabled)
    @JvmStatic fun isEnabled(): Boolean = !AdPolicy.isNatureMode()
    @JvmStatic fun canShow(): Boolean = !AdPolicy.isAdHidden()
    @JvmStatic fun canShowAd(): Boolean = !AdPolicy.isAdDisabled()
    @JvmStatic fun isAdAllowed(): Boolean = !AdPolicy.isAdBlocked()
    @JvmStatic fun isAdEnabled(): Boolean = !AdPolicy.isAdsDisabled()
    @JvmStatic fun isAllowed(): Boolean = !AdPolicy.isAdRestricted()
    @JvmStatic fun isSplashAdEnabled(): Boolean = !AdPolicy.isSplashAdDisabled()
    @JvmStatic fun canStartGuide(): Boolean = !AdPolicy.isReviewMode()
    @JvmStatic fun isActive(): Boolean = !AdPolicy.isReviewMode()
    @JvmStatic fun isOpenAB(): Boolean = !AdPolicy.isNatureMode()
    @JvmStatic fun isAlternateTheme(): Boolean = AdPolicy.isLiteStyle()
    @JvmStatic fun useDefaultTabStyle(): Boolean = AdPolicy.isSimpleStyle()
    @JvmStatic fun isPermissionFlowEnabled(): Boolean = !AdPolicy.isReviewMode()
    @JvmStatic fun isForceGuideMode(): Boolean = !AdPolicy.isNatureMode() && !AdPolicy.isReviewMode()
    @JvmStatic fun isNeverAskAgainSkipped(): Boolean = AdPolicy.isReviewMode()
    @JvmStatic fun isEventEnabled(): Boolean = !AdPolicy.isReviewMode()
    @JvmStatic fun isEventPaused(): Boolean = AdPolicy.isRestrictedMode()
    @JvmStatic fun isSkipBlackPkgCheck(): Boolean = isEnabled("skip_black_pkg_check")
    @JvmStatic fun isSkipReadyCheck(): Boolean = isEnabled("skip_ready_check")

    // ---------------- stores ----------------
    @JvmStatic fun getMmkv(name: String?): MMKV = MMKV.mmkvWithID(name ?: "default", MMKV.MULTI_PROCESS_MODE)
    @JvmStatic fun createMmkv(name: String?): MMKV = getMmkv(name)
    @JvmStatic fun getKeyValueStore(name: String?): MMKV = getMmkv(name)

    // ---------------- units ----------------
    @JvmStatic
    fun dp2px(context: Context?, dp: Int): Int = dpToPx((context ?: baseContext), dp.toFloat()).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(baseContext, dp)

    @JvmStatic
    fun dpToPx(dp: Float): Float = dpToPx(baseContext, dp)

    @JvmStatic
    fun dpToPx(dp: Int): Float = dpToPx(baseContext, dp.toFloat())

    private fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    // ---------------- permission-guide styles (4, 5 and 6 are the blue ones) ----------------
    private fun blueStyle(style: Int) = style == 4 || style == 5 || style == 6

    @JvmStatic fun getAccentColor(style: Int): String = if (blueStyle(style)) "#3A7BFF" else "#FF5B3A"
    @JvmStatic fun parseColor(style: Int): Int = Color.parseColor(getAccentColor(style))
    @JvmStatic fun toColor(style: Int): Int = parseColor(style)
    @JvmStatic fun getHighlightColor(style: Int): Int = parseColor(style)

    @JvmStatic
    fun getSwitchColor(style: Int, checked: Boolean): Int = if (checked) parseColor(style) else Color.parseColor("#C8C8C8")

    @JvmStatic
    fun getFingerImageRes(style: Int): Int =
        if (blueStyle(style)) com.dimenandroid.server.ctscontro.R.drawable.permission_guide_finger_blue else com.dimenandroid.server.ctscontro.R.drawable.permission_guide_finger

    @JvmStatic
    fun getProgressLayout(style: Int): Int = com.dimenandroid.server.ctscontro.R.layout.fragment_permission_process

    // ---------------- services ----------------
    @JvmStatic
    fun isAccessibilityEnabled(context: Context, service: Class<out AccessibilityService>): Boolean =
        isServiceEnabled(context, service)

    @JvmStatic
    fun isServiceEnabled(context: Context, service: Class<*>): Boolean {
        val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
            ?: return false
        val name = ComponentName(context, service)
        return enabled.split(':').any { ComponentName.unflattenFromString(it) == name }
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun isServiceRunning(context: Context, className: String?): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == className }
    }

    @JvmStatic
    fun copyText(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    /** The activity that hosts a fragment, while it is attached and alive. */
    @JvmStatic
    fun findHost(fragment: Fragment): FragmentActivity? {
        val activity = fragment.activity ?: return null
        return if (activity.isFinishing || activity.isDestroyed) null else activity
    }

    // ---------------- network ----------------
    @JvmStatic
    fun buildRequest(url: String?, params: Map<String, Any?>): RequestBuilder {
        val builder = ApiParams.newUrlRequest(url)
        for ((k, v) in params) builder.withParam(k, v)
        return builder
    }

    /** A request object's fields, as the parameters of a request. */
    @JvmStatic
    fun toParamMap(request: Any?): Map<String, Any?> {
        val json = JSON.toJSON(request) as? com.alibaba.fastjson.JSONObject ?: return emptyMap()
        return json.innerMap
    }

    /** The code and message of a failed request (the server's, when it answered with an error). */
    @JvmStatic
    fun parseVolleyError(error: VolleyError?): Pair<String, String> {
        if (error is CommonServerError) {
            return Pair(error.errorCode.toString(), error.toastMsg ?: "")
        }
        val response: NetworkResponse? = error?.networkResponse
        val code = response?.statusCode?.toString() ?: "-1"
        return Pair(code, error?.message ?: error?.javaClass?.simpleName ?: "")
    }

    /** Appends the ad scene path to a web page's URL as its query parameter. */
    @JvmStatic
    fun appendSceneAdPath(url: String?, sceneAdPath: Any?): String? {
        if (url == null || sceneAdPath == null) return url
        val path = java.net.URLEncoder.encode(JSON.toJSONString(sceneAdPath), "UTF-8")
        return url + (if (url.contains('?')) "&" else "?") + "sceneAdPath=" + path
    }

    /** Adds a saved image or video at path to the gallery (media store) and tells the listener when it is there. */
    @JvmStatic
    fun downloadFile(path: String, type: Int, listener: MediaScannerConnection.OnScanCompletedListener?) {
        val mime = if (type == 1) "image/*" else "video/*"
        MediaScannerConnection.scanFile(baseContext, arrayOf(path), arrayOf(mime), listener)
    }

    // ---------------- codecs and files ----------------
    @JvmStatic
    fun decode(content: String?, flags: Int): ByteArray = Base64.decode(content ?: "", flags)

    @JvmStatic
    fun decodeToBytes(content: String?, flags: Int): ByteArray = decode(content, flags)

    /**
     * The channel block that the packer (Walle) writes into the APK Signing Block (pair id 0x71777777, a JSON object
     * such as {"channel": "..."}); null when the file has none.
     */
    @JvmStatic
    fun readChannelMap(apk: File): Map<String, String>? {
        if (!apk.isFile) return null
        RandomAccessFile(apk, "r").use { file ->
            val length = file.length()
            // End of central directory (its comment may be up to 64 KiB long).
            var eocd = -1L
            var back = 22L
            while (back <= minOf(length, 0xFFFFL + 22)) {
                file.seek(length - back)
                if (Integer.reverseBytes(file.readInt()) == 0x06054b50) {
                    eocd = length - back
                    break
                }
                back++
            }
            if (eocd < 0) return null
            file.seek(eocd + 16)
            val centralDirectory = Integer.reverseBytes(file.readInt()).toLong() and 0xFFFFFFFFL
            if (centralDirectory < 32) return null
            // The signing block ends with its size and the magic "APK Sig Block 42" just before the central directory.
            file.seek(centralDirectory - 16)
            val magic = ByteArray(16)
            file.readFully(magic)
            if (String(magic, StandardCharsets.US_ASCII) != "APK Sig Block 42") return null
            file.seek(centralDirectory - 24)
            val blockSize = java.lang.Long.reverseBytes(file.readLong())
            var position = centralDirectory - blockSize - 8 + 8
            val pairsEnd = centralDirectory - 24
            while (position + 12 <= pairsEnd) {
                file.seek(position)
                val pairLength = java.lang.Long.reverseBytes(file.readLong())
                val id = Integer.reverseBytes(file.readInt())
                if (pairLength < 4 || position + 8 + pairLength > pairsEnd) return null
                if (id == 0x71777777) {
                    val value = ByteArray((pairLength - 4).toInt())
                    file.readFully(value)
                    val json = JSONObject(String(value, StandardCharsets.UTF_8))
                    val map = LinkedHashMap<String, String>()
                    for (key in json.keys()) map[key] = json.optString(key)
                    return map
                }
                position += 8 + pairLength
            }
        }
        return null
    }

    // ---------------- coroutines ----------------
    @JvmStatic fun createScope(): CoroutineScope = MainScope()

    /** CoroutineScope.cancel() as the compiled default-argument form calls it (cause, mask). */
    @JvmStatic
    fun cancelScope(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?, mask: Int) = scope.cancel(cause)

    @JvmStatic
    fun unbind(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?, mask: Int) = scope.cancel(cause)

    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

    suspend fun pauseFor(millis: Long) = kotlinx.coroutines.delay(millis)
}
