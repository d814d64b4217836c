/*
 * Pull-to-refresh layout that wraps a web view, looked up by the swipe_target id once inflation
 * finishes.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xm.ark.R;

/**
 * function: 支持下拉的webView
 */
public class CommonPullToRefreshWebView extends SmartRefreshLayout {
    private ObservableWebView webView;

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unchecked cast where the caller picks T: a type the view does not have fails with
     * ClassCastException at the call site, and the method returns null before onFinishInflate.
     */
    public <T extends WebView> T getRefreshableView() {
        return ((T) webView);
    }

    @Override
    public boolean autoRefresh() {
        return super.autoRefresh();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The child with this id must be an ObservableWebView, or the assignment throws
        // ClassCastException.
        webView = findViewById(R.id.swipe_target);
    }
}
