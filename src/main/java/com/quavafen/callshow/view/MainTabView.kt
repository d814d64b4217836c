/*
 * Turns a list of MainTabBean entries into styled bottom tabs that are bound to a ViewPager2, and
 * keeps each tab's icon, text colour and red dot in line with its selection. setupTabs picks the
 * background and colours, registers the internal selection listener, preloads icons and attaches
 * the mediator, which inflates a custom view per tab and stores the bean in its tag. Later
 * selection changes flow through updateTab and applyTabStyle, and a real selection also goes
 * through handleTabSelected for reporting. That reporting step writes the page-show event, sets
 * currentTabName and clears the shared red-dot preference.
 */
package com.quavafen.callshow.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import callshow.common.function.permission.notification.ViewVisibilityHelper
import callshow.common.util.BrandModelChecker
import callshow.common.util.Preference

import com.bumptech.glide.Glide
import com.dimenandroid.server.ctscontro.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.callshow.StringDecryptor
import com.quavafen.callshow.bean.MainTabBean

import unnamed.AnalyticsEvents
import unnamed.EventTracker
import unnamed.LogForwarder

/**
 * 底部 Tab 封装 View
 */
class MainTabView : TabLayout {
    /**
     * Only read to decide the initial selected look and the first-selection skip in
     * handleTabSelected; it is set once per setupTabs call.
     */
    private var currentIndex: Int = 0  // 底部tab 传递的索引
    private var tabSelectedListener: OnTabSelectedListener? = null
    private var currentTabName: String = ""

    /**
     * A persisted flag whose default is true, shared by all tabs; once it is false, no tab shows
     * its dot again.
     */
    private var redPointPreference: Boolean by Preference(
        StringDecryptor.decrypt(""),
        true
    )

    // 标记是否为第一次选中
    private var isFirstSelection = true

    /**
     * Both colours keep these initial values when useDefaultTabStyle() is true, because setupTabs
     * then skips reassigning them.
     */
    private var unselectedColor = StringDecryptor.decrypt("")

    private var selectedColor = StringDecryptor.decrypt("")

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Must run before selectTabByUrl or any selection event, since updateTab expects every tab tag
     * to be a MainTabBean. Each call adds another internal selection listener.
     */
    fun setupTabs(
        viewPager2: ViewPager2,
        tabList: List<MainTabBean>,
        index: Int,
    ) {
        // 设置背景色
        if (!EventTracker.useDefaultTabStyle()) {
            // The first two branches cannot both match because they test opposite values of
            // isAlternateTheme(); the plain drawable is the fallback unless the brand check keeps
            // the layout's own background.
            if (BrandModelChecker.useColorTabBackground() && EventTracker.isAlternateTheme()) {
                setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("")))
            } else if (BrandModelChecker.useImageTabBackground() && !EventTracker.isAlternateTheme()) {
                setBackgroundResource(R.drawable.bg_main_tab_alt)
            } else {
                if (!BrandModelChecker.keepDefaultTabBackground()) {
                    setBackgroundResource(R.drawable.bg_main_tab)
                }
            }
        }
        // 设置选中文字颜色
        if (!EventTracker.useDefaultTabStyle()) {
            selectedColor = if (EventTracker.isAlternateTheme()) {
                StringDecryptor.decrypt("")
            } else {
                StringDecryptor.decrypt("")
            }
        }
        // 设置未选中文字颜色
        if (!EventTracker.useDefaultTabStyle()) {
            unselectedColor = if (EventTracker.isAlternateTheme()) {
                StringDecryptor.decrypt("")
            } else {
                StringDecryptor.decrypt("")
            }
        }

        // The listener captures selectedColor as it is at this point, but reads unselectedColor
        // from the field each time, so the assignments above must come first.
        setTabLayoutListener(selectedColor)

        currentIndex = index
        // 预加载所有图标
        tabList.forEach {
            Glide.with(context).load(it.iconSelected).preload()
            Glide.with(context).load(it.iconUnSelect).preload()
        }

        // With autoRefresh true, this block runs again for every tab when the adapter changes.
        // Because the listener is already registered, selections made while the tabs are filled in
        // also pass through updateTab.
        TabLayoutMediator(this, viewPager2, true, false) { tab, position ->
            val bean = tabList[position]
            val layoutId = if (bean.isCenter) {
                R.layout.item_main_tab_center
            } else {
                R.layout.item_main_tab
            }
            tab.setCustomView(layoutId)
            tab.tag = bean
            // Only the tab at the index passed in gets the selected look at creation; the listener
            // restyles the others when selection moves.
            applyTabStyle(tab, bean, position == currentIndex, selectedColor)
        }.attach()

        // Runs after attach() because it needs the custom views that the mediator has just set.
        setClipTabLayout(tabList)
    }

    /**
     * 批量设置 TabLayout 的 customView 来实现显示突破上下限，方便实现凸起
     *
     * @param beanList 底部Tab Bean 列表
     */
    fun setClipTabLayout(beanList: List<MainTabBean>) {
        // Only the first center bean is handled; with none, nothing changes.
        val index = beanList.indexOfFirst { it.isCenter }
        if (index == -1) return

        val tab = getTabAt(index)
        val customView = tab?.customView

        customView?.let {
            try {
                // A null or non-ViewGroup parent throws here and is caught; changes made before
                // the failing cast stay applied.
                val tabsContainer = it.parent as ViewGroup
                tabsContainer.apply { clipChildren = false }
                (tabsContainer.parent as ViewGroup).apply { clipChildren = false }
                clipChildren = false
                (getParent() as ViewGroup).apply { clipChildren = false }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 根据tab bean中的配置设置样式
     */
    private fun applyTabStyle(
        tab: Tab,
        bean: MainTabBean,
        isSelected: Boolean,
        selectedColor: String,
    ) {
        val tabName = tab.customView?.findViewById<TextView>(R.id.tab_name)
        val redPointView = tab.customView?.findViewById<View>(R.id.red_point)
        val tabIcon = tab.customView?.findViewById<ImageView>(R.id.tab_icon)

        // Color.parseColor throws on a string it cannot parse, so both colour strings must be
        // valid colour strings.
        if (isSelected) {
            // 选中状态
            val selectedTextColor = Color.parseColor(selectedColor)
            tabName?.setTextColor(selectedTextColor)
            tabIcon?.let {
                // 设置选中图标icon
                Glide.with(it).load(bean.iconSelected).into(it)
            }
            // 选中时隐藏红点
            redPointView?.let { ViewVisibilityHelper.hide(it) }
        } else {
            // 未选中状态
            if (shouldShowRedPoint(bean)) {
                // The dot is only shown on this path and is never hidden here, so an unselected
                // tab keeps its dot's previous visibility when the check fails.
                redPointView?.apply {
                    ViewVisibilityHelper.show(this)
                }
            }
            tabIcon?.let {
                // 设置未选中时的Icon
                Glide.with(it).load(bean.iconUnSelect).into(it)
            }
            tabName?.setTextColor(Color.parseColor(unselectedColor))
        }
        tabName?.text = bean.title
    }

    /**
     * 是否应该显示红点
     *  1. 配置开启
     *  2. 本地保存用户是否首次显示红点
     */
    private fun shouldShowRedPoint(bean: MainTabBean): Boolean {
        // Both must hold, so one selection of any red-dot tab hides the dots on every tab.
        return bean.isShowRedPoint && redPointPreference
    }

    /**
     * 底部tab点击的上报
     */
    private fun reportTabClick(bean: MainTabBean) {
        val encodeClickTabUrl = bean.url
        // A null url or one without the match skips reporting; the event id and value are fixed,
        // not taken from the bean.
        if (encodeClickTabUrl != null && encodeClickTabUrl.contains(StringDecryptor.decrypt(""))) {
            // 链接匹配时上报点击
            val pointValue = StringDecryptor.decrypt("")
            LogForwarder.forwardLog(10737, pointValue)
        }
    }

    // 记录当前tab的名称
    val mCurrentTabName: String
        get() = currentTabName

    /**
     * 通过Url自动选中对应Tab
     */
    fun selectTabByUrl(targetUrl: String) {
        val tabCount = tabCount

        // Every tab whose url contains targetUrl is selected in turn, so with several matches the
        // last one ends up selected.
        for (i in 0 until tabCount) {
            val tab = getTabAt(i)
            val bean = tab?.tag

            if (bean is MainTabBean) {
                if (bean.url?.contains(targetUrl) == true) {
                    selectTab(tab)
                }
            }
        }
    }

    fun setOnTabSelectListener(listener: OnTabSelectedListener) {
        tabSelectedListener = listener
    }

    /**
     * 设置Tab选中监听
     */
    private fun setTabLayoutListener(selectedColor: String) {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            @SensorsDataInstrumented
            override fun onTabSelected(tab: Tab?) {
                // Styling and reporting happen before the outside listener is told.
                updateTab(tab, true, selectedColor)
                // 继续派发事件
                tabSelectedListener?.onTabSelected(tab)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: Tab?) {
                updateTab(tab, false, selectedColor)
                tabSelectedListener?.onTabUnselected(tab)
            }

            override fun onTabReselected(tab: Tab?) {
                // A reselect only forwards onTabSelected outward, with no restyle or report.
                tabSelectedListener?.onTabSelected(tab)
            }
        })
    }

    /**
     * 根据选中状态更新UI
     */
    private fun updateTab(
        tab: Tab?, isSelected: Boolean, selectedColor: String
    ) {
        tab?.apply {
            // Throws if the tag is not a MainTabBean, which only tabs created through setupTabs
            // avoid.
            val bean = tag as MainTabBean

            if (isSelected) {
                // 首次选中不上报
                handleTabSelected(bean)
            }
            applyTabStyle(this, bean, isSelected, selectedColor)
        }
    }

    /**
     * 处理选中Tab的逻辑：（上报 Tab 切换和红点消失）
     */
    private fun handleTabSelected(bean: MainTabBean) {
        // When the starting index is not 0, the first selection is not reported and the flag is
        // cleared; when it is 0, the flag stays true and every selection, including the first, is
        // reported.
        if (isFirstSelection && !(currentIndex == 0)) {
            isFirstSelection = false
            return
        }

        // 按需上报
        reportTabClick(bean)
        // 记录当前tab的名称
        bean.title?.let {
            currentTabName = it
            AnalyticsEvents.trackPageShow(it)
        }

        // 设置红点状态为未显示，红点状态下次读取直接不显示
        if (bean.isShowRedPoint) setShowRedPoint(false)
    }

    /**
     * Writes through the delegate, so the value persists beyond this view.
     */
    private fun setShowRedPoint(showRedPoint: Boolean) {
        redPointPreference = showRedPoint
    }
}
