/*
 * Reports SceneSdkWebView load progress to its listeners and switches the view between the page
 * and the error view once per load. The loading field acts as a done-once guard for completion,
 * and loadingFlag carries an offline result from earlier progress into it. pendingReload lets a
 * completion notify the load listener without settling the views. The custom load listener sees
 * progress values and each page title.
 */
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
        // Completion runs only while loading is false. It is set true below, so repeated reports
        // of 100 go straight to the progress forward.
        if (!webView.loading && newProgress >= 100) {
            if (webView.loadListener != null) {
                webView.loadListener.onLoaded();
            }
            webView.onRefreshComplete();
            // With pendingReload set, onLoaded and onRefreshComplete have already run, but loading
            // stays false, the timeout stays posted and onComplete is skipped, so the next report
            // of 100 is handled in full.
            if (webView.pendingReload) {
                webView.pendingReload = false;
                return;
            }
            webView.loading = true;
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
                // Cleared so the next load starts without the failure mark.
                webView.loadingFlag = false;
            }
            if (webView.handler != null && webView.timeoutRunnable != null) {
                webView.handler.removeCallbacks(webView.timeoutRunnable);
            }
            if (webView.cusWebLoadListener != null) {
                webView.cusWebLoadListener.onComplete();
            }
        } else {
            // Only being offline is recorded here. The refresh listener also reads loadingFlag to
            // choose between a full reload and running a script.
            if (!Machine.isNetworkOK(webView.getContext())) {
                webView.loadingFlag = true;
            }
        }
        // Reached on every call except the pendingReload return above, so listeners normally see
        // 100 after onComplete.
        if (webView.cusWebLoadListener != null) {
            webView.cusWebLoadListener.onProgressChanged(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (webView.cusWebLoadListener != null ) {
            webView.cusWebLoadListener.onTitleReceived(title);
        }
    }

}
