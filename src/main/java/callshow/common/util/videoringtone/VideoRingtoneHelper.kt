package callshow.common.util.videoringtone

import android.content.ContentResolver
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import callshow.common.util.BrandModelChecker

/**
 * The system video ringtone: Huawei, Honor and Xiaomi systems (Android 10 and later) play a video
 * file that is set as the phone ringtone as a full-screen video on an incoming call. When such a
 * ringtone is set, the system shows the call show itself and the app needs no overlay permission.
 */
object VideoRingtoneHelper {

    /** Whether this device's system can play a video set as its ringtone. */
    @JvmStatic
    fun isSupported(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && BrandModelChecker.isBrandMatched()

    /** Whether the phone ringtone now set is a video that the system plays as the call show. */
    @JvmStatic
    fun isVideoRingtoneSet(context: Context?): Boolean {
        if (context == null || !isSupported(context)) return false
        val uri = try {
            RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
        } catch (e: Exception) {
            null
        } ?: return false
        return mimeTypeOf(context, uri)?.startsWith("video/") == true
    }

    private fun mimeTypeOf(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            try {
                context.contentResolver.getType(uri)?.let { return it }
            } catch (e: Exception) {
            }
        }
        val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())?.lowercase()
        if (extension.isNullOrEmpty()) return null
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }
}
