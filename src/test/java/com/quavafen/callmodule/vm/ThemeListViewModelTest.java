package com.quavafen.callmodule.vm;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.bucket.SensorsConfig;
import com.obraren.tool.bucket.ToolInitializer;
import com.obraren.tool.utils.ShadowMMKV;
import com.quavafen.callshow.RouterHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.AppServer;

/** Job: the theme list's paging; once a next-page request has answered, the next one goes out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class ThemeListViewModelTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aNextPageIsAskedForAgainAfterAFailedOne() throws Exception {
        AppServer.start(tmp.newFolder("data"), tmp.newFolder("store")).pointAppHere().stop();
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ToolInitializer.init(app, new SensorsConfig.Builder().build());
        RouterHost.install(app);
        ThemeListViewModel model = new ThemeListViewModel();
        for (int i = 1; i <= 2; i++) {
            model.getNextThemeLiveData().setValue(null);
            model.loadNextPageThemeList();
            long end = System.currentTimeMillis() + 10_000;
            while (model.getNextThemeLiveData().getValue() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertNotNull("next-page request " + i + " answered", model.getNextThemeLiveData().getValue());
        }
    }
}
