package com.xm.ark.adcore.web;

import com.xm.ark.adcore.ad.view.ObservableWebView;

/**
 * 网页滚动时给任务进度加时
 */
final class ScrollChangedCallback implements ObservableWebView.OnScrollChangedCallback {

    private final CommonWebViewActivity activity;

    ScrollChangedCallback(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        activity.onScrollChanged(l, t, oldl, oldt);
    }
}
