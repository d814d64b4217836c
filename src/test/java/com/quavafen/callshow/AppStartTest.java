package com.quavafen.callshow;

import com.obraren.tool.utils.ShadowMMKV;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.quavafen.callshow.main.MainActivity;
import com.quavafen.callshow.module.launch.LaunchActivity;
import com.quavafen.callshow.module.launch.LaunchAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command: the manifest's launcher through ShowApplication to LaunchActivity and its privacy
 * agreement; the user grants the launch permissions and agrees, and after the count-down the launcher hands
 * over to the home page and the splash ad. Prints the activities and saves the launcher's screen to
 * target/start-screen.png.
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
            List<String> started = new ArrayList<>();
            for (Intent intent : start.agree(shown)) started.add(intent.getComponent().getClassName());
            File png = AppStart.savePng(shown, new File("target/start-screen.png"));
            System.out.println("Screen saved: " + png.getAbsolutePath());
            assertEquals(List.of(MainActivity.class.getName(), LaunchAdActivity.class.getName()), started);
            assertTrue(shown.isFinishing());
        }
    }
}
