package com.quavafen.callmodule.guide

import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.network.ApiParams
import com.obraren.tool.network.response.IResponse
import unnamed.NetRequestBuilder
import unnamed.RequestBuilder

/**
 * 用户导航引导管理
 *
 */
class GuideManager {

    fun getConfigByNetAndStartGuide() {
        val requestBuilder: RequestBuilder = ApiParams.newUrlRequest(
            ApiParams.appendBaseUrl(StringDecryptor.decrypt("WVxZVBtATFVDG15WRE5fUF0fUkZEHFhdQXBZQ1sZSlZCbFdRVFVjWkxCQ111XFZWWlE="))
        )

        (requestBuilder as NetRequestBuilder).request(object : IResponse {

            override fun onFailure(code: String?, msg: String?) {
                val logMsg = StringDecryptor.decrypt("xLa734ud3I+S0Kyc3raB1rem1pKc24KdFg==") + msg
                guideFinished()
            }


            override fun onSuccess(response: Any?) {
                val guideConfig = response as List<Any?>
                applyConfigFlags(guideConfig)
                guideFinished()
            }
        })
    }

}
