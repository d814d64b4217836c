/*
 * Shows theme items in a vertical ViewPager2 that moves one item per page, wrapped in a refresh
 * layout for pull-to-refresh and load-more. initView builds the subclass adapter and fills it from
 * a cache that every instance shares. initData then fetches categories only if that cache is
 * empty, picks one, and requests its first page. Each result either replaces or extends the
 * adapter's items. Bus events lock and unlock paging and the refresh gestures.
 */
package com.quavafen.callmodule.fakepage.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.FragmentBaseFakeVideoListBinding
import com.quavafen.callmodule.fakepage.adapter.BaseFakeVideoListAdapter
import com.quavafen.callmodule.fakepage.vm.FakeCallShowListViewModel
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.LiveDataBus

/**
 * 基本视频列表
 */
abstract class BaseFakeVideoListFragment<A : BaseFakeVideoListAdapter> : AbstractFragment<ViewBinding>() {
    /**
     * Chooses how the next themes emission is applied: true replaces the items and ends a refresh,
     * false appends them and ends a load-more.
     */
    private var refreshing = false
    private val viewModel : FakeCallShowListViewModel by viewModels()

    /**
     * Assigned in initView, and the observers in initData use it, so they rely on initView having
     * run first.
     */
    private lateinit var adapter : A
    /**
     * Category whose themes are requested; -1 until one is chosen.
     */
    private var categoryId = -1

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding = inflateBinding(inflater)

    override fun initData() {
        viewModel.themes.observe(viewLifecycleOwner) {
            if (refreshing) {
                // An empty result leaves the shown items as they are but still ends the spinner.
                if (it.isNotEmpty()) {
                    adapter.setNewData(it)
                }
                refreshing = false
                (binding as FragmentBaseFakeVideoListBinding).refreshLayout.finishRefresh()
            } else {
                if (it.isNotEmpty()) {
                    adapter.addData(it)
                }
                (binding as FragmentBaseFakeVideoListBinding).refreshLayout.finishLoadMore()
            }
        }

        // An empty category list sends no request, so the else branch only stops the refresh
        // spinner.
        viewModel.categories.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                // If nothing is selected yet, the first category becomes the selection, and the
                // companion keeps it for later instances.
                if (selectedCategoryId == -1) {
                    selectedCategoryId = it.first().id
                }
                // Requests page 1 of the matching category, then returns so only one request is
                // sent. For example, ids [5, 8] with no selection request (5, 1, load type). A
                // selection of 3 matches nothing and sends no request.
                it.forEach {
                    if (it.id == selectedCategoryId) {
                        categoryId = it.id
                        viewModel.requestFakeThemeDataList(categoryId, 1, getLoadType())
                        return@observe
                    }
                }
            } else {
                (binding as FragmentBaseFakeVideoListBinding).refreshLayout.finishRefresh()
            }
        }

        // Cached items were already shown by initView, so categories are fetched only when the
        // cache is empty.
        if (themeDataCache.size <= 0) {
            viewModel.requestFakePageCategory()
        }
        // After this event the user can't swipe pages, pull to refresh or load more until the
        // enable event below turns all three back on.
        LiveDataBus.observeString(DISABLE_INPUT_EVENT, viewLifecycleOwner) {
            (binding as FragmentBaseFakeVideoListBinding).viewPager.isUserInputEnabled = false
            (binding as FragmentBaseFakeVideoListBinding).refreshLayout.setEnableRefresh(false)
            (binding as FragmentBaseFakeVideoListBinding).refreshLayout.setEnableLoadMore(false)
        }

        LiveDataBus.observeString(ENABLE_INPUT_EVENT, viewLifecycleOwner) {
            (binding as FragmentBaseFakeVideoListBinding).viewPager.isUserInputEnabled = true
            (binding as FragmentBaseFakeVideoListBinding).refreshLayout.setEnableRefresh(true)
            (binding as FragmentBaseFakeVideoListBinding).refreshLayout.setEnableLoadMore(true)
        }
    }

    override fun initView() {
        viewModel.currentPage = initialCategoryId

        // Starts from the shared selection, so a new instance keeps the last chosen category.
        categoryId = selectedCategoryId
        adapter = createAdapter()

        (binding as FragmentBaseFakeVideoListBinding).viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        (binding as FragmentBaseFakeVideoListBinding).viewPager.adapter = adapter
        // Shows cached items right away, before any request returns.
        adapter.setNewData(themeDataCache)
    }

    abstract fun createAdapter(): A

    /**
     * Passed as the third argument of every theme request made here.
     */
    abstract fun getLoadType(): Int

    /**
     * Each binding cast in this class depends on getBinding returning this type.
     */
    protected fun inflateBinding(inflater: LayoutInflater): FragmentBaseFakeVideoListBinding {
        return FragmentBaseFakeVideoListBinding.inflate(
            inflater
        )
    }

    companion object {
        @JvmField
        val DISABLE_INPUT_EVENT: String = StringDecryptor.decrypt("SEVTVkJsXlFYU3JFX1xTXGdcWkVZbEZZQ0Bdb0BVX1xaVA==")
        @JvmField
        val ENABLE_INPUT_EVENT: String = StringDecryptor.decrypt("SEVTVkJsXlFYU3JFX1xTXGdcWkVZbERdRUZVVWxFTkFZVFo=")

        /**
         * Lives in the companion, so all instances share it and it outlasts any single view.
         */
        private val themeDataCache = ArrayList<ThemeData>()

        private var lastCategoryId = -1
        private var selectedCategoryId = -1
        private var initialCategoryId = -1
    }

}
