/*
 * Runnable that switches a SceneSdkWebView into its error state. It marks the view for a pending
 * reload, sets its loading flag and stops any pull-to-refresh animation. It then hides both the
 * web view and the loading overlay and shows the error view.
 */
package com.xm.ark.adcore.web;

import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;

class SceneSdkWebViewReadyTask implements Runnable {

    final SceneSdkWebView webView;

    SceneSdkWebViewReadyTask(SceneSdkWebView webView) {
        this.webView = webView;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.webView.pendingReload = true;
        this.webView.loadingFlag = true;
        CommonPullToRefreshWebView pullToRefreshWebView = this.webView.pullToRefreshWebView;
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.finishRefresh();
        }
        this.webView.hideWebView();
        this.webView.hideLoadingPage();
        this.webView.showErrorView();
    }
}
