/*
 * Receives the encrypted theme-list response for DailySpecialSongViewModel and decodes it. It
 * stores the raw text and the fetch time as the daily cache, then posts the themes to the view
 * model's LiveData.
 */
package com.quavafen.callmodule.ringtone.vm

import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.data.model.ThemeList
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.response.IResponse
import java.net.URLDecoder
import java.util.Random

class ThemeListCallback(private val viewModel: DailySpecialSongViewModel) :
    IResponse<Any> {
    override fun onFailure(code: String?, msg: String?) {
        viewModel.getRingtoneListData().postValue(ArrayList())

    }

    override fun onSuccess(reponse: Any?) {
        if (reponse == null) {
            viewModel.getRingtoneListData().postValue(ArrayList())
        } else {
            val themeList = JSON.parseObject(
                URLDecoder.decode(
                    EncodeUtils.decryptByPublic(reponse.toString()),
                    StringDecryptor.decrypt("")
                ),
                ThemeList::class.java
            )
            // The undecoded text is cached rather than the parsed list, so the view model's cache
            // path repeats the same decrypt and decode steps.
            viewModel.saveResponse(reponse.toString())
            viewModel.saveLastUpdateTime(System.currentTimeMillis())
            viewModel.getRingtoneListData().postValue(
                themeList.list.map {
                    it.apply {
                        // nextInt(60) yields 0..59, so each theme gets a random hot value from 30
                        // to 89.
                        ringtoneHot = Random().nextInt(60) + 30
                    }
                })
        }
    }
}
