/*
 * Handles the theme list response: it decrypts the body with a public key, URL-decodes the result
 * and parses it into a ThemeList. It then syncs the ViewModel's page number and posts the themes
 * only when the page has entries.
 */
package com.quavafen.callmodule.vm

import android.os.Build
import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.data.model.ThemeList
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.response.IResponse
import java.net.URLDecoder

class ThemeListCallback(private val viewModel: CommonPageListViewModel) : IResponse<Any> {
    override fun onSuccess(t: Any?) {
        // A null response becomes the string "null" before decryption.
        val decrypt = EncodeUtils.decryptByPublic(t.toString())

        val result = URLDecoder.decode(
            decrypt, StringDecryptor.decrypt("")
        )
        val parseObject = JSON.parseObject(
            result,
            ThemeList::class.java
        )
        // If parsing yields null, the page state and LiveData stay unchanged.
        if (parseObject != null) {
            // The server's page number replaces the value the ViewModel incremented before the
            // request.
            viewModel.setCurrPage(parseObject.currPage.toLong())
            // hasNext is recomputed from the list, overriding any parsed value. An empty page
            // posts nothing, so observers keep the previous list.
            parseObject.hasNext = !parseObject.list.isNullOrEmpty()
            if (parseObject.hasNext) {
                viewModel.getThemeLiveData().postValue(parseObject.list)
            }
        }
        if (Build.BRAND == "noah"){
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                println("code to eat roast chicken")
            }
        }
    }

    override fun onFailure(code: String?, msg: String?) {
        viewModel.setLoading(false)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
