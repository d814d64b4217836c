/*
 * Drives the visibility of BaseWebViewFragment's views from WebView load progress, reading and
 * writing the fragment's pageReady and needsReload flags directly. While progress is below 100, an
 * offline check marks the load as needing a reload. At 100, that flag decides between showing the
 * WebView and refresh layout or showing the error view, and the fragment's timeout runnable is
 * removed. A set pageReady flag makes the next completion be used up with no view change at all.
 */
package com.xm.ark.adcore.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.utils.device.Machine;

class BaseWebViewChromeClient extends WebChromeClient {
    final BaseWebViewFragment fragment;

    BaseWebViewChromeClient(BaseWebViewFragment baseWebViewFragment) {
        this.fragment = baseWebViewFragment;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        StringDecryptor.decrypt("");
        // A completion reported while pageReady is set only clears that flag, so this report
        // changes no views and leaves the timeout runnable posted.
        if (newProgress >= 100 && fragment.pageReady) {
            fragment.pageReady = false;
            return;
        }
        if (newProgress >= 100) { // 标识界面加载完成
            if (!fragment.needsReload) {
                fragment.hideLoadingPage();
                // 显示 WebView
                if (fragment.errorView != null && fragment.errorView.getVisibility() != View.GONE) {
                    fragment.errorView.setVisibility(View.GONE);
                }
                if (fragment.webView != null && fragment.webView.getVisibility() != View.VISIBLE) {
                    fragment.webView.setVisibility(View.VISIBLE);
                }
                if (fragment.refreshLayout != null && fragment.refreshLayout.getVisibility() != View.VISIBLE) {
                    fragment.refreshLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // 显示 ErrorView
                if (fragment.errorView != null && fragment.errorView.getVisibility() != View.VISIBLE) {
                    fragment.errorView.setVisibility(View.VISIBLE);
                }
                fragment.hideLoadingPage();
                fragment.hideWebView();
                if (fragment.refreshLayout != null && fragment.refreshLayout.getVisibility() != View.INVISIBLE) {
                    fragment.refreshLayout.setVisibility(View.INVISIBLE);
                }
                // Cleared after the error view is shown, so the next load counts as successful
                // unless another offline check sets the flag again.
                fragment.needsReload = false;
            }
            // event:页面加载超时
            if (fragment.timeoutHandler != null && fragment.timeoutRunnable != null) {
                // Done for both outcomes, so the timeout runnable cannot fire after progress has
                // reached 100.
                fragment.timeoutHandler.removeCallbacks(fragment.timeoutRunnable);
            }
        } else {
            // Checked on each report below 100. Once set, needsReload stays set until a completion
            // handles it, even if the network comes back in the meantime.
            if (!Machine.isNetworkOK(fragment.getActivity())) {
                fragment.needsReload = true;
            }
        }
    }

}
