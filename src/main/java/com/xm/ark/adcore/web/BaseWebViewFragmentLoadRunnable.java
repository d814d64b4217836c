/*
 * Runnable that puts a BaseWebViewFragment into its load-failure state. It marks the page as
 * settled and due for reload, ends any pull-to-refresh, hides the web view and the loading page,
 * then shows the error view.
 */
package com.xm.ark.adcore.web;

import android.view.View;

class BaseWebViewFragmentLoadRunnable implements Runnable {
    final BaseWebViewFragment fragment;

    BaseWebViewFragmentLoadRunnable(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pageReady = true;
        fragment.needsReload = true;
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishRefresh();
        }
        fragment.hideWebView();
        fragment.hideLoadingPage();
        // The error view is only touched when it exists and is not already visible.
        if (fragment.errorView != null && fragment.errorView.getVisibility() != View.VISIBLE) {
            fragment.errorView.setVisibility(View.VISIBLE);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
