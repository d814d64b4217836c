/*
 * Pull-to-refresh handler for BaseWebViewFragment that does nothing once the fragment's webView is
 * null. If needsReload is not set, it only runs a script in the current page and leaves the pull
 * state as it is. With needsReload set it calls loadWebPage, which clears the flag, finishes the
 * pull animation and reloads the page.
 */
package com.xm.ark.adcore.web;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class WebViewRefreshListener implements OnRefreshListener {

    final BaseWebViewFragment fragment;

    WebViewRefreshListener(BaseWebViewFragment baseWebViewFragment) {
        this.fragment = baseWebViewFragment;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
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
