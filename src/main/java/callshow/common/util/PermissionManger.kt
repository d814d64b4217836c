package callshow.common.util

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.quavafen.base.util.PermissionMangerStorageList

/** Asks for the storage permission that saving videos and ringtones needs. */
object PermissionManger {

    /**
     * Calls [onGranted] when the storage permission is (or becomes) granted, [onPermissionDenied]
     * when the user refuses it, and [onBackEvent] when the page has been left before it could ask.
     */
    @JvmStatic
    fun requestPermission(
        activity: FragmentActivity,
        onGranted: () -> Unit,
        onPermissionDenied: () -> Unit,
        onBackEvent: () -> Unit
    ) {
        val permissions = PermissionMangerStorageList()
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            onBackEvent()
            return
        }
        PermissionX.init(activity).permissions(permissions).request { allGranted, _, _ ->
            if (allGranted) onGranted() else onPermissionDenied()
        }
    }
}
