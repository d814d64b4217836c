package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obraren.tool.router.RouterServiceManager;
import com.obraren.tool.utils.ShadowMMKV;
import com.quavafen.callshow.RouterHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job: the tool services that ARouter hands out by their routes (as the installed app's route tables list them). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class ToolProvidersTest {

    @Test
    public void toolServicesAreFoundByTheirRoutes() throws Exception {
        ShadowMMKV.reset();
        RouterHost.install(RuntimeEnvironment.getApplication());
        RouterServiceManager manager = RouterServiceManager.getInstance();

        assertTrue(manager.getDdProvider() instanceof EcpmToolService);
        assertTrue(manager.getHdProvider() instanceof ToolStatisticsService);
        assertTrue(manager.getKdProvider() instanceof ToolScreenServiceImpl);
        assertTrue(manager.getJdProvider() instanceof LoggerOwner);
        assertTrue(manager.getIdProvider() instanceof ToolConfigProvider);
        assertTrue(manager.getReviewProvider() instanceof ToolLaunchService);
    }
}
