package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.xm.ark.adcore.ad.view.ObservableWebView;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SceneSdkBaseWebInterfaceTest {

    /** 网页通过 JS 桥存一个值再取回：桥把调用交给页面接口并把返回值带回网页 */
    @Test
    public void pageStoresAndReadsAValueThroughTheBridge() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ObservableWebView webView = new ObservableWebView(activity);
        webView.setJavascriptInterface(new SceneSdkBaseWebInterface(activity, webView, null));

        JSONObject set = new JSONObject(webView.call("sSetItem", "{\"data\":{\"\":\"blue\"}}"));
        JSONObject get = new JSONObject(webView.call("sGetItem", "{\"data\":{\"\":\"blue\"}}"));
        JSONObject missing = new JSONObject(webView.call("noSuchMethod", "{}"));

        assertEquals(0, set.getInt("code"));
        assertTrue(set.getBoolean("data"));
        assertEquals("blue", get.getString("data"));
        assertEquals(-1, missing.getInt("code"));
    }
}
