package com.quavafen.callmodule.vm

import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.obraren.tool.network.ApiParams
import unnamed.AdPolicy
import unnamed.NetRequestBuilder

suspend fun getThemeList(model: ThemeShowViewModel, refresh: Boolean) {
    // Ordinary categories reuse the themes already cached by the list view model
    if (model.category() != com.quavafen.callshow.oOOoo00.oOOoo00("") &&
        model.category() != com.quavafen.callshow.oOOoo00.oOOoo00("") &&
        model.category() != com.quavafen.callshow.oOOoo00.oOOoo00("")
    ) {
        val cachedThemes = ThemeListViewModel.getCachedThemes()
        if (cachedThemes != null && cachedThemes.isNotEmpty()) {
            val cachedThemes = ThemeListViewModel.getCachedThemes()
            model.themeListLiveData().postValue(cachedThemes)
            return
        }
    }
    val list = if (model.category() == com.quavafen.callshow.oOOoo00.oOOoo00("")) {
        ThemeDao.getLikeThemeList()
    } else if (model.category() == com.quavafen.callshow.oOOoo00.oOOoo00("")) {
        model.setLoaded(false)
        return
    } else {
        ThemeDao.getClassThemeByPage(model.category(), 1L)
    }
    if (list.isNotEmpty() && !refresh) {
        model.setLoaded(true)
        model.themeListLiveData().postValue(list)
        return
    }
    val request = ApiParams.newRequest(
        ApiParams.appendBaseUrl(
            if (AdPolicy.isSimpleStyle() || AdPolicy.isLiteStyle()) "tool-activity-service/api/lazyWallPaper/new/paper" else "tool-activity-service/api/lazyWallPaper/new/list"
        )
    ) as NetRequestBuilder
    request.addParam(
        com.quavafen.callshow.oOOoo00.oOOoo00(""), model.category().toIntOrNull()
    )
    request.addParam(
        com.quavafen.callshow.oOOoo00.oOOoo00(""), false
    )
    request.addParam(
        com.quavafen.callshow.oOOoo00.oOOoo00(""), model.lastTime()
    )
    request.addParam(
        com.quavafen.callshow.oOOoo00.oOOoo00(""), 18
    )
    request.addParam(
        com.quavafen.callshow.oOOoo00.oOOoo00(""), model.pageNumber()
    )
    request.request(
        ThemeShowResponse(model)
    )
}
