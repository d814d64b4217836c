package unnamed

import com.alibaba.fastjson.JSON
import com.norvarix.wxshow.bean.WallPaperCategoryBean
import com.obraren.tool.network.ApiParams
import com.obraren.tool.network.response.IResponse
import com.quavafen.callshow.StringDecryptor

/** The wallpaper categories of a type from the server (the category API the theme pages use). */
class WallPaperCategoryRepository {
    fun fetchWallPaperCategories(
        type: Int,
        onSuccess: (List<WallPaperCategoryBean>?) -> Unit,
        onError: (String?) -> Unit
    ) {
        val url = ApiParams.appendBaseUrl(LazyWallPaperApi.categoryApiPath())
        EventTracker.buildRequest(url, mapOf(StringDecryptor.decrypt("") to type)).request(object : IResponse<Any> {
            override fun onSuccess(data: Any?) {
                onSuccess(if (data == null) null else JSON.parseArray(data.toString(), WallPaperCategoryBean::class.java))
            }

            override fun onFailure(code: String?, msg: String?) {
                onError(msg)
            }
        })
    }
}
