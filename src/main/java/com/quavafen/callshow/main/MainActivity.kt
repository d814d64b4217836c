/*
 * Hosts the main tabbed screen. A view model loads the tab list, and the activity picks a starting
 * tab once. It then asks the view model to build fragments for those tabs and hands them to a
 * pager that a custom tab view drives. The work runs through three LiveData streams: tabs, then
 * fragments, plus an empty stream that swaps in a retryable failure view. Event-bus observers let
 * other code switch tabs, load a fullscreen ad or restart the guide. A helper decides what each
 * back press does.
 */
package com.quavafen.callshow.main

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import callshow.common.function.shortcut.ShortcutParcel
import callshow.common.util.BrandModelChecker
import callshow.common.util.ConfigUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.callmodule.guide.GuideManager
import com.quavafen.callmodule.ui.view.LoadFailView
import com.quavafen.callshow.StringDecryptor
import com.quavafen.callshow.bean.MainTabBean
import com.quavafen.callshow.databinding.ActivityMainBinding
import com.quavafen.callshow.main.ad.MainAdViewModel
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.core.bus.LiveDataBus
import com.obraren.tool.utils.AppUtils2
import kotlin.jvm.JvmField
import org.json.JSONObject
import unnamed.AnalyticsEvents
import unnamed.EventTracker
import unnamed.ViewBackgrounds

@Route(path = "/app/MainActivity")
class MainActivity : AbstractActivity<ViewBinding>(), TabLayout.OnTabSelectedListener {

    /**
     * Filled from the launch intent by MainActivity$$ARouter$$Autowired.inject, and null when the
     * activity was opened without that extra.
     */
    @Autowired(name = "shortcut_parcel") @JvmField
    var shortcutParcel: ShortcutParcel? = null

    /**
     * Created in initView; every startGuide call goes through ?. so it is skipped while this is
     * still null.
     */
    private var guideHelper: GuideManager? = null

    // Tab shown on first entry; -1 until it has been chosen.
    private var currentTabIndex: Int = -1

    private val mainViewModel: MainViewModel by viewModels()
    private val mainAdViewModel: MainAdViewModel by viewModels()
    /**
     * Added as a lifecycle observer in initView and stamped in initData; its handleBackPressed
     * result decides whether default back handling runs.
     */
    private val backPressHelper = MainBackPressed()

    /**
     * NONE mode is enough because it is only touched from initView and a LiveData observer, both
     * on the main thread.
     */
    private val pagerAdapter: MainPagerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MainPagerAdapter(this)
    }

    override fun getBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    override fun initData() {
        ConfigUtil.record(StringDecryptor.decrypt(""), false, 2)

        mainViewModel.loadTab()
        mainViewModel.tabsLive.observe(this) { tabs ->
            // pick the initial tab once: the last one matching the shortcut path, else the first
            if (currentTabIndex == -1) {
                // Example: path "/ring" with tab urls ["a/home", "x/ring", "y/ring/list"] ends at
                // index 2, since later matches overwrite earlier ones.
                shortcutParcel?.let { parcel->
                    if (!TextUtils.isEmpty(parcel.url)) {
                        // A malformed URL or any other exception leaves the index at -1, so the
                        // first tab is used.
                        try {
                            val parse = Uri.parse(parcel.url)
                            val path = parse.path
                            if (path != null) {
                                for (i in tabs.indices) {
                                    val bean = tabs[i]
                                    val url = bean.url

                                    if (url != null && url.contains(path)) {
                                        currentTabIndex = i
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                if(currentTabIndex == -1) {
                    currentTabIndex = 0
                }
            }

            // Runs on every tabs emission, including retries, while the chosen index stays fixed
            // after the first one.
            mainViewModel.createFragments(shortcutParcel, tabs)

            with(binding as ActivityMainBinding) {
                // clear loadfail view
                ViewBackgrounds.hide(loadFailView)
                ViewBackgrounds.show(mainTabView)
            }
        }
        mainViewModel.emptyLive.observe(this) {
            with(binding as ActivityMainBinding) {
                loadFailView.show()
                ViewBackgrounds.hide(mainTabView)
            }
        }
        // Tabs are wired only after the adapter holds the fragments, and the pager is then moved
        // to the index chosen in the tabs observer.
        mainViewModel.fragmentsLive.observe(this) { fragments ->
            guideHelper?.startGuide(this, true)

            pagerAdapter.setFragments(fragments)
            with(binding as ActivityMainBinding) {
                // Keeps every page alive. Zero fragments still gives 1, since ViewPager2 rejects
                // 0.
                mainViewPager.offscreenPageLimit = if (fragments.size > 0) fragments.size else 1

                // Reads the latest tab list; currentTabIndex must be within its bounds.
                mainViewModel.tabsLive.value?.let { indices ->
                    val bean = indices[currentTabIndex]
                    mainTabView.setupTabs(mainViewPager, indices, currentTabIndex)
                    mainTabView.setOnTabSelectListener(this@MainActivity)
                }

                mainViewPager.currentItem = currentTabIndex
            }
        }

        // These bus observers are bound to this activity's lifecycle.
        LiveDataBus.observeInt(StringDecryptor.decrypt(""), this) {
            mainAdViewModel.loadFullscreenAd(this)
        }
        // Ignores its payload and always selects one fixed tab, whereas the next observer selects
        // whatever url is posted.
        LiveDataBus.observeString(StringDecryptor.decrypt(""), this) {
            with(binding as ActivityMainBinding) {
                mainTabView.selectTabByUrl(StringDecryptor.decrypt(""))
            }
        }
        LiveDataBus.observeString(StringDecryptor.decrypt(""), this) { url ->
            with(binding as ActivityMainBinding) {
                mainTabView.selectTabByUrl(url)
            }
        }

        LiveDataBus.observeString(StringDecryptor.decrypt(""), this) {
            guideHelper?.startGuide(this, false)
        }

        // Sets the starting time the back-press helper compares against.
        backPressHelper.recordLastTime()
    }

    override fun initView() {
        AppUtils2.setStatusBarMode(this, shouldShowGuide())
        val title = StringDecryptor.decrypt("")
        // Analytics errors, such as a JSONException from put, are caught so view setup continues.
        try {
            val properties = JSONObject()
            properties.put("title", title)
            properties.put("screen_name", localClassName)
            properties.put("app_version", AppUtils.getAppVersionCode())
            SensorsDataAPI.sharedInstance().track("AppViewScreen", properties)
        } catch (e: Exception) {
            "\u5f02\u5e38" + e.message
        }
        guideHelper = GuideManager()
        lifecycle.addObserver(backPressHelper)

        with(binding as ActivityMainBinding) {
            // With swiping off, pages change only through the tab view or by setting currentItem.
            mainViewPager.isUserInputEnabled = false
            mainViewPager.adapter = pagerAdapter
            loadFailView.setOnRefreshListener(object : LoadFailView.OnRefreshListener {
                override fun onRefresh() {
                    // retry loading the tabs
                    mainViewModel.loadTab()
                }
            })
        }
    }

    /**
     * Sends the same page-click event that onBackPressed sends before handling back.
     */
    fun reportCurrentTab() {
        val tabName = (binding as ActivityMainBinding).mainTabView.mCurrentTabName
        unnamed.AnalyticsEvents.trackPageClick(tabName, StringDecryptor.decrypt(""))
    }

    override fun onBackPressed() {
        val tabName = (binding as ActivityMainBinding).mainTabView.mCurrentTabName
        unnamed.AnalyticsEvents.trackPageClick(tabName, StringDecryptor.decrypt(""))
        // When the helper returns false, the press is consumed and the activity stays.
        if (backPressHelper.handleBackPressed(this)) {
            super.onBackPressed()
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            // Every tab is expected to carry its MainTabBean as tag; any other tag makes this cast
            // throw.
            val url = (it.tag as MainTabBean).url
            if (url == null || !url.contains(StringDecryptor.decrypt(""))) {
                mainAdViewModel.loadSplashAd(this)
            }
        }
    }


    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * True when the tracker is active or the device brand does not match.
     */
    private fun shouldShowGuide(): Boolean {
        return EventTracker.isActive() || !BrandModelChecker.isBrandMatched()
    }
}
