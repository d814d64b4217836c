package com.quavafen.callmodule.vm

import com.alibaba.fastjson.JSONObject
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.MmkvStore

class ThemeShowInfoResponse : IResponse<Any?> {

    fun handleResponse(json: JSONObject?) {
        val firstValue = json?.getInteger(com.quavafen.callshow.oOOoo00.oOOoo00(""))
        val secondValue = json?.getInteger(com.quavafen.callshow.oOOoo00.oOOoo00(""))
        MmkvStore.putInt(com.quavafen.callshow.oOOoo00.oOOoo00(""), secondValue)
        MmkvStore.putInt(com.quavafen.callshow.oOOoo00.oOOoo00(""), firstValue)
    }

    override fun onFailure(code: String?, msg: String?) {
    }

    override fun onSuccess(t: Any?) {
        handleResponse(t as JSONObject?)
    }
}
