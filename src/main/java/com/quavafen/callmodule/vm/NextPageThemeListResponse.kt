package com.quavafen.callmodule.vm

import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.data.model.ThemeList
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.response.IResponse
import java.net.URLDecoder

class NextPageThemeListResponse(private val model: ThemeShowViewModel) : IResponse<Any?> {
    override fun onFailure(code: String?, msg: String?) {
        model.finishLoading(false)
    }

    override fun onSuccess(t: Any?) {
        val text = URLDecoder.decode(
            EncodeUtils.decryptByPublic(t.toString()),
            com.quavafen.callshow.oOOoo00.oOOoo00("")
        )
        val themeList = JSON.parseObject(text, ThemeList::class.java)
        if (themeList != null) {
            themeList.hasNext = !themeList.list.isNullOrEmpty()
            if (themeList.hasNext) {
                model.themeListLiveData().postValue(themeList.list)
            }
        }
    }
}
