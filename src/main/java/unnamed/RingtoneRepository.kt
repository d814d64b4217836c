package unnamed

import com.obraren.tool.network.ApiParams
import com.obraren.tool.network.response.IResponse
import com.quavafen.callmodule.repository.ThemeRequestData

/**
 * The category and item lists of the ringtone, topic and daily-song pages (the category kind told by type: 12
 * ringtones, 13 topics; the items asked with the fields of a theme request, in its order), asked of the backend as
 * the theme lists are. The answer (or the failure) goes to the callback.
 * The ringtone page knows it as RingtoneApi, the topic pages as SubjectApi.
 */
object RingtoneRepository {

    private const val THEME_LIST = "tool-activity-service/api/lazyWallPaper/new/list"

    @JvmStatic
    fun fetchCategories(type: Int, callback: IResponse<Any>) {
        EventTracker.buildRequest(ApiParams.appendBaseUrl(LazyWallPaperApi.categoryApiPath()), mapOf("type" to type))
            .request(callback)
    }

    @JvmStatic
    fun fetchThemes(categoryId: Int, newUser: Boolean, pageNum: Int, pageSize: Int, type: Int, pageType: Int, callback: IResponse<Any>) {
        val param = EventTracker.toParamMap(ThemeRequestData(categoryId, newUser, pageNum, pageSize, type, pageType))
        EventTracker.buildRequest(ApiParams.appendBaseUrl(THEME_LIST), param).request(callback)
    }

    @JvmStatic
    fun requestCategories(type: Int, callback: IResponse<Any>) = fetchCategories(type, callback)

    @JvmStatic
    fun requestRingtoneList(categoryId: Int, newUser: Boolean, pageNum: Int, pageSize: Int, type: Int, pageType: Int, callback: IResponse<Any>) =
        fetchThemes(categoryId, newUser, pageNum, pageSize, type, pageType, callback)
}
