package com.quavafen.callshow;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.quavafen.base.util.PermissionMangerStorageList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.AppServer;

/**
 * The app's start as the host runs it under Robolectric: the manifest's application and launcher. The
 * app's backend is the stand-in server on the shipped data (stubs/data), started here and stopped by close().
 */
public final class AppStart implements AutoCloseable {

    private final Application app;

    private final AppServer server;

    /**
     * The crash handler set before the start, put back by close(). During the start a handler that prints as the
     * JVM does holds, and the started Sensors SDK hands uncaught exceptions on to it: the crash-report set-up
     * (CrashReportInitializer) fails on its worker thread, its config provider's name being hidden.
     */
    private final Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();

    public AppStart() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            e.printStackTrace();
        });
        server = AppServer.start(new File("stubs/data")).pointAppHere();
        app = RuntimeEnvironment.getApplication();
        // the device: the process is named after the package, the manifest's install-time permissions are held
        app.getApplicationInfo().processName = app.getPackageName();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE);
        RouterHost.install(app);
        com.xm.ark.ModuleServicesHost.install(app);
    }

    /** Stops the backend stand-in and puts back the crash handler that was set before the start. */
    @Override
    public void close() {
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    /** The records the stand-in server has stored in one collection (sensors: the analytics events). */
    public List<JSONObject> records(String collection) {
        return server.records(collection);
    }

    /** Opens the manifest's launcher activity. */
    public Activity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) throw new IllegalStateException("the manifest names no launcher activity");
        return open(launcher);
    }

    /**
     * The user's part at the privacy agreement: grants the launch permissions under the names the code asks for
     * (LaunchViewModel's, hidden, and PermissionManger's storage ones), taps "agree", lets the count-down run and
     * prints each activity the launcher then starts, in the order started.
     */
    public List<Intent> agree(Activity launcher) {
        shadowOf(app).grantPermissions(StringDecryptor.decrypt(""));
        shadowOf(app).grantPermissions(PermissionMangerStorageList.INSTANCE.invoke().toArray(new String[0]));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(app.getResources().getIdentifier("agree", "id", app.getPackageName())).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(launcher).getNextStartedActivity()) != null; ) started.add(0, next);
        for (Intent intent : started) System.out.println("Started activity: " + intent.getComponent().getClassName());
        return started;
    }

    /** Draws the activity's window into a PNG file. */
    public static File savePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }
}
