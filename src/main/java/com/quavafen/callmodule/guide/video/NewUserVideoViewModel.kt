/*
 * Drives a new-user guide screen that lists themes and can show a rewarded video ad. loadData
 * fetches categories, picks the one named TAG, stores its id and posts the first page of themes;
 * loadNextPage reuses that id and the page counter, so it only makes sense after loadData. Both
 * share the loading flag, so only one fetch runs at a time, and results reach the UI through
 * themeLiveData on the IO dispatcher via postValue. loadRewardAd builds an ad worker whose
 * callbacks show the ad and finish the activity; onCleared destroys it.
 */
package com.quavafen.callmodule.guide.video

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callshow.common.view.RewardVideoAdTipView
import com.blankj.utilcode.util.ActivityUtils
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeList
import com.quavafen.callmodule.guide.GuideManager
import com.quavafen.callmodule.repository.ThemeDataRepository
import com.quavafen.callmodule.repository.ThemeRequestData
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.core.bus.LiveDataBus
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.quavafen.callmodule.util.AdLoader2 as AdLoader
import unnamed.AdSwitch

class NewUserVideoViewModel : ViewModel() {

    companion object {
        private val TAG = StringDecryptor.decrypt("")
    }

    private val mutableThemeLiveData = MutableLiveData<List<ThemeData>>()
    val themeLiveData: LiveData<List<ThemeData>> = mutableThemeLiveData

    /**
     * Stays -1 until loadData finds the matching category.
     */
    private var themeId = -1
    /**
     * One-based page number for the next request, shared by loadData and loadNextPage.
     */
    private var page = 1
    private val loading = AtomicBoolean(false)
    val repository = ThemeDataRepository()

    private suspend fun loadThemeData(id: Int, onLoaded: (list: List<ThemeData>) -> Unit) {
        try {
            val themeRequestData = ThemeRequestData(id, false, page, 8, 1, 1)

            val themeList: ThemeList = repository.autoChangeUrlToRequestTheme(themeRequestData)
            // The page advances only after a successful request, so a failed one is retried with
            // the same page number next time.
            page++
            onLoaded(themeList.list)
        } catch (e: Exception) {
            // Failures still call onLoaded with an empty list, so callers clear the loading flag
            // and observers receive an empty page.
            onLoaded(ArrayList())
        }
    }

    private var adWorker: AdWorker? = null

    fun loadRewardAd(activity: Activity) {
        // Captured by the listener so onAdClosed can dismiss the tip created in onAdShowed.
        var adTipView: RewardVideoAdTipView? = null
        adWorker = AdLoader.createAdWorker(
            activity,
            SceneAdRequest(StringDecryptor.decrypt("")),
            null,
            object : AdEventListener() {

                override fun onAdShowed() {
                    GuideManager.setShowNewUserVideo()
                    // The tip is attached to whatever activity is on top when the ad shows, not to
                    // the activity passed in.
                    adTipView = RewardVideoAdTipView(ActivityUtils.getTopActivity())
                    adTipView?.showTip(
                        StringDecryptor.decrypt(""),
                        true
                    )
                }

                override fun onAdClosed() {
                    adTipView?.dismiss()
                    adTipView = null
                    closeActivity(activity)
                }

                override fun onAdShowFailed() {
                    closeActivity(activity)
                }

                override fun onAdFailed(msg: String?) {
                    closeActivity(activity)
                }

                override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                    closeActivity(activity)
                }

                override fun onAdLoaded() {
                    adWorker?.let {
                        // Loading is asynchronous, so the switch and the activity state are
                        // checked again before showing.
                        if (AdSwitch.isAdEnabled() && !activity.isDestroyed && !activity.isFinishing) {
                            it.show(activity)
                        }
                    }
                }
            })
        // The load is only started when ads are enabled; otherwise the worker is created but never
        // loaded.
        adWorker?.let {
            if (AdSwitch.isAdEnabled()) {
                it.load()
            }
        }
    }

    fun closeActivity(activity: Activity){
        // Posts an event on the bus before finishing, so other components learn the guide screen
        // is closing.
        LiveDataBus.postString(StringDecryptor.decrypt(""), "")
        activity.finish()
    }

    fun loadData() {
        // compareAndSet lets only one caller start a fetch; later calls return at once while it is
        // set.
        if (loading.compareAndSet(false, true)) {
            viewModelScope.launch(Dispatchers.IO) {
                // find returns the first match, so reversing makes the last category with that
                // name in the server list win.
                val categoryList = repository.autoChangeUrlToRequestCategory(1).reversed()
                if (categoryList.isNotEmpty()) {
                    val categoryBean = categoryList.find {
                        it.name == TAG
                    }
                    categoryBean?.let {
                        themeId = it.id
                        loadThemeData(themeId) {
                            loading.set(false)
                            mutableThemeLiveData.postValue(it)
                        }
                    }
                } else {
                    loading.set(false)
                    StringDecryptor.decrypt("")
                }
            }
        }
    }

    override fun onCleared() {
        // Releases the ad worker when the ViewModel goes away.
        adWorker?.destroy()
        super.onCleared()
    }

    /**
     * 加载下一页数据
     */
    fun loadNextPage() {
        // Each successful call moves one page further: after loadData the counter is 2, so this
        // requests page 2, then 3.
        if (loading.compareAndSet(false, true)) {
            viewModelScope.launch(Dispatchers.IO) {
                loadThemeData(themeId) {
                    loading.set(false)
                    mutableThemeLiveData.postValue(it)
                }
            }
        }
    }

}
