// Waits for the route tables of p5 (ARouter$$Root$$toolbucket...): move to src/test/java/unnamed once they are on main.
package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.router.RouterServiceManager;
import com.obraren.tool.utils.ShadowMMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;

/** The tool services that ARouter hands out by their routes (as the installed app's route tables list them). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class ToolProvidersTest {
    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // what an installed APK gives ARouter: its route table classes, cached for this version
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(ROUTES + "Root$$toolbucket",
                        ROUTES + "Root$$toollaunch", ROUTES + "Root$$toolscreen", ROUTES + "Root$$toolwebview",
                        ROUTES + "Root$$push")))
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode)
                .commit();
        ARouter.init(app);
    }

    @Test
    public void toolServicesAreFoundByTheirRoutes() {
        RouterServiceManager manager = RouterServiceManager.getInstance();

        assertTrue(manager.getDdProvider() instanceof EcpmToolService);
        assertTrue(manager.getHdProvider() instanceof ToolStatisticsService);
        assertTrue(manager.getKdProvider() instanceof ToolScreenServiceImpl);
        assertTrue(manager.getJdProvider() instanceof LoggerOwner);
        assertTrue(manager.getIdProvider() instanceof ToolConfigProvider);
    }
}
