package com.quavafen.callshow;

import com.obraren.tool.utils.ShadowMMKV;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.quavafen.callshow.main.MainActivity;
import com.quavafen.callshow.module.launch.LaunchActivity;
import com.quavafen.callshow.module.launch.LaunchAdActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdPolicy;

/**
 * The start command: the manifest's launcher through ShowApplication to LaunchActivity and its privacy
 * agreement; the user grants the launch permissions and agrees, and after the count-down the launcher hands
 * over to the home page and the splash ad; the splash-ad page closes when no ad comes, and the events tracked
 * since the agreement reach the analytics server. Prints the activities and the analytics events received, and
 * saves the launcher's screen to target/start-screen.png.
 * Run: mvn -B -o test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsFromTheLauncherThroughTheAgreementToTheHomePage() throws Exception {
        try (AppStart start = new AppStart()) {
            Activity shown = start.launch();
            System.out.println("Shown activity: " + shown.getClass().getName());
            assertEquals(LaunchActivity.class, shown.getClass());
            List<Intent> intents = start.agree(shown);
            List<String> started = new ArrayList<>();
            for (Intent intent : intents) started.add(intent.getComponent().getClassName());
            File png = AppStart.savePng(shown, new File("target/start-screen.png"));
            System.out.println("Screen saved: " + png.getAbsolutePath());
            assertEquals(List.of(MainActivity.class.getName(), LaunchAdActivity.class.getName()), started);
            assertTrue(shown.isFinishing());
            // the splash-ad page: no ad answers, so the page closes once the load has failed
            Activity splash = Robolectric.buildActivity(LaunchAdActivity.class, intents.get(1)).setup().get();
            for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            System.out.println("Splash-ad page finished: " + splash.isFinishing());
            assertTrue(splash.isFinishing());
            // the analytics events the app tracked since the agreement reach the analytics server
            List<String> types = new ArrayList<>();
            for (int i = 0; i < 100 && !(types.contains("profile_set_once") && types.contains("track")); i++) {
                if (i % 20 == 0) SensorsDataAPI.sharedInstance().flush();
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
                types.clear();
                for (JSONObject e : start.records("sensors")) types.add(e.getString("type"));
            }
            List<String> names = new ArrayList<>();
            for (JSONObject e : start.records("sensors")) names.add("track".equals(e.getString("type")) ? e.getString("event") : e.getString("type"));
            System.out.println("Analytics events received: " + names);
            assertTrue(types.contains("profile_set_once"));
            assertTrue(types.contains("track"));
        }
    }

    @Test
    public void anAdFreeUsersSplashAdPageClosesAtOnce() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
        AdPolicy.setNatureFlag(true);
        Activity splash = Robolectric.buildActivity(LaunchAdActivity.class).setup().get();
        assertTrue(splash.isFinishing());
    }
}
