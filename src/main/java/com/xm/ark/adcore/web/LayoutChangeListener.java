/*
 * Reports a container's laid-out height back to a web page. On a layout change, if the view is
 * taller than 50 px and retryCount is positive, it puts the height in dp into params and loads a
 * URL wrapping the params JSON into the WebView. It then removes the layout listener stored as the
 * container's tag and clears the tag, so the report is sent once. Nothing happens after the owning
 * interface is destroyed.
 */
package com.xm.ark.adcore.web;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import org.json.JSONException;
import org.json.JSONObject;

class LayoutChangeListener implements View.OnLayoutChangeListener {

    final SceneSdkBaseWebInterface.ResponseCallback holder;
    final int retryCount;
    final JSONObject params;
    final String callbackName;
    final WebView webView;
    final ViewGroup container;

    LayoutChangeListener(SceneSdkBaseWebInterface.ResponseCallback holder, int retryCount, JSONObject params, String callbackName,
                         WebView webView, ViewGroup container) {
        this.holder = holder;
        this.retryCount = retryCount;
        this.params = params;
        this.callbackName = callbackName;
        this.webView = webView;
        this.container = container;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
        if (holder.outer.isDestory != false) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        int cHeight = view.getHeight();
        // Heights of 50 px or less are skipped, and the listener stays attached for a later
        // change. For example, 40 px waits, while 300 px at density 2 reports 150 dp.
        if (this.retryCount > 0 && cHeight > 50) {
            try {
                this.params.put(com.quavafen.callshow.StringDecryptor.decrypt(""), PxUtils.px2dip(cHeight));
                com.quavafen.callshow.StringDecryptor.decrypt("");
                com.quavafen.callshow.StringDecryptor.decrypt("");
                com.quavafen.callshow.StringDecryptor.decrypt("");
                com.quavafen.callshow.StringDecryptor.decrypt("");
                // A null WebView still updates params and detaches the listener.
                if (this.webView != null) {
                    String data = com.quavafen.callshow.StringDecryptor.decrypt("") + this.params.toString() + com.quavafen.callshow.StringDecryptor.decrypt("");
                    this.webView.loadUrl(data);
                    SensorsDataAutoTrackHelper.loadUrl2(this.webView, data);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The listener is found through the tag, not through this, so the caller must store
            // the registered listener as the container's tag; if the tag holds anything else, the
            // listener stays attached.
            Object obj = this.container.getTag();
            if (obj instanceof View.OnLayoutChangeListener) {
                this.container.removeOnLayoutChangeListener((View.OnLayoutChangeListener) obj);
                this.container.setTag(null);
            }
        }
        for (int i = 0; i < 10; i++) {}
    }
}
