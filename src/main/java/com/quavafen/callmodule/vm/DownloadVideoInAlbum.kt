package com.quavafen.callmodule.vm

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import unnamed.FilePathManager

suspend fun downloadVideoInAlbum(model: ThemeShowViewModel, fragmentActivity: FragmentActivity) {
    if (model.downloadTask == null) {
        model.downloadStatusLiveData().postValue(false)
        ToastUtils.showShort(com.quavafen.callshow.oOOoo00.oOOoo00(""))
        return
    }
    if (model.currentTheme().isVideo) {
        ThemeShowViewModel.repositoryOf(model).downThemeVideo(
            model.currentTheme().videoUrl, if (model.albumName().isEmpty()) {
                FilePathManager.getPicturesFilePath(model.currentTheme().id)
            } else {
                FilePathManager.getSavedFilePath(model.currentTheme().id)
            }
        )
            .collect(DownloadVideoInAlbumCollector(model, fragmentActivity))
    }
}
