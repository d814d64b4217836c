package com.quavafen.callmodule.helper

import android.media.MediaScannerConnection
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The gallery's scan of the wallpaper's place is done: fetch the theme's video or picture there (downWallpaper), on
 * the page's scope.
 */
class WallpaperDownloadListener(
    private val activity: FragmentActivity,
    private val helper: WallpaperSettingHelper
) : MediaScannerConnection.OnScanCompletedListener {

    override fun onScanCompleted(path: String?, uri: Uri?) {
        activity.lifecycleScope.launch { helper.downWallpaper(activity) }
    }
}
