/*
 * Picks the download by autoApply: the theme video goes to the cache path and is collected by
 * VideoDownloadCollector, otherwise the detail cover goes to the pictures path and is collected by
 * ImageDownloadCollector. themeData must be set, or the !! throws.
 */
package com.quavafen.callmodule.helper

import androidx.fragment.app.FragmentActivity
import unnamed.FilePathManager

internal suspend fun WallpaperSettingHelper.downWallpaper(activity: FragmentActivity) {
    if (autoApply) {
        callShowRepository.downThemeVideo(themeData!!.videoUrl, FilePathManager.getCacheImagePath(themeData!!.title))
            .collect(VideoDownloadCollector(this, activity))
    } else {
        callShowRepository.downThemeImage(themeData!!.detailCoverUrl, FilePathManager.getPicturesFilePath(themeData!!.title))
            .collect(ImageDownloadCollector(this, activity))
    }
}
