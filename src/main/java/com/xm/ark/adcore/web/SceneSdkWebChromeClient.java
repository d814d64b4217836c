package com.xm.ark.adcore.web;

import android.webkit.WebView;

import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.utils.device.Machine;

class SceneSdkWebChromeClient extends FileChooserChromeClient {
    final SceneSdkWebView webView;

    SceneSdkWebChromeClient(SceneSdkWebView webView, final FileChooserChromeClient.FileChooserListener listener) {
        super(listener);
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (!webView.isProgressIgnored() && newProgress >= 100) {
            if (webView.getPullToRefreshPlugin() != null) {
                webView.getPullToRefreshPlugin().onLoaded();
            }
            webView.onRefreshComplete();
            if (webView.pendingReload) {
                webView.pendingReload = false;
                return;
            }
            webView.setPageLoaded(true);
            if (!webView.loadingFlag) {
                webView.hideLoadingPage();
                webView.hideErrorView();
                ViewUtils.show(webView.webView);
                ViewUtils.show(webView.pullToRefreshWebView);
            } else {
                // 加载失败时显示错误页
                webView.showErrorView();
                webView.hideLoadingPage();
                webView.hideWebView();
                webView.hidePullToRefresh();
                webView.loadingFlag = false;
            }
            if (webView.handler != null && webView.timeoutRunnable != null) {
                webView.handler.removeCallbacks(webView.timeoutRunnable);
            }
            if (webView.getSceneWebListener() != null) {
                webView.getSceneWebListener().onComplete();
            }
        } else {
            if (!Machine.isNetworkOK(webView.getContext())) {
                webView.loadingFlag = true;
            }
        }
        if (webView.getSceneWebListener() != null) {
            webView.getSceneWebListener().onProgressChanged(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (webView.getSceneWebListener() != null ) {
            webView.getSceneWebListener().onReceivedTitle(title);
        }
    }

}
