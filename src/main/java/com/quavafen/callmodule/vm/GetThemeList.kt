package com.quavafen.callmodule.vm

import com.quavafen.callmodule.data.local.dao.ThemeDao
import unnamed.id
import unnamed.j2
import unnamed.tc

suspend fun getThemeList(model: ThemeShowViewModel, refresh: Boolean) {
    // Ordinary categories reuse the themes already cached by the list view model
    if (model.category() != j2.oOOoo00_3.o0000oOo() &&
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
    val request = com.obraren.tool.network.oOOoo00.o0Ooo0Oo(
        com.obraren.tool.network.oOOoo00.oOOo000O(
            if (id.oOo00OO() || id.o00O0OOo()) "tool-activity-service/api/lazyWallPaper/new/paper" else "tool-activity-service/api/lazyWallPaper/new/list"
        )
    ) as tc
    request.oo0oo000(
        com.quavafen.callshow.oOOoo00.oOOoo00(""), model.category().toIntOrNull()
    )
    request.oo0oo000(
        com.quavafen.callshow.oOOoo00.oOOoo00(""), false
    )
    request.oo0oo000(
        com.quavafen.callshow.oOOoo00.oOOoo00(""), model.lastTime()
    )
    request.oo0oo000(
        com.quavafen.callshow.oOOoo00.oOOoo00(""), 18
    )
    request.oo0oo000(
        com.quavafen.callshow.oOOoo00.oOOoo00(""), model.pageNumber()
    )
    request.oOOoo00(
        ThemeShowResponse(model)
    )
}
