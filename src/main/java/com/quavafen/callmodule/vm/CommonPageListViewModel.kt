/*
 * Holds the paging state for a theme list (list type, current page, category id and keyword) and
 * fetches the next page over the network. Each fetch goes through ThemeListCallback, which writes
 * the server's page number back through setCurrPage and posts the page's themes to the LiveData
 * returned by getThemeLiveData. Set the category and list type before calling loadNextPageThemes,
 * because the request reads them when it is built. The companion object keeps a selected index and
 * a theme list at class level, so every instance sees the same values.
 */
package com.quavafen.callmodule.vm

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.network.ApiParams
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import unnamed.AdPolicy
import unnamed.NetRequestBuilder

class CommonPageListViewModel : ViewModel() {

    /**
     * The JvmName gives the generated getter a different JVM name, so it does not clash with the
     * explicit getThemeLiveData method. The LiveData is created on first access and then reused.
     */
    @get:JvmName("themeLiveDataValue")
    private val themeLiveData: MutableLiveData<List<ThemeData>> by lazy {
        val data = MutableLiveData<List<ThemeData>>()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        data
    }
    private var listType: Int = 1
    /**
     * Starts at 0, so the first loadNextPageThemes call requests page 1.
     */
    private var currPage: Long = 0
    /**
     * Sent to the server as an Int. An empty or non-numeric value becomes null through
     * toIntOrNull.
     */
    private var categoryId: String = ""
    private var keyword: String = ""

    companion object {
        @JvmStatic
        fun setSelectedIndex(index: Int) {
            // This writes the shared companion field, so the new index is visible to every
            // instance and to Java callers through the static accessor.
            CommonPageListViewModel.selectedIndex = index
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }

        @JvmStatic
        fun getSelectedIndex(): Int {
            val index = selectedIndex
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return index
        }

        @JvmStatic
        fun getThemes(): List<ThemeData> {
            // Returns the shared mutable list itself, not a copy.
            val list = themes
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return list
        }

        @JvmStatic
        fun getThemeList(): List<ThemeData> {
            // Delegates to getThemes, so both return the same list object.
            val list = getThemes()
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return list
        }

        /**
         * -1 means no selection has been made.
         */
        private var selectedIndex: Int = -1
        private var themes: MutableList<ThemeData> = ArrayList()
    }

    /**
     * Runs on the IO dispatcher inside viewModelScope, so the coroutine is cancelled when the
     * ViewModel is cleared.
     */
    fun loadNextPageThemes() = viewModelScope.launch(Dispatchers.IO) {
        setLoading(true)
        // If either AdPolicy flag is set, the "paper" endpoint is used; otherwise the "list"
        // endpoint is used.
        val getListType = if (AdPolicy.isPaperListEnabled() || AdPolicy.isPaperListRequired()) {
            "tool-activity-service/api/lazyWallPaper/new/paper"
        } else {
            "tool-activity-service/api/lazyWallPaper/new/list"
        }
        // The cast throws ClassCastException if newUrlRequest returns some other builder type.
        val request = ApiParams.newUrlRequest(ApiParams.appendBaseUrl(getListType)) as NetRequestBuilder
        request.withParam(StringDecryptor.decrypt(""), getCategoryId().toIntOrNull())
        request.withParam(StringDecryptor.decrypt(""), false)
        // advance to the next page before requesting it
        setCurrPage(getCurrPage() + 1L)
        // This is read after the increment, so with currPage 0 the request carries 1.
        request.withParam(StringDecryptor.decrypt(""), getCurrPage())
        request.withParam(StringDecryptor.decrypt(""), 20)
        // getListType() here calls the Int member function, not the local String value that has
        // the same name.
        request.withParam(StringDecryptor.decrypt(""), getListType())
        request.withParam(StringDecryptor.decrypt(""), 1)
        // The response arrives asynchronously and may replace currPage with the server's value.
        request.request(ThemeListCallback(this@CommonPageListViewModel))
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun setLoading(loading: Boolean) {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }


    fun getThemeLiveData(): MutableLiveData<List<ThemeData>> {
        val value = themeLiveData
        if (Build.BRAND == "noah"){
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                println("code to eat roast chicken")
            }
        }
        return value
    }

    fun getKeyword(): String {
        for (i in 0 until 10) {

        }
        return keyword;
    }

    /**
     * Called both before each request and by ThemeListCallback after a successful response.
     */
    fun setCurrPage(value: Long) {
        currPage = value
        for (i in 0 until 10) {

        }
    }

    fun setKeyword(value: String) {
        keyword = value;
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun setCategoryId(value: String) {
        categoryId = value;
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun getCategoryId(): String {
        val value = categoryId
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return value;
    }

    fun setListType(i: Int) {
        listType = i;
        if (Build.BRAND == "noah"){
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                println("code to eat roast chicken")
            }
        }
    }

    fun getListType(): Int {
        if (Build.BRAND == "noah"){
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                println("code to eat roast chicken")
            }
        }
        return listType;
    }

    fun getCurrPage(): Long {
        if (Build.BRAND == "noah"){
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                println("code to eat roast chicken")
            }
        }
        return currPage;
    }
}
