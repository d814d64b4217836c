/*
 * Delivers a theme list to a callback. The payload is decrypted with EncodeUtils.decryptByPublic,
 * URL-decoded, and parsed by fastjson into ThemeList, whose list is passed on. A failed request
 * and a null parse result both give the callback an empty ArrayList instead of nothing.
 */
package com.quavafen.callmodule.vm

import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeList
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.response.IResponse
import java.net.URLDecoder

class ThemeListResponse internal constructor(private val callback: (List<ThemeData>) -> Unit) : IResponse<Any> {
    override fun onFailure(code: String?, msg: String?) {
        callback.invoke(ArrayList())
    }

    override fun onSuccess(t: Any?) {
        // toString on the payload runs before decryption, so a null payload becomes the text
        // "null".
        val jsonRetString2 = URLDecoder.decode(EncodeUtils.decryptByPublic(t.toString()), StringDecryptor.decrypt("eGdwFQ4="))
        val themeList = JSON.parseObject(jsonRetString2, ThemeList::class.java)
        if (themeList != null) {
            callback.invoke(themeList.list)
        } else {
            callback.invoke(ArrayList())
        }
    }
}
