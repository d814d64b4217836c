package com.quavafen.callmodule.vm

import com.alibaba.fastjson.JSONObject
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.oOOo000O

class ThemeShowInfoResponse : IResponse<Any?> {

    fun handleResponse(json: JSONObject?) {
        val firstValue = json?.getInteger(com.quavafen.callshow.oOOoo00.oOOoo00(""))
        val secondValue = json?.getInteger(com.quavafen.callshow.oOOoo00.oOOoo00(""))
        oOOo000O.o0oo0O0O(com.quavafen.callshow.oOOoo00.oOOoo00(""), secondValue)
        oOOo000O.o0oo0O0O(com.quavafen.callshow.oOOoo00.oOOoo00(""), firstValue)
    }

    override fun onFailure(code: String?, msg: String?) {
    }

    override fun onSuccess(t: Any?) {
        handleResponse(t as JSONObject?)
    }
}
