/*
 * WebViewClient for a SceneSdkWebView that keeps load state in the view's loadingFlag and loading
 * fields and routes link clicks. Main-frame load errors set loadingFlag, and a new page start
 * clears both flags. Each navigation is first offered to WebViewHelper.handleDeepLink. Otherwise
 * it is loaded in this view with optional referral and header data, sent as HTTP headers or posted
 * as JSON through WebViewHelper, and then reported to the view's listener. SSL errors cancel the
 * load.
 */
package com.xm.ark.adcore.web;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.net.NetSeverUtils;

import java.util.HashMap;

import org.json.JSONObject;

class SceneWebViewClient extends WebViewClient {

    /**
     * Host view whose flags, settings and listener this client reads and updates; the client keeps
     * no state of its own.
     */
    final SceneSdkWebView webView;

    SceneWebViewClient(SceneSdkWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // A fresh page start clears the error flag set by either onReceivedError overload.
        webView.loadingFlag = false;
        webView.loading = false;
        StringDecryptor.decrypt("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // This legacy overload only counts errors below API 23; from M on, the request-based
        // overload at the bottom sets the flag, so a failure is not handled twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            webView.loadingFlag = true;
            StringDecryptor.decrypt("");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling makes any page with a certificate error fail to load instead of proceeding.
        handler.cancel();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Deep links consumed by the helper stop here, and returning true keeps the WebView from
        // navigating.
        if (WebViewHelper.handleDeepLink(webView.getContext(), url)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        } else {
            // Other URLs are loaded by hand in this view, so loadingFlag is cleared before the new
            // request.
            webView.loadingFlag = false;
            HashMap<String, String> maps;
            // Any exception while building or loading is swallowed, so the loading reset and the
            // listener callback below still run.
            try {
                // jsonObject collects data for the JS bridge post, while maps holds the same
                // entries as string-valued HTTP headers; both are filled in step.
                JSONObject jsonObject = new JSONObject();
                maps = new HashMap<>();
                // Referral data, the activity entrance and source, is added only when the view has
                // an adPath.
                if (webView.adPath != null) {
                    JSONObject referJson = new JSONObject();
                    referJson.put(StringDecryptor.decrypt(""), webView.adPath.getActivityEntrance());
                    referJson.put(StringDecryptor.decrypt(""), webView.adPath.getActivitySource());
                    jsonObject.put(StringDecryptor.decrypt(""), referJson);
                    maps.put(StringDecryptor.decrypt(""), referJson.toString());
                }
                // sendHeadInfo adds the common header JSON from NetSeverUtils plus AdSdkLauncher's
                // request headers. The latter are built twice, once for each container.
                if (webView.sendHeadInfo) {
                    JSONObject json = NetSeverUtils.getPheadJson(webView.getContext());
                    jsonObject.put(StringDecryptor.decrypt(""), json);
                    maps.put(StringDecryptor.decrypt(""), json.toString());

                    jsonObject.put(StringDecryptor.decrypt(""), AdSdkLauncher.buildRequestHeaders());
                    maps.put(StringDecryptor.decrypt(""), AdSdkLauncher.buildRequestHeaders().toString());
                }
                webView.hideErrorView();
                // With useJsBridge, the collected JSON goes to WebViewHelper.postJsonToUrl instead
                // of a plain load.
                if (webView.useJsBridge) {
                    WebViewHelper.postJsonToUrl(view, url, jsonObject);
                } else {
                    String jsonStr = jsonObject.toString();
                    // The header map is attached only when the JSON text passes this check;
                    // otherwise the URL loads bare. Each load is mirrored to
                    // SensorsDataAutoTrackHelper.loadUrl2 for tracking.
                    if (!TextUtils.isEmpty(jsonStr) && !jsonStr.equals(StringDecryptor.decrypt(""))) {
                        view.loadUrl(url, maps);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url, maps);
                    } else {
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }
            } catch (Exception e) {
            }

            String brand = Build.BRAND;
            if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            webView.loading = false;

            System.currentTimeMillis();
            if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            // The listener hears about every URL not taken as a deep link, after the load attempt.
            if (webView.cusWebLoadListener != null) {
                webView.cusWebLoadListener.onUrlLoading(url);
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
        // Both branches return true, so the WebView never performs the navigation itself.
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only main-frame failures mark the page as failed; errors for subresources such as images
        // are ignored.
        if (request.isForMainFrame()) {
            webView.loadingFlag = true;
            StringDecryptor.decrypt("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
