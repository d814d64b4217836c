/*
 * Fragment that inflates its own detail binding and gives that binding's refresh layout to
 * BaseFakeCategoryDetailFragment. Subclasses choose only the adapter type.
 */
package com.quavafen.callmodule.fakepage.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.quavafen.callmodule.databinding.FragmentFakeCategoryDetailStyle1Binding
import com.quavafen.callmodule.fakepage.adapter.BaseFakeCategoryDetailListAdapter

/**
 * 伪分类详情页
 */
abstract class FakeCategoryDetailStyle1Fragment<A : BaseFakeCategoryDetailListAdapter> : BaseFakeCategoryDetailFragment<ViewBinding, A>() {

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding = inflateBinding(inflater)

    /**
     * The cast works because getBinding always inflates FragmentFakeCategoryDetailStyle1Binding.
     */
    override fun getRefreshLayout(): SmartRefreshLayout = (binding as FragmentFakeCategoryDetailStyle1Binding).refreshLayout

    protected fun inflateBinding(inflater: LayoutInflater): FragmentFakeCategoryDetailStyle1Binding = FragmentFakeCategoryDetailStyle1Binding.inflate(inflater)
}
