/*
 * Click listener that reloads a SceneSdkWebView through loadPage and then reports the tapped view
 * to the analytics helper.
 */
package com.xm.ark.adcore.web;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class WebViewClickListener implements View.OnClickListener {
    public final SceneSdkWebView webView;

    @Override
    public final void onClick(View view) {
        webView.loadPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public WebViewClickListener(SceneSdkWebView webView) {
        this.webView = webView;
    }
}
