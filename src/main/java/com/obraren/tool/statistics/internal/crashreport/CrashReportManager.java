package com.obraren.tool.statistics.internal.crashreport;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.obraren.tool.statistics.CrashReportSwitch;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Records the app's crashes: while reporting, an uncaught exception is written to a file under the app's files
 * (crash/), the user is told as the interaction mode says, and the exception goes on to the handler that was there before.
 */
public class CrashReportManager implements Thread.UncaughtExceptionHandler {
    static final String CRASH_DIR = "crash";
    static final String SUFFIX = ".stacktrace";
    private static final String CHANNEL_ID = "crash_report";
    private static final int NOTIFICATION_ID = 0x0C4A;

    private static final CrashReportManager INSTANCE = new CrashReportManager();

    Context context;
    Bundle resources = new Bundle();
    private ReportingInteractionMode mode = ReportingInteractionMode.SILENT;
    private Thread.UncaughtExceptionHandler previous;
    private boolean reporting;

    public static CrashReportManager getInstance() {
        return INSTANCE;
    }

    public void setReportingInteractionMode(ReportingInteractionMode mode) {
        this.mode = mode != null ? mode : ReportingInteractionMode.SILENT;
    }

    public void setResources(Bundle resources) {
        this.resources = resources != null ? resources : new Bundle();
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized void startReporting() {
        if (reporting || context == null) {
            return;
        }
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        reporting = true;
    }

    public synchronized void stopReporting() {
        if (!reporting) {
            return;
        }
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        reporting = false;
    }

    public boolean isReporting() {
        return reporting;
    }

    /** The crash files recorded so far. */
    public File[] getCrashFiles() {
        File[] files = crashDir().listFiles(new CrashFileFilter(this));
        return files != null ? files : new File[0];
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            File file = writeCrash(thread, throwable);
            CrashLogger.logDebug(CrashReportSwitch.TAG, file.getAbsolutePath());
            tellUser();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }

    private File crashDir() {
        File dir = new File(context.getFilesDir(), CRASH_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    File writeCrash(Thread thread, Throwable throwable) throws IOException {
        File file = new File(crashDir(), System.currentTimeMillis() + SUFFIX);
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            writer.println("thread: " + (thread != null ? thread.getName() : ""));
            writer.println("model: " + Build.MANUFACTURER + " " + Build.MODEL + ", sdk " + Build.VERSION.SDK_INT);
            throwable.printStackTrace(writer);
        }
        return file;
    }

    private void tellUser() {
        switch (mode) {
            case NOTIFICATION:
                notifyCrash();
                break;
            case TOAST:
                new CrashTipToastThread(this).start();
                break;
            default:
                break;
        }
    }

    private void notifyCrash() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    text(CrashReportSwitch.KEY_TITLE), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(resources.getInt(CrashReportSwitch.KEY_SMALL_ICON, android.R.drawable.stat_notify_error))
                .setTicker(text(CrashReportSwitch.KEY_TICKER_TEXT))
                .setContentTitle(text(CrashReportSwitch.KEY_TITLE))
                .setContentText(text(CrashReportSwitch.KEY_TEXT))
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    private String text(String key) {
        int id = resources.getInt(key, 0);
        return id != 0 ? context.getString(id) : "";
    }
}
