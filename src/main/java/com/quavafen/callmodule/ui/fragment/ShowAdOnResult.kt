/*
 * Callback that loads and shows ad type 7 in the host activity, whatever the boolean argument is.
 */
package com.quavafen.callmodule.ui.fragment

/**
 * 广告显示回调类
 */
class ShowAdOnResult(private val fragment: ThemeShowFragment) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        fragment.adViewModel.loadShowAd(
            fragment.requireActivity(),
            7
        )
    }
}
