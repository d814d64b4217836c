package unnamed;

import android.app.Application;

import com.obraren.tool.utils.ShadowMMKV;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job: cached statistics; an event sent before the upload filter is set is taken, not a crash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class StatisticsCacheManagerTest {

    @Test
    public void anEventBeforeTheFilterIsSetIsTaken() {
        StatisticsCacheManager.getInstance(RuntimeEnvironment.getApplication()).sendEvent("launch", new JSONObject());
    }
}
