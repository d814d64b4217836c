package callshow.common.util

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.permissionx.guolindev.PermissionX

/**
 * Asks for the permissions that showing something on an incoming call needs: the phone state, the
 * call log (the caller's number) and the contacts (the caller's name).
 */
object PermissionRequester {

    abstract class Callback {
        open fun onGranted() {}
        open fun onDenied() {}
    }

    @JvmStatic
    fun getCallPermissions(): Array<String> = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.READ_CONTACTS
    )

    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Answers [callback] at once when the call permissions are held, else asks the user for them
     * from the activity of [context]. The last answer is kept under [cacheKey].
     */
    @JvmStatic
    fun request(context: Context, cacheKey: String, callback: Callback) {
        val permissions = getCallPermissions()
        if (hasPermissions(context, permissions)) {
            remember(cacheKey, true)
            callback.onGranted()
            return
        }
        val activity = findActivity(context)
        if (activity == null || activity.isFinishing) {
            callback.onDenied()
            return
        }
        PermissionX.init(activity)
            .permissions(permissions.toList())
            .request { allGranted, _, _ ->
                remember(cacheKey, allGranted)
                if (allGranted) callback.onGranted() else callback.onDenied()
            }
    }

    private fun remember(cacheKey: String, granted: Boolean) =
        Utils.getApp().getSharedPreferences(Preference.FILE_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(cacheKey, granted).apply()

    private fun findActivity(context: Context?): FragmentActivity? {
        var current = context
        while (current != null) {
            if (current is FragmentActivity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}
