package com.quavafen.callmodule.vm

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.FlowCollector
import unnamed.EventTracker
import java.io.File

/**
 * The shown theme's video is fetched to the album's folder (or not): add it to the gallery and tell the page.
 */
class DownloadVideoInAlbumCollector(
    private val model: ThemeShowViewModel,
    private val activity: FragmentActivity
) : FlowCollector<File?> {

    override suspend fun emit(value: File?) {
        if (value != null && !activity.isFinishing) {
            EventTracker.downloadFile(value.absolutePath, 2, null)
        }
        model.downloadStatusLiveData().postValue(value != null)
    }
}
