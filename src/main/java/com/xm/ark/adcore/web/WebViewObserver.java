/*
 * Holds a CommonWebViewActivity for an ObservableWebView observer; it defines no callbacks of its
 * own.
 */
package com.xm.ark.adcore.web;

import com.xm.ark.adcore.ad.view.ObservableWebView;

public final class WebViewObserver implements ObservableWebView.Observer {
    public final CommonWebViewActivity activity;

    public WebViewObserver(CommonWebViewActivity commonWebViewActivity) {
        this.activity = commonWebViewActivity;
    }
}
