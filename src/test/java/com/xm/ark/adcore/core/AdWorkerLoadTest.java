package com.xm.ark.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.base.common.ad.SceneAdRequest;

import org.junit.Test;
import com.xm.ark.ModuleServicesHost;
import com.obraren.tool.utils.ShadowMMKV;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowMMKV.class)
public class AdWorkerLoadTest {

    private static final class RecordingListener extends AdEventListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String msg) {
            events.add("failed");
        }

        @Override
        public void onAdShowed() {
            events.add("showed");
        }
    }

    /** 加载一个没有任何广告源能填充的广告位：回调失败，展示与销毁不崩溃，之后不再回调 */
    @Test
    public void loadWithNoSourceFillingReportsFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ModuleServicesHost.install(app);
        AdSdkLauncher.init(app, SceneAdParams.builder().setNetMode(1).build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingListener listener = new RecordingListener();
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("10001"), new AdWorkerParams(), listener);

        worker.load();
        // 配置请求在网络线程上失败，结果回到主线程
        for (int i = 0; i < 200 && listener.events.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
        }
        worker.show(activity);
        ShadowLooper.idleMainLooper();

        assertEquals(1, listener.events.size());
        assertEquals("failed", listener.events.get(0));
        assertFalse(worker.isReady());

        worker.destroy();
        ShadowLooper.idleMainLooper();
        assertEquals(1, listener.events.size());
    }
}
