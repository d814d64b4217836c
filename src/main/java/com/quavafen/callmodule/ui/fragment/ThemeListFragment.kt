/*
 * Shows one category's themes as a two-column grid inside a pull-to-refresh layout, fed by
 * ThemeListViewModel's list LiveData. The creation arguments are read lazily and set the view
 * model's page index, sort type and next page number. The list observer then either replaces the
 * list on refresh or appends to it on load-more, keeping mDataList in step with the adapter. After
 * each refreshed page an ad worker is loaded, and once it loads, a copy of the first item carrying
 * the ad is added to the adapter. Tapping an item, or the delayed automatic jump on tab position
 * 0, copies the non-ad items into ThemeCache and opens ThemeDetailAct.
 */
package com.quavafen.callmodule.ui.fragment

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callshow.common.util.CallShowIntentUtil
import callshow.common.util.ext.putArgs
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.Advertisement
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.FragmentThemeListBinding
import com.quavafen.callmodule.ui.activity.ThemeDetailAct
import com.quavafen.callmodule.ui.adapter.ThemeListAdapter
import com.quavafen.callmodule.ui.dialog.DefaultCallTipDialog
import com.quavafen.callmodule.ui.view.CallShowRefreshFooter
import com.quavafen.callmodule.ui.view.CallShowRefreshHeader
import com.quavafen.callmodule.ui.view.CustomGridLayoutManager
import com.quavafen.callmodule.ui.view.LoadFailView
import com.quavafen.callmodule.ui.view.ThemeListItemDecoration
import com.quavafen.callmodule.util.AdLoader2
import com.quavafen.callmodule.util.SettingsStore
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callmodule.vm.CommonPageListViewModel
import com.quavafen.callmodule.vm.ThemeListViewModel
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.LiveDataBus
import com.obraren.tool.utils.MmkvStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.launchActivity
import com.quavafen.callmodule.util.AdLoader2 as AdWorkerFactory
import unnamed.AnalyticsEvents
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.EventTracker
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.LogForwarder

/**
 * 模板列表
 */
@Route(path = "/callshow/ThemeListFragment")
class ThemeListFragment : AbstractFragment<FragmentThemeListBinding>(){

    /**
     * Scoped to this fragment; handleIntent stores the category, sort type and next page number in
     * it before pages are requested.
     */
    private val viewModel by viewModels<ThemeListViewModel>()

    private lateinit var themeListAdapter: ThemeListAdapter
    private lateinit var layoutManager: GridLayoutManager
    /**
     * Replaced by loadAd after every refreshed page and destroyed together with the view in
     * onDestroyView.
     */
    private var ad: AdWorker? = null
    /**
     * Read lazily from the bundle built by createFragment; a missing or wrongly typed value falls
     * back to an empty string. NONE skips locking, so these are only safe to read from one thread,
     * which here is the main thread.
     */
    private val from by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as? String ?: ""
    }
    private val pageContent by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as? Int ?: -1
    }
    /**
     * Used as the view model's page index, for the initial and bus-triggered loads, and passed on
     * to the detail screen; defaults to -1 when absent.
     */
    private val categoryId by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as? Int ?: -1
    }
    private val categoryName by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as? String ?: ""
    }
    /**
     * Used both as sort type and as next page number, and marked as selected in
     * CommonPageListViewModel on each jump; createFragment defaults it to 1, while a missing
     * argument gives -1.
     */
    private val pageCategoryId by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as? Int ?: -1
    }
    private val isWallpaperStatic by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as? Boolean ?: false
    }
    private val fromTab by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as? Boolean ?: false
    }
    private val fromWallpaper by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as? Boolean ?: false
    }
    /**
     * Tab position; only 0 enables the auto-jump path.
     */
    private val position by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as? Int ?: -1
    }

    /**
     * Starts true, so the first onResume of each instance checks whether to show the
     * default-dialer dialog, and later resumes do not.
     */
    private var hasRequestSetCall = true
    private var hasRequestSetCallTwo = false
    /**
     * Makes notifyNewPeople fire only for the first non-empty list this instance receives.
     */
    private var handleNewProcess = true//是否是第一次初始化

    /**
     * Read once at construction; while it is true the default-dialer dialog is never shown.
     */
    private val isNewUserGuide = MmkvStore.getBoolean("NEW_PEOPLE", true)//是否是新人引导阶段

    /**
     * Together with isRefresh, tells the list observer whether an incoming page replaces or
     * extends the list; isRefresh starts true so the first delivered list replaces.
     */
    private var isLoadMore = false
    private val mDataList = mutableListOf<ThemeData>()
    private var isRefresh = true

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentThemeListBinding {
        return FragmentThemeListBinding.inflate(inflater, container, false)
    }

    /**
     * Registers all observers and starts the first page load.
     */
    override fun initData() {
        initObserve()
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // Sets up the view model from the arguments before the retry listener or the refresh
        // layout can request a page.
        handleIntent()

        binding.loadFailView.setOnRefreshListener(object : LoadFailView.OnRefreshListener {
            override fun onRefresh() {
                // Retry uses the same call as pull-to-refresh: the current page index plus a
                // second argument of 1.
                viewModel.loadThemeList(viewModel.getPageIndex(), 1)
            }
        })

        initRefresh()
        initRecyclerView()
    }

    private var isAutoJump = true
    /**
     * Runs at most once per instance and only on tab 0 when EventTracker allows it. It waits
     * through EventTracker.pauseFor on the IO dispatcher, then on the main thread opens the first
     * item only if no list has been touched, data exists and the fragment is still resumed. For
     * example, a drag during the wait sets isUserHasAction, so no jump happens.
     */
    private fun autoJump() {
        if (position != 0) return
        if (!EventTracker.isAllowed()) return
        if (!isAutoJump) return
        // Cleared before launching, so repeated bus events cannot queue more delayed jumps.
        isAutoJump = false
        lifecycleScope.launch(Dispatchers.IO) {
            EventTracker.pauseFor(15000L)
            withContext(Dispatchers.Main) {
                if (!isUserHasAction && !mDataList.isNullOrEmpty()
                    && lifecycle.currentState == Lifecycle.State.RESUMED) {
                    jumpToDetail(0, mDataList[0], true)
                }
            }
        }
    }

    private fun handleIntent() {
        viewModel.apply {
            // The same pageCategoryId feeds both the sort type and the next page number.
            setPageIndex(categoryId)
            setSortType(pageCategoryId)
            setNextPageNumber(pageCategoryId)
        }
    }

    /**
     * Persists the flag as false and rebinds item 0 so the adapter can redraw it without the
     * guide.
     */
    private fun hideFingerGuide(){
        MmkvStore.putBoolean(KEY_IS_SHOW_GUIDE,false)
        themeListAdapter.notifyItemChanged(0)
    }

    private fun initObserve() {
        // Stays visible until the first non-empty list arrives; empty lists leave it shown.
        binding.loadingView.show(StringDecoder.decode(""))

        // Any post on this key, including the one jumpToDetail sends, hides the guide in every
        // list observing it.
        LiveDataBus.observeInt(KEY_IS_SHOW_GUIDE,viewLifecycleOwner) {
            hideFingerGuide()
        }
        
        if (position == 0) {
            LiveDataBus.observeString(
                StringDecoder.decode(""),
                viewLifecycleOwner
            ) {
                autoJump()
            }
        }

        // Load-more is re-enabled on every delivery, whatever the list holds.
        viewModel.getThemeListLiveData().observe(viewLifecycleOwner) { list ->
            binding.refreshLayout.setEnableLoadMore(true)

            // An empty page only stops the spinners. On refresh, isRefresh stays true only while
            // nothing is displayed, so a later non-empty page still replaces the list. For
            // example, an empty first load keeps isRefresh true, and a following 20-item page
            // becomes the whole list.
            if (list.isEmpty()) {
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh()
                    isRefresh = mDataList.isEmpty()
                }
                if (isLoadMore) {
                    binding.refreshLayout.finishLoadMore()
                    isLoadMore = false
                }
                return@observe
            }

            if (handleNewProcess) {
                handleNewProcess = false
                viewModel.notifyNewPeople()
            }

            binding.loadingView.hide()

            // A refresh rebuilds both mDataList and the adapter, then requests a new ad for the
            // fresh list.
            if (isRefresh) {
                mDataList.clear()
                mDataList.addAll(list)
                themeListAdapter.setData(list)
                binding.refreshLayout.finishRefresh()
                isRefresh = false
                loadAd()
            } else if (isLoadMore) {
                mDataList.addAll(list)
                themeListAdapter.addData(list)
                binding.refreshLayout.finishLoadMore()
                isLoadMore = false
                //展示开屏广告
                AdLoader2.setAdScene(AdLoader2.getAdScene() + 1)
                AdLoader2.getAdScene()
                showRequestSplashAd()
            }
        }

        // Initial request uses only the category id, without the second argument that refresh
        // passes.
        viewModel.loadThemeList(categoryId)


        // Observed with the fragment itself rather than the view lifecycle, so the reload can
        // trigger while the view is gone.
        LiveDataBus.observeString(StringDecoder.decode(""), this) {
            viewModel.loadThemeList(categoryId)
        }

        // Resets the ad position to 0 before loading an ad for this bus event.
        LiveDataBus.observeString(StringDecoder.decode(""), this) {
            AdLoader2.setAdPosition(0)
            AdLoader2.loadAd(StringDecoder.decode(""), requireActivity()) {
            }
        }
    }

    private fun initRecyclerView() {
        // Initialize RecyclerView manager
        layoutManager = CustomGridLayoutManager(activity, 2)
        // Removing the item animator disables change animations, including on the item-0 rebind;
        // six off-screen holders are cached.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setItemViewCacheSize(6)
        binding.recyclerView.layoutManager = layoutManager
        // Spacing comes from the 12dp and 8dp dimension resources.
        binding.recyclerView.addItemDecoration(ThemeListItemDecoration(
            resources.getDimensionPixelOffset(R.dimen.base_dp_12),
            resources.getDimensionPixelOffset(R.dimen.base_dp_8)
        ))
        themeListAdapter = ThemeListAdapter(requireActivity()).apply {
            setPageData(fromWallpaper,isWallpaperStatic)
            // Each tap records an analytics event, opens the detail screen, and then sends a click
            // event with the category name and item id. Building the JSON can throw, which the
            // catch absorbs.
            setOnClickListener { data, position ->
                AnalyticsEvents.trackEvent(
                    StringDecoder.decode(""),
                    categoryName,
                    StringDecoder.decode("")
                )
                jumpToDetail(position, data)

                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("ck_module",StringDecoder.decode(""))
                    jsonObject.put("contentid",categoryName)
                    jsonObject.put("page",StringDecoder.decode(""))
                    jsonObject.put("csource_id",data.id.toString())
                    SensorsDataAPI.sharedInstance().track("app_click",jsonObject)
                }catch (e: Exception){
                    "异常" + e.message
                }
            }

        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        try {
                            // Skipping while a next page is already loading avoids duplicate
                            // requests.
                            if(viewModel.isLoadingNextPage()){
                                return
                            }
                            // Prefetches near the end of the list: with 20 items the threshold is
                            // 16, so a last visible index of 17 or more loads the next page.
                            if (layoutManager.findLastVisibleItemPosition() > mDataList.size - 4)
                            // 这里是要提前多少开始加载下一页
                            {
                                viewModel.loadNextPageThemeList()
                            }
                        } catch (e: Exception) {
                        }

                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Any drag counts as user activity and cancels a pending auto-jump.
                        isUserHasAction = true
                    }
                    else -> {

                    }

                }
            }
        })

        binding.recyclerView.adapter = themeListAdapter

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRefresh() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)

        binding.refreshLayout.setRefreshHeader(CallShowRefreshHeader(requireActivity()))
        binding.refreshLayout.setRefreshFooter(CallShowRefreshFooter(requireActivity()))

        // 设置刷新Listener事件
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // 刷新事件回调
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Sets isRefresh so the next list replaces the current one. When offline, the
                // spinner stops and no request is made, but isRefresh stays set.
                isUserHasAction = true
                isRefresh = true
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showLong(StringDecoder.decode(""))
                    binding.refreshLayout.finishRefresh()
                    return
                }

                viewModel.loadThemeList(viewModel.getPageIndex(), 1)
            }

            // 加载更多事件回调
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isUserHasAction = true
                isLoadMore = true
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showLong(StringDecoder.decode(""))
                    binding.refreshLayout.finishLoadMore()
                    return
                }
                // Load-more passes only the page index, unlike refresh and retry, which also pass
                // 1.
                viewModel.loadThemeList(viewModel.getPageIndex())
            }
        })
    }

    /**
     * The first tap dismisses the finger guide and tells the other lists to do the same; only
     * manual taps forward the key-behavior log. Because the adapter list can contain one ad item,
     * the position is shifted to index into the ad-free list cached in ThemeCache, which the
     * detail screen receives with the category and paging values.
     */
    private fun jumpToDetail(position: Int, data: ThemeData, isAutoJump: Boolean = false) {
        if (MmkvStore.getBoolean(KEY_IS_SHOW_GUIDE,true)){
            hideFingerGuide()
            LiveDataBus.postInt(KEY_IS_SHOW_GUIDE,0)
        }

        isUserHasAction = true
        if (!isAutoJump) {
            keyBehavior()
        }
        CommonPageListViewModel.setSelectedIndex(pageCategoryId)

        //壁纸跳转壁纸详情，广告不跳
        val dataList = themeListAdapter.getDataList()
        val adIndex = dataList.indexOfFirst { it.advertisement != null }
        var jumpPosition = position
        // Only the first ad counts. For example, with the ad at 2, tapping 5 gives 4, which is
        // that item's index in wallpaperThemes, while tapping 1 stays 1.
        if (adIndex != -1 && jumpPosition > adIndex) {
            //广告插入广告往下顺延一位
            jumpPosition -= 1
        }
        val wallpaperThemes =
            dataList.filter {
                it.advertisement == null
            }

        // The cache is replaced only when the adapter holds items, so an empty adapter leaves the
        // previous cache in place.
        if (dataList.isNotEmpty()) {
            ThemeListViewModel.ThemeCache.apply {
                getWallpaperThemes().clear()
                getWallpaperThemes().addAll(wallpaperThemes)
            }
        }

        launchActivity(
            requireActivity(),
            ThemeDetailAct::class.java,
            arrayOf(
                StringDecoder.decode("") to categoryId,
                StringDecoder.decode("") to jumpPosition,
                StringDecoder.decode("") to ThemeListViewModel.ThemeCache.getCategoryId(),
                StringDecoder.decode("") to viewModel.getNextPageNumber(),
                StringDecoder.decode("") to StringDecoder.decode(
                    if (!fromWallpaper) "" else ""
                ),
                StringDecoder.decode("") to data.id,
                StringDecoder.decode("") to StringDecoder.decode(""),
                StringDecoder.decode("") to fromWallpaper,
                StringDecoder.decode("") to fromTab,
                StringDecoder.decode("") to isWallpaperStatic,
                StringDecoder.decode("") to categoryName
            )
        )
    }

    /**
     * Forwards a fixed event code through LogForwarder.
     */
    private fun keyBehavior() {
        LogForwarder.forwardLog(10738, StringDecoder.decode(""))
    }

    /**
     * The listener links the ad to the list: closing removes the ad item, and loading inserts one
     * built from the first theme. The worker only loads when EventTracker allows it.
     */
    private fun loadAd() {
        ad = AdWorkerFactory.createAdWorker(
            requireContext(),
            SceneAdRequest(StringDecoder.decode("")),
            null,
            object : AdEventListener() {
                override fun onAdClosed() {
                    themeListAdapter.removeAdData()
                }

                override fun onAdLoaded() {
                    if (!mDataList.isNullOrEmpty()){
                        // Clones the item so that marking it with the Advertisement and the worker
                        // leaves the real first theme untouched; this marker is what jumpToDetail
                        // filters out.
                        val adData = mDataList[0].clone()
                        adData.advertisement = Advertisement()
                        adData.adWorker = ad
                        themeListAdapter.addAdData(adData)
                    }
                }
            }
        ) // AdEventListener 为广告的各种回调

        ad?.let {
            if (EventTracker.isAllowed()) {
                it.load()
            }
        }
    }


    /**
     * Skipped during the new-user stage, when the app is already the default dialer, on one ROM
     * family, or when a video ringtone is set. The show time is saved to SettingsStore before the
     * dialog opens.
     */
    private fun showDefaultCallTipDialog() {
        if (isNewUserGuide) return
        if (SystemUtil.isDefaultDialer(requireActivity())) return
        if (RomUtils.isOppo()) return
        if (VideoRingtoneHelper.isVideoRingtoneSet(requireContext())) return
        SettingsStore.setDelayMillis(System.currentTimeMillis())
        val dialog = DefaultCallTipDialog(1,requireActivity())
        dialog.showAndGetBinding().apply {
            //设置系统默认拨号盘
            btnSetDefault.setOnClickListener {
                dialog.dismiss()
                if (SystemUtil.isDefaultDialer(requireActivity())) {
                    SystemUtil.requestDefaultDialer(requireActivity())
                } else {
                    val context = requireActivity()
                    val intent = Intent()
                    val romVersion = RomUtils.getRomInfo().version
                    if (RomUtils.isHuawei()) {
                        //开启华为手机系统拨号设置界面
                        if (romVersion.isNotEmpty() && romVersion.contains("5.0.1")) {
                            intent.component = ComponentName("com.android.settings",
                                "com.android.settings.Settings\$PreferredListSettingsActivity")
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            try {
                                context.startActivity(intent)
                                return@setOnClickListener
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // Standard telecom request to make this package the default dialer.
                    intent.action = "android.telecom.action.CHANGE_DEFAULT_DIALER"
                    intent.putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME",
                        context.packageName)
                    CallShowIntentUtil.startActivity(context, intent)
                }

            }
            // Dismissing records a set_dialer analytics event.
            btnDismiss.setOnClickListener {
                dialog.dismiss()
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("popup_state",StringDecoder.decode(""))
                    jsonObject.put("process_name",StringDecoder.decode(""))
                    jsonObject.put("set_state",StringDecoder.decode(""))
                    SensorsDataAPI.sharedInstance().track("set_dialer",jsonObject)
                }catch (e: Exception){
                    "异常" + e.message
                }
            }
        }
    }

    private fun showRequestSplashAd() {
        // Resets the shared counter before loading so that further load-mores start counting
        // again; the callback resets it once more.
        if (AdLoader2.getAdScene() >= 3) {
            AdLoader2.setAdScene(0)
            AdLoader2.loadAd(StringDecoder.decode(""), requireActivity()) {
                AdLoader2.setAdScene(0)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        if (hasRequestSetCall) {
            hasRequestSetCall = false
            showDefaultCallTipDialog()
        }

        if (hasRequestSetCallTwo) {
            if (SystemUtil.isDefaultDialer(requireActivity())) {
                hasRequestSetCallTwo = false
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("popup_state",StringDecoder.decode(""))
                    jsonObject.put("process_name",StringDecoder.decode(""))
                    jsonObject.put("set_state",StringDecoder.decode(""))
                    SensorsDataAPI.sharedInstance().track("set_dialer",jsonObject)
                }catch (e: Exception){
                    "异常" + e.message
                }
            }
        }
    }

    /**
     * Releases the ad worker together with the view, since ad items live in this view's adapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ad?.destroy()
    }

    companion object {

        /**
         * Shared by every instance and marked volatile because it is read on the main dispatcher
         * after an IO wait. Drags, refresh, load-more and jumps set it, and nothing in this class
         * sets it back to false, so one touch suppresses auto-jump in all lists.
         */
        @Volatile
        var isUserHasAction: Boolean = false

        /**
         * Used both as the MMKV key for the guide flag and as the LiveDataBus channel for hiding
         * it.
         */
        @JvmField
        val KEY_IS_SHOW_GUIDE: String = StringDecoder.decode("")

        /**
         * Packs every value into the arguments bundle under the keys that the lazy properties read
         * back.
         */
        fun createFragment(
            from: String,
            pageContent: Int,
            categoryId: Int,
            categoryName: String,
            pageCategoryId: Int = 1,
            isWallpaperStatic: Boolean = false,
            dataSourceFromWallpaper: Boolean = false,
            dataSourceFromTab: Boolean = false,
            position: Int = -1
        ): ThemeListFragment {
            val fragment = ThemeListFragment()
            fragment.putArgs(
                StringDecoder.decode("") to from,
                StringDecoder.decode("") to pageContent,
                StringDecoder.decode("") to categoryId,
                StringDecoder.decode("") to categoryName,
                StringDecoder.decode("") to pageCategoryId,
                StringDecoder.decode("") to isWallpaperStatic,
                StringDecoder.decode("") to dataSourceFromWallpaper,
                StringDecoder.decode("") to dataSourceFromTab,
                StringDecoder.decode("") to position,
            )
            return fragment
        }
    }
}
