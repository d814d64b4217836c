/*
 * Runnable that reports a container view's size to the page in a WebView. It adds a fixed type
 * value and the width, converted from pixels to dp, to the params JSON. If the container already
 * has a height, it adds that height in dp and loads a string wrapping the JSON into the web view.
 * If the container has not been laid out yet, it hands the report to a LayoutChangeListener
 * instead.
 */
package com.xm.ark.adcore.web;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewResizeTask implements Runnable {

    public final SceneSdkBaseWebInterface.ResponseCallback callback;

    public final JSONObject params;

    public final int sizePx;

    public final ViewGroup container;

    public final String callbackId;

    public final WebView webView;

    public WebViewResizeTask(SceneSdkBaseWebInterface.ResponseCallback callback, JSONObject params, int sizePx, ViewGroup container, String callbackId, WebView webView) {
        this.callback = callback;
        this.params = params;
        this.sizePx = sizePx;
        this.container = container;
        this.callbackId = callbackId;
        this.webView = webView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SceneSdkBaseWebInterface.ResponseCallback responseCallback = this.callback;
        final JSONObject params = this.params;
        final int sizePx = this.sizePx;
        final ViewGroup container = this.container;
        final String callbackId = this.callbackId;
        final WebView webView = this.webView;
        // Fails fast with a NullPointerException when no callback was given, before params is
        // touched.
        Objects.requireNonNull(responseCallback);
        try {
            params.put(com.quavafen.callshow.StringDecryptor.decrypt(""), 9);
            params.put(com.quavafen.callshow.StringDecryptor.decrypt(""), PxUtils.px2dip(sizePx));
            int height = container.getHeight();
            // Height is 0 before the first layout pass, so a report sent now would carry the wrong
            // size.
            if (height <= 0) {
                com.quavafen.callshow.StringDecryptor.decrypt("");
                com.quavafen.callshow.StringDecryptor.decrypt("");
                // 容器尚未完成布局，等布局变化后再回传尺寸
                LayoutChangeListener layoutListener = new LayoutChangeListener(responseCallback, sizePx, params, callbackId, webView, container);
                // The container's tag holds the last listener installed here; removing it first
                // keeps at most one pending listener per container, so repeated runs do not stack
                // callbacks.
                Object tag = container.getTag();
                if (tag instanceof View.OnLayoutChangeListener) {
                    container.removeOnLayoutChangeListener((View.OnLayoutChangeListener) tag);
                }
                container.setTag(layoutListener);
                container.addOnLayoutChangeListener(layoutListener);
            } else {
                params.put(com.quavafen.callshow.StringDecryptor.decrypt(""), PxUtils.px2dip(height));
                com.quavafen.callshow.StringDecryptor.decrypt("");
                com.quavafen.callshow.StringDecryptor.decrypt("");
                com.quavafen.callshow.StringDecryptor.decrypt("");
                com.quavafen.callshow.StringDecryptor.decrypt("");
                // Without a web view the JSON is built but not sent.
                if (webView != null) {
                    String script = com.quavafen.callshow.StringDecryptor.decrypt("")
                            + params.toString() + com.quavafen.callshow.StringDecryptor.decrypt("");
                    webView.loadUrl(script);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, script);
                }
            }
        } catch (JSONException unused) {
        }
    }
}
