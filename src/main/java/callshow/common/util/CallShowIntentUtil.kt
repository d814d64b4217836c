package callshow.common.util

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Starts the app's pages from anywhere, also from a service or a receiver while the app is in the
 * background (the call screen when a call comes in).
 */
object CallShowIntentUtil {

    /**
     * Starts [intent]: through a PendingIntent first (which the system lets a foreground service
     * or a visible app start from the background), then directly. Returns whether it started.
     */
    @JvmStatic
    fun startActivity(context: Context, intent: Intent): Boolean {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            var flags = PendingIntent.FLAG_UPDATE_CURRENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags = flags or PendingIntent.FLAG_IMMUTABLE
            }
            PendingIntent.getActivity(context, 0, intent, flags).send()
            return true
        } catch (e: Exception) {
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
