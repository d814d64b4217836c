/*
 * Fetches the home tab list from the server and turns it into one fragment per tab. loadTab builds
 * the request URL from the base URL plus a decrypted path and passes the result to
 * TabListResponse, which may fall back to cached JSON. A non-empty list is posted to tabsLive,
 * while an empty list or any failure sets emptyLive to true. createFragments is a separate call
 * that takes a tab list, sorts it by index, maps each entry to a fragment and publishes the whole
 * list through fragmentsLive.
 */
package com.quavafen.callshow.main

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import callshow.common.error.ErrorFragment
import callshow.common.function.shortcut.ShortcutParcel
import callshow.common.web.FakeFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.callshow.StringDecryptor
import com.quavafen.callshow.bean.MainTabBean
import com.norvarix.wxshow.fragment.CallShowTabFragment
import com.norvarix.wxshow.fragment.WallpaperShowFragment
import com.xm.ark.adcore.web.SceneWebFragment
import com.obraren.tool.base.live.Live
import com.obraren.tool.base.viewmodel.AbstractViewModel
import com.obraren.tool.network.ApiParams
import com.obraren.tool.utils.FeatureToggle
import unnamed.RequestBuilder

class MainViewModel : AbstractViewModel() {

    private val lock = LoadLock()

    /**
     * 收集 Tabs 数据
     */
    val tabsLive: Live<MutableList<MainTabBean>> = Live()

    /**
     * 没有有效的内容
     */
    val emptyLive: Live<Boolean> =  Live()

    /**
     * 收集 Tabs 字段所关联的Fragments
     */
    val fragmentsLive: Live<MutableList<Fragment>> = Live()

    /**
     * 从服务器加载首页 Tabs
     */
    fun loadTab() {
        (ApiParams.newUrlRequest(
            ApiParams.getBaseUrl(FeatureToggle.isEnabled()) +
                    StringDecryptor.decrypt("")
        ) as RequestBuilder).request(
            TabListResponse(
                successCallback = { tabs ->
                    if (tabs != null) {
                        // A null list changes nothing, but an empty list is reported through
                        // emptyLive in the same way as a failure.
                        if (tabs.isEmpty()) {
                            emptyLive.setValue(true)
                        } else {
                            tabsLive.postValue(tabs.toMutableList())
                        }
                    }
                },
                failureCallback = {
                    emptyLive.setValue(true)
                }
            )
        )
    }

    /**
     * Yields exactly one fragment per tab, in ascending index order. A tab that cannot be mapped
     * still takes its slot as an ErrorFragment, for example a type 1 tab whose id is not 31, or a
     * type other than 1 or 2. Tabs with indexes 3, 1, 2 give fragments in the order 1, 2, 3.
     */
    fun createFragments(helper: ShortcutParcel?, mainTabs: MutableList<MainTabBean>) {
        val fragments: MutableList<Fragment> = ArrayList()
        // sortedWith builds a new list and leaves mainTabs untouched; it is stable, so tabs with
        // equal index keep their input order.
        for (bean in mainTabs.sortedWith(MainTabComparator())) {
            var targetFragment: Fragment? = null

            when (bean.type) {

                1 -> {
                    // 当前类型只处理 ID 为 31 的页面
                    if (bean.id == 31) {
                        targetFragment = SceneWebFragment().apply { setUrl(bean.url) }
                    }
                }

                2 -> {
                    // Branches are tried from top to bottom and only the first match applies, so
                    // the exact url matches win over the prefix matches below.
                    when {
                        bean.url == StringDecryptor.decrypt("") -> {
                            // The nullable cast lets a null navigation result fall through to the
                            // ErrorFragment added at the end of the loop.
                            targetFragment = ARouter.getInstance()
                                .build(StringDecryptor.decrypt(""))
                                .navigation() as Fragment?
                        }

                        bean.url == StringDecryptor.decrypt("") -> {
                            // This branch and a later one build the same fragment and differ only
                            // in the isFromWallpaper flag, false here and true there.
                            targetFragment = CallShowTabFragment()
                            val bundle = Bundle()
                            bundle.putBoolean(
                                "isFromWallpaper",
                                false
                            )
                            targetFragment.arguments = bundle
                        }

                        bean.url == StringDecryptor.decrypt("") -> {
                            targetFragment = ARouter.getInstance()
                                .build(StringDecryptor.decrypt(""))
                                .navigation() as Fragment?
                        }

                        bean.url == StringDecryptor.decrypt("") -> {
                            targetFragment = ARouter.getInstance()
                                .build(StringDecryptor.decrypt(""))
                                .navigation() as Fragment?
                        }

                        bean.url == StringDecryptor.decrypt("") -> {
                            targetFragment = CallShowTabFragment()
                            val bundle = Bundle()
                            bundle.putBoolean(
                                "isFromWallpaper",
                                true
                            )
                            targetFragment.arguments = bundle
                        }

                        bean.url == StringDecryptor.decrypt("") -> {
                            // This call and the next one differ only in the fifth argument (3
                            // here, 2 there) and the last flag (false here, true there).
                            targetFragment = WallpaperShowFragment.newInstance(
                                StringDecryptor.decrypt(""), 2, 56,
                                StringDecryptor.decrypt(""), 3, false
                            )
                        }

                        bean.url == StringDecryptor.decrypt("") -> {
                            targetFragment = WallpaperShowFragment.newInstance(
                                StringDecryptor.decrypt(""), 2, 56,
                                StringDecryptor.decrypt(""), 2, true
                            )
                        }

                        bean.url?.startsWith(StringDecryptor.decrypt("")) == true -> {
                            // Any exception thrown while parsing or routing the url is caught and
                            // leaves the fragment null, so that slot becomes an ErrorFragment.
                            targetFragment = try {
                                ARouter.getInstance().build(Uri.parse(bean.url)).navigation() as Fragment?
                            } catch (e: Exception) {
                                null
                            }
                        }

                        bean.url?.startsWith(StringDecryptor.decrypt("")) == true ||
                                bean.url?.startsWith(StringDecryptor.decrypt("")) == true -> {
                            targetFragment = FakeFragment()
                            targetFragment.loadUrl(bean.url)
                        }
                        else -> {
                            // Unlike the fallback at the end of the loop, this ErrorFragment is
                            // non-null and so still receives the target string in its arguments.
                            targetFragment = ErrorFragment()
                        }
                    }
                }
            }
            if (targetFragment != null) {
                // Existing arguments are reused so that flags set above, such as isFromWallpaper,
                // are kept next to the added target string. With no helper, that string is empty.
                var bundle = targetFragment.arguments
                if (bundle == null) {
                    bundle = Bundle()
                }
                bundle.putString(
                    StringDecryptor.decrypt(""),
                    helper?.getTarget() ?: ""
                )
                targetFragment.arguments = bundle
                fragments.add(targetFragment)
            } else {
                fragments.add(ErrorFragment())
            }
        }
        fragmentsLive.setValue(fragments)
    }

    /**
     * Tab 排序比较器
     */
    class MainTabComparator : Comparator<MainTabBean> {
        override fun compare(o1: MainTabBean, o2: MainTabBean): Int {
            return compareValues(o1.index, o2.index)
        }
    }
}
