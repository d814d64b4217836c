/*
 * Shows a paged, pull-to-refresh list of ringtone themes for one category and drives playing,
 * setting and detail navigation from it. Taps on an item come through the adapter's action
 * listener and are routed to playRingtone, stopPlaying, settingRingtone or openThemeDetail. Loaded
 * pages arrive through the themes LiveData, and the isRefreshing and isLoadingMore flags decide
 * whether onDataLoaded replaces or appends the data. Playback state lives in an activity-scoped
 * view model shared with other lists, so onPlayingStateChanged filters its events by categoryId.
 * Setting a ringtone chains a reward video, a permission check and a download, and onSettingResult
 * receives the result.
 */
package com.quavafen.callmodule.ringtone.fragment

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.FragmentRingtoneListBinding
import com.quavafen.callmodule.ringtone.adapter.RingtoneItemAdapter
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.quavafen.callmodule.ringtone.bean.PlayingState
import com.quavafen.callmodule.ringtone.bean.RingtoneSettingState
import com.quavafen.callmodule.ringtone.permission.RingtonePermissionImpl
import com.quavafen.callmodule.ringtone.vm.RingtonePlayingViewModel
import com.quavafen.callmodule.ringtone.vm.RingtoneViewModel
import com.quavafen.callmodule.ui.activity.ThemeDetailAct
import com.quavafen.callmodule.ui.dialog.SettingSuccessDialog
import com.quavafen.callmodule.ui.view.CallShowRefreshFooter
import com.quavafen.callmodule.ui.view.CallShowRefreshHeader
import com.quavafen.callmodule.vm.ThemeListViewModel
import com.quavafen.callmodule.vm.ThemeShowAdViewModel
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.LiveDataBus
import unnamed.AnalyticsEvents
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.launchActivity

/**
 * 铃声列表Fragment
 * 显示特定分类的铃声列表，支持播放、停止和设置功能
 */
class RingtoneListFrag : AbstractFragment<ViewBinding>() {

    companion object {
        /**
         * Bundle key written by newInstance and read by the categoryId lazy, so both sides must
         * keep using this one constant.
         */
        private val KEY_CATEGORY_ID = StringDecryptor.decrypt("")

        /**
         * Only the category id is passed on; the rest of CategoryBean is not kept by the fragment.
         */
        fun newInstance(category: CategoryBean) = RingtoneListFrag().apply {
            arguments = android.os.Bundle().apply { putInt(KEY_CATEGORY_ID, category.id) }
        }
    }

    // 刷新状态标志，用于区分是初始加载、下拉刷新还是加载更多
    private var isRefreshing = false
    /**
     * Set by onRefresh or onLoadMore and cleared in onDataLoaded once the page arrives; when
     * neither flag is set, the data is treated as the first load.
     */
    private var isLoadingMore = false

    // ViewModel实例
    private val categoryId: Int by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to 0 when there are no arguments, and Bundle.getInt also returns 0 when the
        // key is absent.
        arguments?.getInt(KEY_CATEGORY_ID) ?: 0
    }
    private val ringtoneViewModel: RingtoneViewModel by viewModels()
    /**
     * Scoped to the activity rather than the fragment, so every list in the same activity shares
     * one playing state; it is null if the fragment has no activity at first access, and every use
     * goes through ?. for that reason.
     */
    private val playingViewModel: RingtonePlayingViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let {
            androidx.lifecycle.ViewModelProvider(requireActivity())[RingtonePlayingViewModel::class.java]
        }
    }
    private val adViewModel: ThemeShowAdViewModel by viewModels()

    /**
     * LazyThreadSafetyMode.NONE assumes first access happens on the main thread, which holds here
     * because these are first used in initView.
     */
    private val layoutManager by lazy(LazyThreadSafetyMode.NONE) {
        LinearLayoutManager(requireContext())
    }

    /**
     * The adapter is created on first use in initView, and its listener is the single entry point
     * for all item actions.
     */
    private val adapter: RingtoneItemAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RingtoneItemAdapter(requireActivity()).apply {
            setOnItemActionListener { position, actionType, data ->
                when (actionType) {
                    // The download action starts the full setting flow, not only a file download.
                    RingtoneItemAdapter.RingtoneItemClickType.DOWNLOAD -> {
                        AnalyticsEvents.trackViewClick(
                            data.songName,
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("")
                        )
                        settingRingtone(position, data)
                    }

                    // The tracked name is taken before playback changes, so it matches the tapped
                    // item.
                    RingtoneItemAdapter.RingtoneItemClickType.PLAY -> {
                        // 点击播放时切换播放状态
                        val trackName = data.songName
                        AnalyticsEvents.trackViewClick(
                            trackName,
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("")
                        )
                        playRingtone(position, data)
                    }

                    // Stopping goes only to the shared view model; the adapter is updated later
                    // through onPlayingStateChanged.
                    RingtoneItemAdapter.RingtoneItemClickType.STOP -> {
                        stopPlaying()
                    }

                    // Tapping anywhere else on the item opens the detail screen.
                    RingtoneItemAdapter.RingtoneItemClickType.ITEM_CLICK -> {
                        //进行主题详情页面
                        AnalyticsEvents.trackViewClick(
                            data.songName,
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("")
                        )
                        openThemeDetail(position, data)
                    }
                }
            }
        }
    }

    /**
     * Returns the plain ViewBinding type, which is why every use of binding in this class casts to
     * FragmentRingtoneListBinding.
     */
    override fun getBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentRingtoneListBinding.inflate(layoutInflater)
    }

    override fun initView() {

        (binding as FragmentRingtoneListBinding).recyclerView.apply {
            // Assigns the lazily built layout manager and adapter, so this is where both are first
            // created.
            layoutManager = this@RingtoneListFrag.layoutManager
            adapter = this@RingtoneListFrag.adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Adds bottom space only to the last adapter position: with 20 items, position 19 gets
            // the base_dp_62 offset and the others get 0, which keeps the last row clear of
            // anything drawn over the list bottom.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    // 检查是否是最后一项
                    if (parent.getChildAdapterPosition(view) == this@RingtoneListFrag.adapter.data.size - 1) {
                        // 为最后一项添加底部边距
                        val bottomMargin = this@RingtoneListFrag.resources.getDimensionPixelOffset(R.dimen.base_dp_62)
                        outRect.bottom = bottomMargin
                    } else {
                        // 其他项不添加边距
                        outRect.bottom = 0
                    }
                }
            })
        }

        // 设置刷新头部和底部
        (binding as FragmentRingtoneListBinding).refreshLayout.apply {
            // Custom header and footer replace the refresh layout's default ones.
            setRefreshHeader(CallShowRefreshHeader(requireContext()))
            setRefreshFooter(CallShowRefreshFooter(requireContext()))
            // Both listeners only set a flag and request data; finishing the refresh or load-more
            // animation is left to onDataLoaded.
            setOnRefreshListener { onRefresh(it) }
            setOnLoadMoreListener { onLoadMore(it) }
        }

    }

    override fun initData() {
        // Observers are registered before the first load request so the first page reaches
        // onDataLoaded, and viewLifecycleOwner drops them when the view is destroyed.
        ringtoneViewModel.themes.observe(viewLifecycleOwner) { onDataLoaded(it) }
        playingViewModel?.playingLiveData?.observe(viewLifecycleOwner) { onPlayingStateChanged(it) }
        ringtoneViewModel.settingState.observe(viewLifecycleOwner) { onSettingResult(it) }

        // 加载数据
        ringtoneViewModel.loadRingtoneItems(categoryId)
    }

    /**
     * 设置铃声
     */
    private fun settingRingtone(position: Int, theme: ThemeData) {
        // Tracks the attempt before any ad or permission step runs.
        AnalyticsEvents.trackActivityEntryDefaults(
            StringDecryptor.decrypt(""),
            theme.songName,
            StringDecryptor.decrypt("")
        )

        // Posts 1 here; the denial branch and onSettingResult post 2 when the flow ends.
        LiveDataBus.postInt(
            StringDecryptor.decrypt(""),
            1
        )

        // The steps run in order: the reward video, then the permission check in its callback,
        // then the download.
        ringtoneViewModel.showRewardVideo(requireActivity()) {
            RingtonePermissionImpl().checkAndRequestPermission(requireActivity()) { e ->
                if (!e) {
                    // 权限未授予
                    AnalyticsEvents.trackActivityEntryDefaults(
                        StringDecryptor.decrypt(""),
                        theme.songName,
                        StringDecryptor.decrypt("")
                    )
                    // On denial an ad is still requested and the flow is closed by posting 2,
                    // without downloading.
                    adViewModel.loadShowAd(requireActivity())
                    LiveDataBus.postInt(
                        StringDecryptor.decrypt(""),
                        2
                    )
                    return@checkAndRequestPermission
                }
                // Position is passed through so the view model can tell which item the result
                // belongs to.
                ringtoneViewModel.downloadRingtone(position, theme)
            }
        }

    }

    /**
     * 停止播放
     */
    private fun stopPlaying() {
        playingViewModel?.stop()
    }

    /**
     * 设置结果回调
     */
    private fun onSettingResult(state: RingtoneSettingState) {
        // Posts 2 for both success and failure, matching the 1 posted when the flow started.
        LiveDataBus.postInt(
            StringDecryptor.decrypt(""),
            2
        )
        // On success the adapter selection is cleared and a dialog is shown that can request an
        // ad; on failure the state message is shown as a toast.
        if (state.isSuccess) {
            // 清除选中状态
            adapter.clearSelected()
            //展示设置成功的弹窗
            SettingSuccessDialog(
                requireActivity(),
                StringDecryptor.decrypt(""),
                triggerSettingAd = { adViewModel.loadShowAd(requireActivity()) }
            ).show()
        } else {
            // 显示错误信息
            ToastUtils.showLong(state.message)
        }
    }

    /**
     * 打开主题详情
     */
    private fun openThemeDetail(index: Int, theme: ThemeData) {
        // The shared list is cleared first so the detail screen sees only this list's non-ad
        // items.
        ThemeListViewModel.wallpaperThemes.clear()

        // Builds the non-ad list and moves the index back by the ads before it: for items [theme,
        // ad, theme, theme] and index 3, one ad has been counted when i reaches 3, so position
        // becomes 2, its place in the three-theme list.
        val themeList = mutableListOf<ThemeData>()
        // 去掉广告项后的位置
        var position = index
        var i = 0
        var adCount = 0
        while (i < adapter.data.size) {
            val item: ThemeData = adapter.data.get(i)
            if (i == index){
                position -= adCount
            }
            if (item.advertisement == null) {
                themeList.add(item)
            } else {
                adCount++
            }
            i++
        }

        // 存入 ViewModel
        ThemeListViewModel.apply {
            wallpaperThemes.addAll(themeList)
            // The shared view model gets the themes before the activity starts, so they are ready
            // when the detail screen reads them.
            this.categoryId = ringtoneViewModel.page
        }

        // 启动 ThemeDetailAct
        requireActivity().launchActivity(
            ThemeDetailAct::class.java,
            StringDecryptor.decrypt("") to categoryId,
            StringDecryptor.decrypt("") to position,
            StringDecryptor.decrypt("") to ringtoneViewModel.page,
            StringDecryptor.decrypt("") to 2,
            StringDecryptor.decrypt("") to StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("") to theme.id,
            StringDecryptor.decrypt("") to StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("") to false,
            StringDecryptor.decrypt("") to false,
            StringDecryptor.decrypt("") to false
        )
    }

    /**
     * 播放事件处理
     */
    private fun onPlayingStateChanged(event: PlayingState) {
        //只处理当前分类
        if (categoryId == event.categoryId) {
            //更新UI
            if (event.position >= 0) {
                // Events for this category with a negative position leave the adapter unchanged.
                adapter.updatePlayingState(event)
            }
        } else {
            // An event from another category means playback moved elsewhere, so this list drops
            // its playing mark.
            adapter.clearPlaying()
        }
    }

    /**
     * 播放单个铃声（切换播放状态）
     */
    private fun playRingtone(position: Int, theme: ThemeData) {
        // 直接更新 Adapter 状态
        adapter.updatePlayingState(
            PlayingState(
                categoryId = categoryId,
                isPlaying = true,
                position = position
            )
        )

        // 当前列表数据
        val themes = adapter.data

        // 将播放列表和当前播放位置传递给播放ViewModel
        playingViewModel?.apply {
            // The queue is set with startPlaying before playTheme starts the tapped item.
            startPlaying(categoryId, themes, position)
            playTheme(categoryId, theme)
        }

    }

    /**
     * 数据加载完成
     */
    private fun onDataLoaded(themes: List<ThemeData>) {
        // Refresh: the data is replaced and the playlist restarted with position -1, because old
        // positions no longer match the new list.
        if (isRefreshing) {
            // 下拉刷新，替换所有数据
            adapter.setData(themes.toMutableList())

            // 重新启动播放列表，确保列表同步且位置处理得当
            // 因为数据已被替换，原有的播放位置和总数可能都已失效
            playingViewModel?.startPlaying(categoryId, adapter.data, -1)

            (binding as FragmentRingtoneListBinding).refreshLayout.finishRefresh()
            // The flag is cleared only after the page is applied, so a result that arrives later
            // is treated as an initial load.
            isRefreshing = false
        } else if (isLoadingMore) {
            // 上拉加载更多，先同步列表数据以赶上新的数据总量，但不改变播放位置
            playingViewModel?.syncPlaying(categoryId, adapter.data)

            // Load more: the player is synced with the adapter list first, and the new page is
            // then appended without changing the playing position.
            adapter.addData(themes.toMutableList())

            (binding as FragmentRingtoneListBinding).refreshLayout.finishLoadMore()
            // On initial load the data is set and restorePlaying is called with index 0 and true,
            // letting the player restore its state for this category.
            isLoadingMore = false
        } else {
            // 初始数据加载完成，使用普通的数据设置
            adapter.setData(themes.toMutableList())

            // 恢复播放列表和位置
            playingViewModel?.restorePlaying(categoryId, adapter.data, 0, true)
        }
    }

    /**
     * 下拉刷新监听
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        // 设置刷新标志，用于区分是初始加载还是下拉刷新或上拉加载更多
        isRefreshing = true
        // 强制刷新数据
        ringtoneViewModel.loadRingtoneItems(categoryId, 1)
    }

    /**
     * 加载更多监听
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // 设置加载更多标志，用于区分是初始加载还是下拉刷新或上拉加载更多
        isLoadingMore = true
        // 继续加载下一页
        ringtoneViewModel.loadRingtoneItems(categoryId)
    }
}
