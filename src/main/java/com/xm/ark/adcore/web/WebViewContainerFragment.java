/*
 * Fulfils IBaseWebViewContainer and BaseFragment with no behaviour of its own. Each void method
 * has an empty body, getLayoutId returns 0, onBackPressed returns false, and both ViewGroup
 * getters return null. Calls such as reload, close or the loading and reward view methods
 * therefore change nothing, and callers must handle null from getBannerContainer and
 * getNativeAdGroup.
 */
package com.xm.ark.adcore.web;

import android.view.ViewGroup;

import com.xm.ark.base.BaseFragment;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.IBaseWebViewContainer;

public class WebViewContainerFragment extends BaseFragment implements IBaseWebViewContainer {
    @Override
    protected int getLayoutId() {
        // 0 is not a valid Android resource id, so this names no layout resource.
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void setActionButtons(String s) {

    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean extraDataBean) {

    }

    @Override
    public void hideLoadingPage() {

    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void enableOnBackPressed(boolean enable) {

    }

    @Override
    public void enablePullToRefresh(boolean enable) {

    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {

    }

    @Override
    public void reload() {

    }

    @Override
    public ViewGroup getBannerContainer() {
        return null;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        return null;
    }

    @Override
    public void showRewardView(AdModuleExcitationBean extraDataBean) {

    }

    @Override
    public void updateTipStatus(int tipStatus) {

    }

    @Override
    public void close() {

    }
}
