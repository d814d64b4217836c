/*
 * Turns the tab request result into one of two callbacks. A non-null result is serialized to JSON,
 * cached through TabCache and passed on. A null result falls back to the cached JSON, which is
 * parsed into tabs when it is non-empty. With neither, and on any request failure, the failure
 * callback gets a decrypted message without the cache being consulted.
 */
package com.quavafen.callshow.main

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.quavafen.callshow.StringDecryptor
import com.quavafen.callshow.bean.MainTabBean
import com.obraren.tool.network.response.IResponse

class TabListResponse(
    private val successCallback: (List<MainTabBean>?) -> Unit,
    private val failureCallback: (String) -> Unit,
) : IResponse<MutableList<MainTabBean>> {
    override fun onSuccess(result: MutableList<MainTabBean>?) {
        val list = (result as MutableList<MainTabBean>?)?.apply {
            val json = JSON.toJSONString(this)
            TabCache.saveTabsJson(json)
        } ?: if (!TextUtils.isEmpty(TabCache.loadTabsJson())) {
            JSON.parseArray(TabCache.loadTabsJson(), MainTabBean::class.java)
        } else {
            null
        }

        if (list != null) {
            successCallback.invoke(list)
        } else {
            failureCallback.invoke(StringDecryptor.decrypt(""))
        }
    }

    override fun onFailure(code: String?, msg: String?) {
        failureCallback.invoke(StringDecryptor.decrypt(""))
    }
}
