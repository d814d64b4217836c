package com.obraren.tool.statistics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.obraren.tool.bucket.SensorsConfig;
import com.obraren.tool.bucket.ToolInitializer;
import com.obraren.tool.utils.ShadowMMKV;
import com.quavafen.callshow.RouterHost;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import stubs.server.AppServer;

/** Job: the statistics upload; a tracked event reaches the analytics server the tool configuration names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class StatisticsUploadTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void aTrackedEventIsUploaded() throws Exception {
        AppServer server = AppServer.start(tmp.newFolder("data"), tmp.newFolder("store")).pointAppHere();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Utils.init(app);
            ToolInitializer.init(app, new SensorsConfig.Builder().build());
            RouterHost.install(app);

            SensorsAnalyticsHelper.init(app, true, false);
            SensorsAnalyticsHelper.trackEvent3("theme_click", new org.json.JSONObject().put("theme", "t1"));
            SensorsDataAPI.sharedInstance().flush();

            BooleanSupplier uploaded = () -> server.records("sensors").stream()
                    .anyMatch(e -> "theme_click".equals(e.getString("event"))
                            && "t1".equals(((JSONObject) e.get("properties")).getString("theme")));
            await(uploaded);
            assertTrue(uploaded.getAsBoolean());
        } finally {
            server.stop();
        }
    }
}
