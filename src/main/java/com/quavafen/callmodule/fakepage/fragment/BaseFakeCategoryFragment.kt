/*
 * Base fragment for a category pager that creates the subclass's pager adapter, watches the view
 * model's category list through a CategoryListObserver bound to this fragment, and then requests
 * the categories.
 */
package com.quavafen.callmodule.fakepage.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.quavafen.callmodule.fakepage.adapter.BaseFakeCategoryPagerAdapter
import com.quavafen.callmodule.fakepage.vm.FakeCallShowListViewModel
import com.obraren.tool.base.fragment.AbstractFragment

/**
 * 分类列表
 */
abstract class BaseFakeCategoryFragment<VB : ViewBinding, A : BaseFakeCategoryPagerAdapter> :
    AbstractFragment<VB>() {
    /**
     * 页面适配器
     */
    internal lateinit var adapter: A

    /**
     * 创建页面适配器
     */
    abstract fun createAdapter(): A

    private val viewModel by viewModels<FakeCallShowListViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = createAdapter()
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the request and tied to viewLifecycleOwner, so results
        // stop arriving once the fragment's view is destroyed.
        viewModel.categories.observe(viewLifecycleOwner, CategoryListObserver(this))
        viewModel.requestFakePageCategory()
    }

    companion object {
        const val defaultResId = 0
    }
}
