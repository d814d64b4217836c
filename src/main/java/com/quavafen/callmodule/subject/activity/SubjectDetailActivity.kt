/*
 * Shows one topic's themes in a two-column grid, with pull-to-refresh, pull-up paging, a loading
 * view and a retry view. The router fills the three category fields, and initView reads them after
 * injection. The list then waits for SubjectDetailViewModel's themeList to emit. Two flags, set by
 * the refresh and load-more listeners, tell the observer whether to replace or append the grid's
 * items. Tapping an item copies the grid's data into ThemeListViewModel's shared list before
 * ThemeDetailAct is launched.
 */
package com.quavafen.callmodule.subject.activity

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ActivitySubjectDetailBinding
import com.quavafen.callmodule.subject.adapter.SubjectDetailAdapter
import com.quavafen.callmodule.subject.vm.SubjectDetailViewModel
import com.quavafen.callmodule.ui.activity.ThemeDetailAct
import com.quavafen.callmodule.ui.view.CallShowRefreshFooter
import com.quavafen.callmodule.ui.view.CallShowRefreshHeader
import com.quavafen.callmodule.ui.view.LoadFailView
import com.quavafen.callmodule.ui.view.ThemeListItemDecoration
import com.quavafen.callmodule.vm.ThemeListViewModel
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.AppUtils2
import kotlin.jvm.JvmField
import unnamed.AnalyticsEvents
import unnamed.launchActivity

/**
 * This path must match the one built in toSubjectDetail, or navigation finds no target.
 */
@Route(path = "/callshow/SubjectDetailActivity")
class SubjectDetailActivity : AbstractActivity<ActivitySubjectDetailBinding>() {

    /**
     * JvmField exposes a plain public field that router injection can write. The value stays -1 if
     * the caller passes no id.
     */
    @JvmField
    @Autowired(name = "category_id")
    var categoryId: Int = -1

    @JvmField
    @Autowired(name = "category_name")
    var categoryName: String = ""

    @JvmField
    @Autowired(name = "category_desc")
    var categoryDesc: String = ""

    private val viewModel: SubjectDetailViewModel by viewModels()
    /**
     * Set by the refresh listener and cleared by the themeList observer, so the next emission
     * replaces the grid instead of appending.
     */
    private var refreshPending = false
    /**
     * Set by the load-more listener and cleared once the next emission has been appended.
     */
    private var loadMorePending = false

    /**
     * This is built on first access in initView. Every access happens in UI callbacks, so no lock
     * is used.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        // Each tap records an analytics event before opening the detail screen for the tapped
        // position.
        SubjectDetailAdapter { position, data ->
            AnalyticsEvents.trackActivityEntryDefaults(
                StringDecryptor.decrypt(""),
                categoryName,
                StringDecryptor.decrypt("")
            );
            openThemeDetail(position, data)
        }
    }

    override fun getBinding(inflater: LayoutInflater): ActivitySubjectDetailBinding {
        return ActivitySubjectDetailBinding.inflate(inflater)
    }

    override fun initView() {
        // Injection has to run before the title, description and categoryId are read below, or
        // they keep their defaults.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this)
        AppUtils2.setStatusBarMode(this, true)

        binding.tvTitle.text = categoryName
        binding.tvDesc.text = categoryDesc

        binding.rvList.apply {
            layoutManager = GridLayoutManager(this@SubjectDetailActivity, 2)
            adapter = this@SubjectDetailActivity.adapter
            addItemDecoration(
                ThemeListItemDecoration(
                    resources.getDimensionPixelOffset(R.dimen.base_dp_10),
                    resources.getDimensionPixelOffset(R.dimen.base_dp_8)
                )
            )
        }

        binding.ivBack.setOnClickListener { finish() }

        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Tracks once when a drag starts, not on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AnalyticsEvents.trackActivityEntryDefaults(
                        StringDecryptor.decrypt(""),
                        categoryName,
                        StringDecryptor.decrypt("")
                    )
                }
            }
        })

        // Paging then starts only when the user pulls up past the footer, never when the list
        // merely reaches its end.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setRefreshHeader(CallShowRefreshHeader(this))
        binding.refreshLayout.setRefreshFooter(CallShowRefreshFooter(this))
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            refreshPending = true
            // Refresh and retry pass 0 as the second argument, while the first load and load-more
            // use the one-argument call.
            viewModel.getDataList(categoryId, 0)
        }
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            loadMorePending = true
            viewModel.getDataList(categoryId);
        }
        binding.loadFailView.setOnRefreshListener(object : LoadFailView.OnRefreshListener {
            // No flag is set here, so the result reaches the observer's plain branch, where an
            // empty list shows the fail view again.
            override fun onRefresh() {
                binding.loadingView.showLoading(StringDecryptor.decrypt(""))
                binding.loadFailView.hide()
                viewModel.getDataList(categoryId, 0)
            }
        })
    }

    override fun initData() {
        binding.loadingView.showLoading(StringDecryptor.decrypt(""))

        viewModel.themeList.observe(this) { list ->
            binding.loadingView.hideLoading()
            binding.loadFailView.hide()

            // Branch order matters. A refresh returning 10 items replaces the grid, a load-more
            // returning 10 appends them, and only a non-paging empty result shows the fail view.
            if (refreshPending) {
                adapter.data = list
                binding.refreshLayout.finishRefresh()
                refreshPending = false
            } else if (loadMorePending) {
                adapter.addData(list)
                binding.refreshLayout.finishLoadMore()
                loadMorePending = false
            } else if (list.isEmpty()) {
                binding.loadFailView.show()
            } else {
                adapter.data = list
                binding.refreshLayout.finishRefresh()
            }
        }

        // A false emission switches the footer to its no-more-data state, which stops further
        // pull-up loads.
        viewModel.emptyState.observe(this) { show ->
            if (!show) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        // Neither flag is set yet, so this first result takes the plain replace-or-fail path.
        viewModel.getDataList(categoryId);
        viewModel.loadAd(this)
    }

    private fun openThemeDetail(position: Int, themeData: ThemeData) {
        // Hand the current list and page over to the detail screen
        ThemeListViewModel.run {
            // The shared list is refilled with exactly what the grid shows, so the position passed
            // below indexes the same item in the detail screen.
            wallpaperThemes.clear()
            wallpaperThemes.addAll(adapter.data)
            categoryId = viewModel.currentPage
        }
        launchActivity(
            this,
            ThemeDetailAct::class.java,
            StringDecryptor.decrypt("") to categoryId,
            StringDecryptor.decrypt("") to position,
            StringDecryptor.decrypt("") to viewModel.currentPage,
            StringDecryptor.decrypt("") to 2,
            StringDecryptor.decrypt("") to StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("") to themeData.id,
            StringDecryptor.decrypt("") to StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("") to false,
            StringDecryptor.decrypt("") to false,
            StringDecryptor.decrypt("") to false
        )
    }

    companion object {
        /** Opens a topic's page: its id, name and description are the page's arguments. */
        @JvmStatic
        fun toSubjectDetail(id: Int, name: String?, desc: String?) {
            // The keys must match the Autowired names on the fields above, or the page opens with
            // the defaults -1 and empty text.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/callshow/SubjectDetailActivity")
                .withInt("category_id", id).withString("category_name", name).withString("category_desc", desc)
                .navigation()
        }
    }
}
