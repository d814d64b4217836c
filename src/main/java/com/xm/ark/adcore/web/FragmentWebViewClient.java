/*
 * Handles navigation for a BaseWebViewFragment's WebView. Deep links go to WebViewHelper with the
 * fragment's context. All other URLs are loaded in the same view after the fragment's needsReload
 * flag is cleared.
 */
package com.xm.ark.adcore.web;

import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

class FragmentWebViewClient extends WebViewClient {

    final BaseWebViewFragment fragment;

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        String tag = fragment.tag;
        com.quavafen.callshow.StringDecryptor.decrypt("");
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns true on both branches, so the WebView never opens a URL by itself; the analytics
     * helper records the manual load alongside it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (WebViewHelper.handleDeepLink(fragment.getContext(), url)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        } else {
            // Cleared on every non-deep-link navigation, before the new load starts.
            fragment.needsReload = false;
            view.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(view, url);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return true;
        }
    }

    FragmentWebViewClient(BaseWebViewFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
