package com.quavafen.callshow;

import com.obraren.tool.utils.ShadowMMKV;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.quavafen.callshow.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command: the manifest's launcher through ShowApplication, LaunchActivity, the privacy
 * agreement, the permissions and the splash ad to MainActivity; prints the activity shown and saves
 * its screen to target/start-screen.png.
 * Run: mvn -B -o test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsFromTheLauncherToTheHomeTabs() throws Exception {
        try (AppStart start = new AppStart()) {
            Activity first = start.launch();
            System.out.println("Launcher: " + first.getClass().getName());
            Activity shown = start.runUntil(MainActivity.class, 60);
            System.out.println("Shown activity: " + (shown == null ? "none" : shown.getClass().getName()));
            if (shown != null) {
                File png = AppStart.savePng(shown, new File("target/start-screen.png"));
                System.out.println("Screen saved: " + png.getAbsolutePath());
            }
            assertEquals(MainActivity.class, shown == null ? null : shown.getClass());
        }
    }
}
