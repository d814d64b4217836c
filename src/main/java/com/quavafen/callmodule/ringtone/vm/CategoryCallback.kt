/*
 * Adapts the network IResponse interface to a plain Kotlin callback that receives parsed
 * categories, so callers never handle raw payloads.
 */
package com.quavafen.callmodule.ringtone.vm

import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.obraren.tool.network.response.IResponse

/**
 * 获取分类回调
 */
class CategoryCallback(private val callBack: (categotyList:List<CategoryBean>) -> Unit) :
    IResponse<Any> {
    override fun onFailure(code: String?, msg: String?) {
        callBack.invoke(ArrayList<CategoryBean>())
    }

    override fun onSuccess(response: Any?) {
        response?.let {
            // The response text is parsed as a JSON array. A failed request and an empty array
            // both reach the callback as an empty list.
            val data = JSON.parseArray(
                response.toString(),
                CategoryBean::class.java
            )
            if (data.isNotEmpty()) {
                callBack.invoke(data)
            } else {
                callBack.invoke(ArrayList<CategoryBean>())
            }
        }

    }
}
