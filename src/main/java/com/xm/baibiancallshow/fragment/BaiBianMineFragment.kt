/*
 * Shows the app version and three rows that open the settings, privacy policy and user agreement
 * pages. The pages are launched through CommonMineViewModel. Each row click is also reported to
 * SensorsData after launching.
 */
package com.xm.baibiancallshow.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import callshow.common.mine.CommonMineViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.ark.support.functions.FunctionEntrance
import com.xm.baibiancallshow.databinding.BaibianFragmentMineBinding
import com.obraren.tool.base.fragment.AbstractFragment

@Route(path = "/baibian/BaibianMineFragment")
class BaiBianMineFragment : AbstractFragment<BaibianFragmentMineBinding>() {


    /**
     * Scoped to this fragment, so it lives as long as the fragment does.
     */
    private val viewModel by viewModels<CommonMineViewModel>()

    override fun getBinding(inflater: LayoutInflater, group: ViewGroup?): BaibianFragmentMineBinding {
        return BaibianFragmentMineBinding.inflate(inflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Shows the version name with a "v" prefix, for example "v1.2.0".
        binding.appVersionText.text = "v${AppUtils.getAppVersionName()}"
        binding.privacyPageLayout.setOnClickListener { view ->
            FunctionEntrance.launchSettingActivity(viewModel.getApplication(), null)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.privacyProtocolLayout.setOnClickListener { view ->
            viewModel.launchPolicyPage(requireContext())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.userPrivacyLayout.setOnClickListener { view ->
            viewModel.launchAgreementPage(requireContext())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun initData() {}


}
