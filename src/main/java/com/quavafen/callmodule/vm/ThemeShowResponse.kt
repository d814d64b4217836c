/*
 * Handles paged theme-list responses for ThemeShowViewModel, decoding and parsing them the same
 * way as ThemeListResponse. A non-empty page is posted to the view model's LiveData and cached in
 * ThemeDao under its classify id and current page.
 */
package com.quavafen.callmodule.vm

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeList
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.response.IResponse
import java.net.URLDecoder

/**
 * 主题列表
 */
class ThemeShowResponse internal constructor(private val viewModel: ThemeShowViewModel) : IResponse<Any> {
    /**
     * Only failures call setLoadResult; success never does.
     */
    override fun onFailure(code: String?, msg: String?) {
        viewModel.setLoadResult(false)
    }

    override fun onSuccess(t: Any?) {
        val jsonRetString2 = URLDecoder.decode(EncodeUtils.decryptByPublic(t.toString()), StringDecryptor.decrypt("eGdwFQ4="))
        val themeList = JSON.parseObject(jsonRetString2, ThemeList::class.java)
        LogUtils.e(StringDecryptor.decrypt("V0tb"), JSON.toJSONString(themeList))
        themeList?.let {
            // An empty or null page only sets hasNext to false on the parsed object; nothing is
            // posted or cached.
            if (it.list.isNullOrEmpty()) {
                it.hasNext = false
            } else {
                viewModel.getThemeListLiveData().postValue(it.list)
                ThemeDao.putClassTheme(it.list, viewModel.getClassifyId(), viewModel.getCurrentPage())
            }
        }
    }
}
