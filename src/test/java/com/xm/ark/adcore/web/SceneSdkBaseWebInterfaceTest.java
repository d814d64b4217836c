package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.utils.ShadowMMKV;
import com.xm.ark.ModuleServicesHost;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.SceneAdParams;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import wendu.dsbridge.CompletionHandler;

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

    /** 网页用同一广告位加载两次：第二次加载的结果也回到第二次的回调 */
    @Test
    @Config(shadows = ShadowMMKV.class)
    public void secondLoadOfTheSameAdAnswersItsOwnCallback() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        ModuleServicesHost.install(RuntimeEnvironment.getApplication());
        AdSdkLauncher.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().setNetMode(1).build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SceneSdkBaseWebInterface bridge = new SceneSdkBaseWebInterface(activity, new ObservableWebView(activity), null);
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();

        bridge.loadAdSdk(new JSONObject("{\"\":\"10001\"}"), completions(first));
        awaitOne(first);
        bridge.loadAdSdk(new JSONObject("{\"\":\"10001\"}"), completions(second));
        awaitOne(second);

        assertEquals(1, first.size());
        assertEquals(1, second.size());
    }

    private static void awaitOne(List<String> results) throws InterruptedException {
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private static CompletionHandler<String> completions(List<String> into) {
        return new CompletionHandler<String>() {
            public void complete(String value) { into.add(value); }
            public void complete() { into.add(null); }
            public void setProgressData(String value) { }
        };
    }
}
