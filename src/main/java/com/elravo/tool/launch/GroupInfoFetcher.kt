package com.elravo.tool.launch

import android.app.Application
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.network.ApiParams
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.MmkvStore
import unnamed.NetRequestBuilder

/** Asks the server for the user's group (the test bucket the app's pages follow) when the app comes back, and keeps it. */
object GroupInfoFetcher {
    @JvmStatic
    fun fetchGroupInfo(application: Application) {
        (ApiParams.newRequest(ApiParams.appendBaseUrl(StringDecryptor.decrypt(""))) as NetRequestBuilder)
            .execute(object : IResponse<Any?> {
                override fun onSuccess(data: Any?) {
                    if (data != null) MmkvStore.putString(StringDecryptor.decrypt(""), data.toString())
                }

                override fun onFailure(code: String?, msg: String?) {
                }
            })
    }
}
