/*
 * Fetches wallpaper theme categories and theme lists from a remote service, turning callback-based
 * requests into suspend functions. Each public method builds a parameter map, appends a path to
 * the base URL, sends the request through EventTracker and suspends until a nested IResponse
 * callback resumes it with the raw response or an IllegalArgumentException. The category methods
 * parse the response as a JSON array and turn any exception into an empty list. The theme methods
 * decrypt the response with a public key, URL-decode it and parse it into a ThemeList, so their
 * failures reach the caller.
 */
package com.quavafen.callmodule.repository

import android.os.Build
import com.alibaba.fastjson.JSON
import com.quavafen.callmodule.data.model.ThemeList
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.ApiParams
import com.obraren.tool.network.response.IResponse
import java.net.URLDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import unnamed.AdPolicy
import unnamed.EventTracker
import unnamed.LazyWallPaperApi

class ThemeDataRepository {
    //获取分类信息
    suspend fun requestRealPageCategory(type: Int): MutableList<CategoryBean> {
        val param = mapOf(StringDecryptor.decrypt("") to type)
        // The try covers URL building, the request and parsing. A failed request, resumed as
        // IllegalArgumentException by CategoryCallback.onFailure, or malformed JSON therefore
        // yields an empty ArrayList, which callers cannot tell apart from a real empty result.
        val list: MutableList<CategoryBean> = try {
            val url = ApiParams.appendBaseUrl(StringDecryptor.decrypt(""))
            // suspendCoroutine waits until the callback calls resume or resumeWithException. A
            // continuation may be resumed only once, so the request must end in exactly one
            // onSuccess or onFailure call.
            val data = suspendCoroutine<Any?> { continuation ->
                EventTracker.buildRequest(url, param)
                    .request(CategoryCallback(continuation))
            }
            JSON.parseArray(data.toString(), CategoryBean::class.java)
        }catch (e: Exception) {
            ArrayList()
        }
        for (i in 0..9) {
        }
        return list
    }

    /**
     * Passes a successful response to the coroutine unchanged and turns a failure into an
     * exception carrying only msg, so the failure code is dropped.
     */
    class CategoryCallback(private val continuation: Continuation<Any?>) : IResponse<Any> {
        override fun onSuccess(response: Any?) {
            continuation.resume(response)
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        }

        override fun onFailure(code: String?, msg: String?) {
            continuation.resumeWithException(IllegalArgumentException(msg))
            for (i in 0..9) {
            }
        }
    }

    //获取主题信息
    suspend fun requestRealPageTheme(request: ThemeRequestData): ThemeList {
        val param = EventTracker.toParamMap(request)
        val url = ApiParams.appendBaseUrl(StringDecryptor.decrypt(""))
        val data = suspendCoroutine<Any?> { continuation ->
            EventTracker.buildRequest(url, param)
                .request(ThemeCallback(continuation))
        }
        // The steps run in a fixed order: public-key decryption, then URL decoding, then JSON
        // parsing into ThemeList. There is no try here, so request, decryption and parse errors
        // all propagate to the caller.
        val themeList = JSON.parseObject(URLDecoder.decode(EncodeUtils.decryptByPublic(data.toString()), StringDecryptor.decrypt("")), ThemeList::class.java)
        for (i in 0..9) {
        }
        return themeList
    }

    /**
     * Same bridge as CategoryCallback, used by requestRealPageTheme.
     */
    class ThemeCallback(private val continuation: Continuation<Any?>) : IResponse<Any> {
        override fun onSuccess(response: Any?) {
            continuation.resume(response)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
        }

        override fun onFailure(code: String?, msg: String?) {
            continuation.resumeWithException(IllegalArgumentException(msg))
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        }
    }

    //自动切换地址，获取主题信息
    suspend fun autoChangeUrlToRequestTheme(request: ThemeRequestData): ThemeList {
        val param = EventTracker.toParamMap(request)
        // The endpoint depends on AdPolicy: the list path is used only when both policies are off.
        // For example, if isPolicyOne is false and isPolicyTwo is true, the condition is false and
        // the paper path is requested.
        val url = ApiParams.appendBaseUrl(if (!AdPolicy.isPolicyOne() && !AdPolicy.isPolicyTwo()) {
            "tool-activity-service/api/lazyWallPaper/new/list"
        }else {
            "tool-activity-service/api/lazyWallPaper/new/paper"
        })
        val data = suspendCoroutine<Any?> { continuation ->
            EventTracker.buildRequest(url, param)
                .request(AutoThemeCallback(continuation))
        }
        // Uses the same decrypt, URL-decode and parse chain as requestRealPageTheme, and
        // exceptions propagate in the same way.
        val themeList = JSON.parseObject(URLDecoder.decode(EncodeUtils.decryptByPublic(data.toString()), StringDecryptor.decrypt("")), ThemeList::class.java)
        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        return themeList
    }

    /**
     * Resumes autoChangeUrlToRequestTheme with the raw response, or with an
     * IllegalArgumentException built from msg.
     */
    class AutoThemeCallback(private val continuation: Continuation<Any?>) : IResponse<Any> {
        override fun onSuccess(response: Any?) {
            continuation.resume(response)
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        }

        override fun onFailure(code: String?, msg: String?) {
            continuation.resumeWithException(IllegalArgumentException(msg))
            for (i in 0..9) {
            }
        }
    }

    //自动切换地址，获取分类信息
    suspend fun autoChangeUrlToRequestCategory(type: Int): MutableList<CategoryBean> {
        val param = mapOf(StringDecryptor.decrypt("") to type)
        val list: MutableList<CategoryBean> = try {
            // The path comes from LazyWallPaperApi.categoryApiPath() instead of a fixed value.
            // Otherwise this matches requestRealPageCategory, including the empty list on any
            // failure.
            val url = ApiParams.appendBaseUrl(LazyWallPaperApi.categoryApiPath())
            val data = suspendCoroutine<Any?> { continuation ->
                EventTracker.buildRequest(url, param)
                    .request(AutoCategoryCallback(continuation))
            }
            JSON.parseArray(data.toString(), CategoryBean::class.java)
        }catch (e: Exception) {
            ArrayList()
        }
        if (Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch")
        return list
    }

    /**
     * Resumes autoChangeUrlToRequestCategory. Its exception is caught by the surrounding try and
     * becomes an empty list.
     */
    class AutoCategoryCallback(private val continuation: Continuation<Any?>) : IResponse<Any> {
        override fun onSuccess(response: Any?) {
            continuation.resume(response)
            if (Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch")
        }

        override fun onFailure(code: String?, msg: String?) {
            continuation.resumeWithException(IllegalArgumentException(msg))
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
        }
    }
}
