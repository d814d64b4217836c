package callshow.common.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

/** Asks for the storage permission that saving videos and ringtones needs. */
object PermissionManger {

    private fun storagePermissions(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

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
        val permissions = storagePermissions()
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
