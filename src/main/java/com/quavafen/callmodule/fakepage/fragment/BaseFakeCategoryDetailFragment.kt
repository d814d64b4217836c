/*
 * Base fragment for one category's paged video list that loads data through
 * FakeCallShowListViewModel and passes it to the subclass adapter. Pull-to-refresh goes through
 * CategoryRefreshListener, and load-more asks for the view model's current page. A single themes
 * observer reads the loadingMore flag to decide whether results are appended or replace the list,
 * and which refresh animation to finish.
 */
package com.quavafen.callmodule.fakepage.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.quavafen.callmodule.fakepage.adapter.BaseFakeCategoryDetailListAdapter
import com.quavafen.callmodule.fakepage.vm.FakeCallShowListViewModel
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.base.fragment.AbstractFragment
import callshow.common.util.ext.params

/**
 * 视频列表的通用Fragment基类
 */
abstract class BaseFakeCategoryDetailFragment<VB : ViewBinding, A : BaseFakeCategoryDetailListAdapter> :
    AbstractFragment<VB>() {
    /**
     * 列表刷新控件
     */
    abstract fun getRefreshLayout(): SmartRefreshLayout

    /**
     * 创建Adapter
     */
    abstract fun createAdapter(): A

    /**
     * 当前分类id
     */
    internal val categoryId: Int by params(StringDecryptor.decrypt("RlZPZ1VSTFVUWV9KaVFS"))

    internal val viewModel by viewModels<FakeCallShowListViewModel>()

    abstract fun getLayoutResId(): Int

    /**
     * Only load-more sets this flag, and it is cleared when those results arrive, so the shared
     * observer can tell appended pages apart from reloads.
     */
    private var loadingMore: Boolean = false

    /**
     * listAdapter
     */
    protected lateinit var adapter: A

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = createAdapter()
        super.onViewCreated(view, savedInstanceState)
        with(getRefreshLayout()) {
            setOnRefreshListener(CategoryRefreshListener(this@BaseFakeCategoryDetailFragment))
            setOnLoadMoreListener { refreshLayout ->
                // 在此处发起请求数据
                loadingMore = true
                viewModel.requestFakeThemeDataList(
                    categoryId,
                    viewModel.currentPage,
                    getLayoutResId()
                )
            }
        }

        viewModel.themes.observe(viewLifecycleOwner) { themes ->
            if (loadingMore) {
                if (themes.isNotEmpty()) {
                    adapter.addData(themes)
                }
                loadingMore = false
                getRefreshLayout().finishLoadMore()
            } else {
                // An empty result keeps the old items on screen but still ends the refresh
                // animation.
                if (themes.isNotEmpty()) {
                    adapter.setData(themes)
                }
                getRefreshLayout().finishRefresh()
            }
        }
        // The first load passes only the category id, so the view model uses whatever page and
        // layout it applies when those arguments are left out.
        viewModel.requestFakeThemeDataList(categoryId)
    }

    companion object {
        const val defaultResId = 0
    }
}
