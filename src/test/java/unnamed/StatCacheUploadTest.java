package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import com.obraren.tool.utils.ShadowMMKV;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.statistics.cache.net.StatCacheNetController;
import com.xm.ark.statistics.cache.repository.StatDatabaseProvider;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import stubs.server.AppServer;

/** Job: the statistics cache; events are kept in Room, sent in a batch on flush, and deleted once the server took them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class StatCacheUploadTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static int storedEvents() {
        try (Cursor cursor = StatDatabaseProvider.getDatabase().query("SELECT count(*) FROM table_stat_event", null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void cachedEventsAreUploadedThenDeleted() throws Exception {
        AppServer server = AppServer.start(tmp.newFolder("data"), tmp.newFolder("store")).pointAppHere();
        try {
            Application app = RuntimeEnvironment.getApplication();
            ModuleService.init(app);
            StatCacheNetController controller = new StatCacheNetController(app);

            controller.sendEvent("page_open", new JSONObject().put("page", "main"));
            controller.sendEvent("page_close", new JSONObject().put("page", "main"));
            await(() -> storedEvents() == 2);
            assertEquals(2, storedEvents());

            controller.flush();
            await(() -> !server.records("stats").isEmpty() && storedEvents() == 0);

            assertFalse(server.records("stats").isEmpty());
            assertEquals(0, storedEvents());
        } finally {
            server.stop();
        }
    }
}
