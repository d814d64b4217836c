package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.xm.ark.adcore.ad.view.ObservableWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class SceneSdkBaseWebInterfaceTest {

    /** 网页通过 JS 桥存一个值再取回：桥把调用交给页面接口并把返回值带回网页 */
    @Test
    public void pageStoresAndReadsAValueThroughTheBridge() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ObservableWebView webView = new ObservableWebView(activity);
        webView.setJavascriptInterface(new SceneSdkBaseWebInterface(activity, webView, null));

        DWebView.Bridge bridge = (DWebView.Bridge) Shadows.shadowOf(webView).getJavascriptInterface("_dsbridge");

        assertEquals("true", bridge.call("sSetItem", "{\"\":\"blue\"}"));
        assertEquals("blue", bridge.call("sGetItem", "{\"\":\"blue\"}"));
        assertEquals("", bridge.call("noSuchMethod", "{}"));
    }
}
