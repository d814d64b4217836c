package com.xm.ark.base.common;

import android.app.Activity;
import android.view.ViewGroup;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * What the SDK's web bridge asks of the page that holds the web view (activity, fragment or view).
 */
public interface IBaseWebViewContainer {
    Activity getActivity();

    void close();

    void reload();

    void setActionButtons(String json);

    void showExitRewardView(AdModuleExcitationBean bean);

    void showRewardView(AdModuleExcitationBean bean);

    void updateTipStatus(int tipStatus);

    void showLoadingPage();

    void hideLoadingPage();

    void showLoadingDialog();

    void hideLoadingDialog();

    void enableOnBackPressed(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    void enablePullToRefresh(boolean enable);

    void enableReloadWhenLogin(boolean enable);

    void pullToRefresh();

    void onRefreshComplete();

    ViewGroup getBannerContainer();

    ViewGroup getNativeAdGroup();
}
