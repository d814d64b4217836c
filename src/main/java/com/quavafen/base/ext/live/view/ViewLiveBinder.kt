/*
 * Holds a view's latest reported value, writable only through setLiveData, plus a skipWatch flag
 * that the action classes set and check.
 */
package com.quavafen.base.ext.live.view

import android.view.View

abstract class ViewLiveBinder<T, V : View> {
    /**
     * 用于在程序自动设置 EditText 文字时，跳过 watch 回调，防止文本内容走入死循环
     */
    var skipWatch: Boolean = false

    /**
     * 视图回传的最新数据
     */
    var data: T? = null
        private set

    fun setLiveData(value: T) {
        data = value
    }
}
