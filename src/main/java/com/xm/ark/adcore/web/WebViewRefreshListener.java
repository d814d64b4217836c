package com.xm.ark.adcore.web;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.RefreshListener;

class WebViewRefreshListener implements RefreshListener {

    final BaseWebViewFragment fragment;

    WebViewRefreshListener(BaseWebViewFragment baseWebViewFragment) {
        this.fragment = baseWebViewFragment;
    }

    @Override // unnamed.RefreshListener
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (this.fragment.webView != null) {
            BaseWebViewFragment baseWebViewFragment = this.fragment;
            if (!this.fragment.needsReload) {
                WebViewHelper.evaluateJs(baseWebViewFragment.webView, com.quavafen.callshow.StringDecryptor.decrypt(""));
                return;
            }
            baseWebViewFragment.loadWebPage();
        }
    }
}
