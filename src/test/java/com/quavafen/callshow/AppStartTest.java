package com.quavafen.callshow;

import com.obraren.tool.utils.ShadowMMKV;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.quavafen.callshow.module.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The start command: the manifest's launcher through ShowApplication to LaunchActivity, which shows
 * the privacy agreement; prints the activity shown and saves its screen to target/start-screen.png.
 * (Past "agree" the launch asks for permissions whose names are hidden strings: see the README.)
 * Run: mvn -B -o test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsFromTheLauncherToThePrivacyAgreement() throws Exception {
        try (AppStart start = new AppStart()) {
            Activity shown = start.launch();
            System.out.println("Shown activity: " + shown.getClass().getName());
            File png = AppStart.savePng(shown, new File("target/start-screen.png"));
            System.out.println("Screen saved: " + png.getAbsolutePath());
            assertEquals(LaunchActivity.class, shown.getClass());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog != null && dialog.isShowing() && dialog.findViewById(
                    shown.getResources().getIdentifier("agree", "id", shown.getPackageName())) != null);
        }
    }
}
