/*
 * Handles pull-to-refresh for SceneSdkWebView. When the last load was marked failed it reloads the
 * page; otherwise it runs a script in the current page through WebViewHelper.evaluateJs.
 */
package com.xm.ark.adcore.web;

import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecryptor;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class SceneSdkWebViewRefreshListener implements OnRefreshListener {
    final SceneSdkWebView webView;

    SceneSdkWebViewRefreshListener(SceneSdkWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        if (webView.webView != null) {
            if (webView.webView != null) {
                // The chrome client sets loadingFlag when offline during loading and clears it
                // once completion shows the error view, so a full reload happens only if the
                // refresh comes before that completion.
                if (webView.loadingFlag) {
                    // 上次加载失败，重新加载页面
                    webView.loadPage();
                } else {
                    WebViewHelper.evaluateJs(webView.webView,
                            StringDecryptor.decrypt(""));
                }
            }
        }
    }
}
