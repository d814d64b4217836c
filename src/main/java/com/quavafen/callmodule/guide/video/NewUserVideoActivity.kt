/*
 * Shows a horizontally paged carousel of theme video pages that advances by itself every five
 * seconds. Themes come from NewUserVideoViewModel through themeLiveData and are appended to the
 * adapter; selecting a page near the end asks the view model for more. Auto-play is a delayed
 * main-thread message. It first starts when a bus event arrives, stops while the user drags, and
 * restarts whenever scrolling goes idle. The buttons record an analytics click and then hand off
 * to the view model.
 */
package com.quavafen.callmodule.guide.video

import androidx.viewbinding.ViewBinding
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ActivityNewUserVideoBinding
import com.quavafen.callmodule.guide.GuideManager
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.core.bus.LiveDataBus
import com.youth.banner.transformer.AlphaPageTransformer
import com.youth.banner.transformer.ScaleInTransformer
import unnamed.AnalyticsEvents
import unnamed.StringHelper

@Route(path = "/guide/NewUserVideoActivity")
class NewUserVideoActivity : AbstractActivity<ViewBinding>() {

    companion object {
        @JvmField
        val busEventKey = com.quavafen.callshow.StringDecryptor.decrypt("aGVzdmJseWVneXJjenlvbHZ1a2I=")
    }

    private val viewModel: NewUserVideoViewModel by viewModels()
    private val adapter = NewUserVideoAdapter(this)

    private val viewBinding: ActivityNewUserVideoBinding
        get() = binding as ActivityNewUserVideoBinding

    /**
     * Handles only message 1, which moves one page forward. The loop keeps going because that
     * programmatic scroll ends in SCROLL_STATE_IDLE, and the callback then reschedules. On the
     * last page nothing scrolls, so auto-play stops there.
     */
    val autoPlayHandler by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        Handler(Looper.getMainLooper()) {
            if (it.what == 1) {
                val currentItem = viewBinding.viewPager.currentItem
                val nextItem = currentItem + 1
                if (nextItem < adapter.itemCount) {
                    viewBinding.viewPager.setCurrentItem(nextItem)
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Ensures the initial jump to index 1 happens for the first loaded batch only, not for later
     * pages.
     */
    private var firstLoad = true

    override fun getBinding(inflater: LayoutInflater) = inflateBinding(inflater)

    override fun initData() {
        // Auto-play does not begin until a string arrives on busEventKey; the payload itself is
        // ignored.
        LiveDataBus.observeString(busEventKey, this) {
            startAutoPlay()
        }
        viewModel.themeLiveData.observe(this, ::onThemesLoaded)
        viewModel.loadData()
    }

    override fun initView() {
        window.decorView.setPadding(0, 0, 0, 0)
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        AnalyticsEvents.trackPopShow(
            com.quavafen.callshow.StringDecryptor.decrypt(
                "xK6o0ZCl3pyS0LKW0aS91aSw1aCd25G+35Gp"
            ),
            pageLabel = pageLabel
        )

        // Keeps up to three pages on each side of the current one attached, so neighbouring pages
        // stay drawn while they are scaled and faded.
        viewBinding.viewPager.offscreenPageLimit = 3
        viewBinding.viewPager.adapter = adapter
        // Off-centre pages shrink toward 0.86 scale and 0.8 alpha, with a gap taken from base_dp_6
        // between them.
        val transformer = CompositePageTransformer()
        transformer.addTransformer(ScaleInTransformer(0.86f))
        transformer.addTransformer(MarginPageTransformer(resources.getDimensionPixelOffset(R.dimen.base_dp_6)))
        transformer.addTransformer(AlphaPageTransformer(0.8f))
        viewBinding.viewPager.setPageTransformer(transformer)
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Dragging cancels any pending advance. Going idle restarts the full five-second
            // countdown, so every page gets five seconds after any manual or automatic scroll.
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        stopAutoPlay()
                    }
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        startAutoPlay()
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                StringHelper.handleStrings("QVle", "Ql1mWVFWa1NBWUFfU1wW", "DR4W")
                // positionOffset is the fraction, from 0 to 1, scrolled toward the next page.
                viewBinding.indicator.setProgress(positionOffset)
            }

            override fun onPageSelected(position: Int) {
                // Any selection among the last three positions requests the next page. With 10
                // items, positions 7, 8 and 9 qualify, and each such selection calls loadNextPage
                // again.
                if (position > adapter.itemCount - 4) {
                    viewModel.loadNextPage()
                }
            }
        })

        // Both the button and the surrounding layout lead to the same reward-ad load; only the
        // tracked click label differs.
        viewBinding.btnReward.setOnClickListener {
            AnalyticsEvents.trackPopClick(
                com.quavafen.callshow.StringDecryptor.decrypt(
                    "xK6o0ZCl3pyS0LKW0aS91aSw1aCd25G+35Gp"
                ),
                com.quavafen.callshow.StringDecryptor.decrypt(
                    "yrGP3bGI3q+W0bG4"
                ),
                pageLabel = pageLabel
            )
            viewModel.loadRewardAd(this)
        }

        viewBinding.layoutReward.setOnClickListener {
            AnalyticsEvents.trackPopClick(
                com.quavafen.callshow.StringDecryptor.decrypt(
                    "xK6o0ZCl3pyS0LKW0aS91aSw1aCd25G+35Gp"
                ),
                com.quavafen.callshow.StringDecryptor.decrypt(
                    "yrGP3bGI3r2R0pWz0LGP"
                ),
                pageLabel = pageLabel
            )
            viewModel.loadRewardAd(this)
        }

        viewBinding.btnClose.setOnClickListener {
            AnalyticsEvents.trackPopClick(
                com.quavafen.callshow.StringDecryptor.decrypt(
                    "xK6o0ZCl3pyS0LKW0aS91aSw1aCd25G+35Gp"
                ),
                com.quavafen.callshow.StringDecryptor.decrypt(
                    "yrGP3bGI3bWA37qe"
                ),
                pageLabel = pageLabel
            )
            viewModel.closeActivity(this)
        }
    }

    protected fun inflateBinding(inflater: LayoutInflater): ActivityNewUserVideoBinding =
        ActivityNewUserVideoBinding.inflate(inflater)

    /**
     * Recomputed on every access, so it reflects the guide state at the moment an event is
     * tracked.
     */
    private val pageLabel: String
        get() = com.quavafen.callshow.StringDecryptor.decrypt(
            if (GuideManager.isGuideFinished()) "yLWB3aac3bqb" else "yrCb3aac3bqb"
        )

    private fun startAutoPlay() {
        // Clearing first leaves at most one pending advance, even when this is called repeatedly.
        stopAutoPlay()
        autoPlayHandler.sendEmptyMessageDelayed(1, 5000L)
    }

    private fun stopAutoPlay() {
        autoPlayHandler.removeCallbacksAndMessages(null)
    }

    /**
     * New themes are appended. On the first batch with at least two items, the pager starts at
     * index 1 so that a neighbouring page shows on the left.
     */
    private fun onThemesLoaded(themes: List<ThemeData>) {
        adapter.addData(themes)
        if (firstLoad) {
            firstLoad = false
            if (adapter.itemCount > 1) {
                viewBinding.viewPager.currentItem = 1
            }
        }
    }

    override fun onBackPressed() {
        // Back press is ignored on this screen
    }

    override fun onDestroy() {
        // Drops the pending advance so it cannot run against this activity's views after
        // destruction.
        stopAutoPlay()
        super.onDestroy()
    }
}
