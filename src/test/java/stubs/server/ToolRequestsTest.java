package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.elravo.tool.launch.ReviewStatusCallback;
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

import java.io.File;
import java.nio.file.Files;

import unnamed.PushIdReporter;
import unnamed.ToolLaunchService;

/** Job: the app's tool requests reach the backend stand-in through the host setting, and their answers are read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class ToolRequestsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final class Result implements IResponse<Object> {
        volatile Object data;
        volatile boolean done;

        @Override
        public void onSuccess(Object value) {
            data = value;
            done = true;
        }

        @Override
        public void onFailure(String code, String msg) {
            done = true;
        }
    }

    private static void await(Result result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!result.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", result.done);
    }

    @Test
    public void aPushIdIsStoredAndTheReviewFlagRead() throws Exception {
        File data = tmp.newFolder("data");
        Files.writeString(new File(data, "config.json").toPath(), "{\"review\": true}");
        AppServer server = AppServer.start(data, tmp.newFolder("store")).pointAppHere();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Utils.init(app);
            ToolInitializer.init(app, new SensorsConfig.Builder().build());
            RouterHost.install(app);

            Result pushed = new Result();
            PushIdReporter.getInstance(app).uploadPushId(1, "push-1", pushed);
            await(pushed);
            assertEquals("push-1", server.records("pushIds").get(0).getString("pushId"));

            Result review = new Result();
            new ToolLaunchService().requestReviewStatus(new ReviewStatusCallback(review));
            await(review);
            assertEquals(Boolean.TRUE, review.data);
        } finally {
            server.stop();
        }
    }
}
