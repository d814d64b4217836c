/*
 * Abstract TabLayout base that holds one tab-selected listener for subclasses to use, and makes
 * each subclass supply a layout resource id through getLayoutId.
 */
package com.quavafen.callmodule.fakepage.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * tabItem基类视图
 *
 */
abstract class BaseFakeCategoryTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    protected var mOnTabSelectedListener: OnTabSelectedListener? = null

    fun setOnTabSelectListener(onTabSelectedListener: OnTabSelectedListener) {
        this.mOnTabSelectedListener = onTabSelectedListener
    }

    abstract fun getLayoutId(): Int
}
