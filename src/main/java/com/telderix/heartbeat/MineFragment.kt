/*
 * Drives the "mine" tab: a routed fragment that binds the app name, version and two menu entries
 * from MineViewModel, opens the permission-fix, favorites and settings screens on click, and shows
 * a banner ad. initData fills the view model and may start the ad, and onResume tries again.
 * loadAd keeps at most one AdWorker alive. releaseAd destroys it, clears the field and hides the
 * container, so the next loadAd can start fresh.
 */
package com.telderix.heartbeat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import callshow.common.mine.BaseMineFragment
import callshow.common.util.ConfigUtil
import callshow.heartbeat.databinding.FragmentMineBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.base.ext.bindClick
import com.quavafen.base.ext.hide
import com.quavafen.base.ext.show
import com.quavafen.base.ext.live.bindImageResource
import com.quavafen.base.ext.live.bind
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.IAdListener
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.utils.AppUtils2
import unnamed.AdPolicy
import unnamed.AdPreloadManager

@Route(path = "/mine/MineFragment")
class MineFragment : BaseMineFragment<FragmentMineBinding>(){
    private val viewModel by viewModels<MineViewModel>()
    /**
     * Non-null while a banner is loading or showing; null lets loadAd create a new one.
     */
    private var adWorker: AdWorker? = null
    /**
     * Returns early if a worker exists, so repeated onResume calls do not stack ads; the AdPolicy
     * check makes the call a no-op when ads are disabled or restricted.
     */
    private fun loadAd() {
        if (adWorker != null) {
            return
        }
        if (!AdPolicy.isAdsDisabled() && !AdPolicy.isAdsRestricted()) {
            // Preloads the same scene ID that the banner worker below requests.
            AdPreloadManager.getInstance().loadAd(requireActivity(), SceneAdRequest("20019"))
            val adWorkerParams = AdWorkerParams()
            adWorkerParams.setBannerContainer(binding.bannerContainer)
            // The worker is built only while an activity is attached; if it is not, nothing is
            // created and a later onResume tries again.
            activity?.also {
                adWorker = AdWorker(it, SceneAdRequest("20019"), adWorkerParams, object :
                    IAdListener {
                    override fun onAdLoaded() {
                        // The container becomes visible only once an ad arrives, since releaseAd
                        // hides it.
                        binding.bannerContainer.show()
                        adWorker?.show(activity)
                    }

                    override fun onAdFailed(msg: String) {
                        // A failed load, a finished video, a close and a failed show all release
                        // the worker, which lets the next onResume load a new banner.
                        releaseAd()
                    }

                    override fun onRewardFinish() {
                    }

                    override fun onAdClicked() {

                    }

                    override fun onVideoFinish() {
                        releaseAd()
                    }

                    override fun onSkippedVideo() {
                    }

                    override fun onAdShowed() {
                    }

                    override fun onAdClosed() {
                        releaseAd()
                    }

                    override fun onAdShowFailed() {
                        releaseAd()
                    }

                    override fun onStimulateSuccess() {
                    }

                })
                adWorker?.load()
            }
        }
    }

    private fun releaseAd() {
        // Works when no worker exists: destroy is skipped and the container is still hidden.
        adWorker?.destroy()
        adWorker = null
        binding.bannerContainer.hide()
    }

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater)
    }

    override fun initData() {
        // Fills the Live fields that initView binds to the views.
        viewModel.populate()
        if (!AdPolicy.isAdsDisabled() && !AdPolicy.isAdsRestricted()) {
            loadAd()
        }
    }

    override fun initView() {
        binding.apply {
            // The top margin is the status bar height plus 40, in pixels as layout params use; a
            // bar height of 72 gives 112.
            val statusBarHeight = AppUtils2.getStatusBarHeight(resources)
            (mineCSView.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, statusBarHeight + 40, 0, 0)

            mineTvAppName.bind(viewModel.appName)
            mineTvVersion.bind(viewModel.appVersion)

            mineLayoutCollect.mineIv.bindImageResource(viewModel.collectIcon)
            mineLayoutCollect.mineTv.bind(viewModel.collectTitle)

            mineLayoutSetting.mineIv.bindImageResource(viewModel.settingIcon)
            mineLayoutSetting.mineTv.bind(viewModel.settingTitle)

            // The permission and favorites entries log a tracking event before navigating; the
            // settings entry navigates without one.
            mineCSViewPermission.bindClick {
                ConfigUtil.track("我的", "权限修复")
                ARouter.getInstance().build("/callshow/FixToolActivity").navigation(requireContext())
            }
            mineLayoutCollect.root.bindClick {
                ConfigUtil.track("我的", "我的收藏")
                ARouter.getInstance().build("/callshow/CollectActivity").navigation(requireContext())
            }
            mineLayoutSetting.root.bindClick {
                ARouter.getInstance().build("/common/SettingActivity").navigation(requireContext())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the worker here so it does not outlive the fragment.
        releaseAd()
    }

    /**
     * Tries again each time the screen returns, which matters after releaseAd has cleared the
     * worker.
     */
    override fun onResume() {
        super.onResume()
        if (!AdPolicy.isAdsDisabled() && !AdPolicy.isAdsRestricted()) {
            loadAd()
        }
    }
}
