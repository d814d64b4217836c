package com.quavafen.callshow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.List;

import stubs.server.AppServer;

/**
 * The app's start as the host runs it under Robolectric: the manifest's application and launcher,
 * then whatever each page starts, while the host plays the user's part: it accepts the privacy
 * agreement, grants the permissions asked for and lets time pass (count-down, splash ad). The app's
 * backend is the stand-in server on the shipped data (stubs/data), started here and stopped by close().
 */
public final class AppStart implements AutoCloseable {

    private final Application app;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private final Set<ShadowActivity.PermissionsRequest> answered = Collections.newSetFromMap(new IdentityHashMap<>());

    private final AppServer server;

    public AppStart() throws Exception {
        server = AppServer.start(new File("stubs/data")).pointAppHere();
        app = RuntimeEnvironment.getApplication();
        RouterHost.install(app);
        com.xm.ark.ModuleServicesHost.install(app);
    }

    /** Stops the backend stand-in. */
    @Override
    public void close() {
        server.stop();
    }

    /** Opens the manifest's launcher activity. */
    public Activity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) throw new IllegalStateException("the manifest names no launcher activity");
        return open(launcher);
    }

    /** Plays the user's part until the given activity class is in front, or the steps run out. */
    public Activity runUntil(Class<? extends Activity> target, int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            Activity top = top();
            if (top != null && target.isInstance(top) && !top.isFinishing() && !hasOwnDialog()) {
                return top;
            }
            acceptAgreement();
            grantPermissions();
            openStartedActivities();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return top();
    }

    /** The activity in front: the last one opened that has not finished. */
    public Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) return activity;
        }
        return null;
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
        started.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private void openStartedActivities() throws Exception {
        for (int i = 0; i < started.size(); i++) {
            ShadowActivity shadow = shadowOf(started.get(i).get());
            Intent next;
            while ((next = shadow.getNextStartedActivity()) != null) {
                if (next.getComponent() != null) open(next);
            }
        }
        Intent fromApp;
        while ((fromApp = shadowOf(app).getNextStartedActivity()) != null) {
            if (fromApp.getComponent() != null) open(fromApp);
        }
    }

    /** Clicks "agree" on the privacy agreement dialog when one shows. */
    private void acceptAgreement() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return;
        int agree = app.getResources().getIdentifier("agree", "id", app.getPackageName());
        View button = agree == 0 ? null : dialog.findViewById(agree);
        if (button != null) {
            button.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private boolean hasOwnDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return false;
        int agree = app.getResources().getIdentifier("agree", "id", app.getPackageName());
        return agree != 0 && dialog.findViewById(agree) != null;
    }

    /** Answers the last permission request of each open activity with "granted". */
    private void grantPermissions() {
        for (ActivityController<? extends Activity> controller : started) {
            Activity activity = controller.get();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request == null || activity.isDestroyed() || !answered.add(request)) continue;
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
