package com.elravo.tool.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.bucket.SensorsConfig;
import com.obraren.tool.bucket.ToolInitializer;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.ShadowMMKV;
import com.quavafen.callshow.RouterHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.server.AppServer;

/** Job: launch reporting; the launch's outcome reaches the server, encoded as the app sends it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class LaunchReporterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final class Result implements IResponse<Object> {
        volatile boolean done;
        volatile boolean failed;

        @Override
        public void onSuccess(Object value) {
            done = true;
        }

        @Override
        public void onFailure(String code, String msg) {
            failed = true;
            done = true;
        }
    }

    @Test
    public void aFailedLaunchIsReported() throws Exception {
        AppServer server = AppServer.start(tmp.newFolder("data"), tmp.newFolder("store")).pointAppHere();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Utils.init(app);
            ToolInitializer.init(app, new SensorsConfig.Builder().build());
            RouterHost.install(app);

            Result result = new Result();
            LaunchReporter.reportEvent(true, "splash", false, result);
            long end = System.currentTimeMillis() + 10_000;
            while (!result.done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }

            assertTrue("answered", result.done && !result.failed);
            List<com.alibaba.fastjson.JSONObject> launches = server.records("launches");
            assertEquals(1, launches.size());
            // the report's fields sit under the code's hidden keys (all ""): the last written, the outcome (1 = failed), stays
            assertEquals(1, launches.get(0).getJSONObject("decoded").getIntValue(""));
        } finally {
            server.stop();
        }
    }
}
