/*
 * Watches APK files downloaded through ads, prompts the user to install them, and reports each
 * install stage as a statistics event. scan routes each download by ad source to one of three
 * delayed worker tasks. Each task checks whether the APK's package is already installed and,
 * unless a per-source flag blocks it, opens the system installer. After prompting, the task parks
 * the record in waitInstallApp. When handelAppInstall later sees that package installed, it
 * reports the record and drops it. The two static maps hold the shared state between scan, the
 * tasks and the install callback.
 */
package com.xm.ark.adcore.installReminder;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.installReminder.data.InstallAppData;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.StatisticsReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallReminderManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile InstallReminderManager installReminderManager;

    /**
     * Package name to pending record; entries are added when a record is marked waiting or after
     * an install prompt, and removed by handelAppInstall once that package installs.
     */
    private static Map<String, InstallAppData> waitInstallApp = new ConcurrentHashMap<>();

    /**
     * Guards against scheduling the same download twice while a task is pending; keys are file
     * paths in the second scan branch and package names in the third, and each task removes its
     * own key when it runs.
     */
    private static Map<String, InstallAppData> scanningApps = new ConcurrentHashMap<>();

    // 穿山甲缓存的apk是否可以被安装，默认为false，根据文件安装
    private boolean csjReminderUsable = false;
    // 广点通缓存的apk是否可以被安装，默认为false，根据文件安装
    private boolean gdtReminderUsable = false;
    // 一般apk是否可以安装,根据app包名安装
    private boolean commonReminderUsable = false;

    // 广点通开始扫描的时间
    private long gdtPromptingTime = 45 * 1000;
    // 穿山甲开始扫描的时间
    private long csjPromptingTime = 45 * 1000;
    // 一般拉起安装开始扫描的时间
    private long commonPromptingTime = 45 * 1000;

    private InstallReminderManager() {
    }

    /**
     * Lazy singleton: the unsynchronised first check skips locking once the instance exists, and
     * the second check inside the lock stops two racing threads from both constructing it.
     */
    public static InstallReminderManager getInstance() {
        if (installReminderManager == null) {
            synchronized (InstallReminderManager.class) {
                if (installReminderManager == null) {
                    installReminderManager = new InstallReminderManager();
                }
            }
        }

        return installReminderManager;
    }

    /**
     * The report is sent with whatever install state the record last received, which the tasks set
     * just before parking it here.
     */
    public void handelAppInstall(String packageName) {
        // 上报安装成功应用信息
        if (InstallReminderManager.waitInstallApp.containsKey(packageName)) {
            doStatistics(waitInstallApp.get(packageName));
            waitInstallApp.remove(packageName);
        }
    }

    /**
     * Empty package names and null records are ignored, so the map never holds a blank key or null
     * value.
     */
    public void recordWaitInstallApp(String packageName, InstallAppData installAppData) {
        // 记录待安装应用信息
        if (!TextUtils.isEmpty(packageName) && installAppData != null) {
            InstallReminderManager.waitInstallApp.put(packageName, installAppData);
        }
    }

    /**
     * Null data and ad sources matching none of the three constants do nothing; every branch that
     * schedules work runs it on the global worker thread after the configured delay, 45 000 ms by
     * default.
     */
    public void scan(InstallAppData data) {
        if (data == null) {
            return;
        }
        // 开始监听apk安装并上报导流结果
        if (TextUtils.equals(data.getAdSource(), StringDecryptor.decrypt(""))) {
            ThreadUtils.runInGlobalWorkThreadDelay(new ScanInstallTask(data), gdtPromptingTime);

        } else if (TextUtils.equals(data.getAdSource(), StringDecryptor.decrypt(""))) {

            // A missing path cannot be scanned, and a path already in scanningApps has a task
            // pending, so a repeat call for the same file is dropped.
            if (TextUtils.isEmpty(data.getFilePath()) || scanningApps.containsKey(data.getFilePath())) {
                return;
            }

            InstallReminderManager.scanningApps.put(data.getFilePath(), data);

            ThreadUtils.runInGlobalWorkThreadDelay(new FilePathInstallTask(data), csjPromptingTime);

            StringDecryptor.decrypt("");
            data.toString();
        } else if (TextUtils.equals(data.getAdSource(), StringDecryptor.decrypt(""))) {

            // Only proceeds if a waiting record for this package exists, no task for it is
            // pending, and this call carries a file path; the stored record, not the incoming one,
            // gets the path and travels to the task.
            if (InstallReminderManager.waitInstallApp.containsKey(data.getPackageName()) &&
                    !scanningApps.containsKey(data.getPackageName()) && !TextUtils.isEmpty(data.getFilePath())) {

                InstallAppData installAppData = InstallReminderManager.waitInstallApp.get(data.getPackageName());
                installAppData.setFilePath(data.getFilePath());

                InstallReminderManager.scanningApps.put(data.getPackageName(), installAppData);

                ThreadUtils.runInGlobalWorkThreadDelay(new PackageCheckTask(installAppData), commonPromptingTime);

            } else {
                // Otherwise the incoming data becomes the waiting record, replacing any earlier
                // one, so a later scan call with a file path can take the branch above.
                data.setInstallState(StringDecryptor.decrypt(""));
                InstallReminderManager.waitInstallApp.put(data.getPackageName(), data);
            }
        }
    }

    /**
     * Builds one event from five fields of the record under fixed keys; calls that mutate the
     * install state between reports let the same record produce several distinct events.
     */
    private void doStatistics(InstallAppData data) {
        HashMap<String, String> params = new HashMap<>();

        params.put(StringDecryptor.decrypt(""), data.getInstallState());
        params.put(StringDecryptor.decrypt(""), data.getAdType());
        params.put(StringDecryptor.decrypt(""), data.getAdPlacement());
        params.put(StringDecryptor.decrypt(""), data.getAdResourceId());
        params.put(StringDecryptor.decrypt(""), data.getAdSource());

        StatisticsReporter.getInstance(AdSdkLauncher.getAppContext()).
                reportMapEvent(StringDecryptor.decrypt(""), params);
    }

    /**
     * Runs the delayed check for a download known by its file path.
     */
    private class FilePathInstallTask implements Runnable {

        private InstallAppData appData;

        public FilePathInstallTask(InstallAppData appData) {
            this.appData = appData;
        }

        @Override
        public void run() {
            if (!TextUtils.isEmpty(appData.getFilePath())) {
                File apk = new File(appData.getFilePath());
                if (!TextUtils.isEmpty(appData.getFilePath())) {
                    scanningApps.remove(appData.getFilePath());
                }
                // getPackageArchiveInfo returns null for a file it cannot parse as a package,
                // which is why both branches below test packageInfo before using its package name.
                if (apk.exists() && apk.getName().contains(StringDecryptor.decrypt(""))) {
                    PackageInfo packageInfo =
                            AdSdkLauncher.getAppContext().getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_ACTIVITIES);

                    // An already installed package is reported twice, once under each of two
                    // install states, and no prompt is shown.
                    if (packageInfo != null && AppUtils.isAppInstalled(packageInfo.packageName)) {
                        appData.setInstallState(StringDecryptor.decrypt(""));
                        doStatistics(appData);
                        appData.setInstallState(StringDecryptor.decrypt(""));
                        doStatistics(appData);
                    } else {
                        // A source whose reminder flag is false stops here, after the file was
                        // found but before the installer opens and before anything is reported.
                        if (StringDecryptor.decrypt("").equals(appData.getAdSource()) && !csjReminderUsable) {
                            return;
                        }
                        AppUtils.installApp(apk);
                        appData.setInstallState(StringDecryptor.decrypt(""));
                        doStatistics(appData);
                        // This state is set without reporting; it is what handelAppInstall reports
                        // later, once the parked record's package is installed.
                        appData.setInstallState(StringDecryptor.decrypt(""));
                        if (packageInfo != null) {
                            InstallReminderManager.waitInstallApp.put(packageInfo.packageName, appData);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as FilePathInstallTask, but keyed by package name, and silent when the package is
     * already installed.
     */
    private class PackageCheckTask implements Runnable {

        private InstallAppData appData;

        public PackageCheckTask(InstallAppData appData) {
            this.appData = appData;
        }

        @Override
        public void run() {
            if (!TextUtils.isEmpty(appData.getFilePath())) {
                File apk = new File(appData.getFilePath());
                // Removed before the file checks so that a missing or unusable file still frees
                // the package for a later scan call.
                scanningApps.remove(appData.getPackageName());
                if (apk.exists() && apk.getName().contains(StringDecryptor.decrypt(""))) {
                    PackageInfo packageInfo =
                            AdSdkLauncher.getAppContext().getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_ACTIVITIES);

                    if (packageInfo != null && AppUtils.isAppInstalled(packageInfo.packageName)) {
                        // 已安装，无需处理
                    } else {
                        if (StringDecryptor.decrypt("").equals(appData.getAdSource()) && !commonReminderUsable) {
                            return;
                        }
                        AppUtils.installApp(apk);
                        appData.setInstallState(StringDecryptor.decrypt(""));
                        doStatistics(appData);
                        appData.setInstallState(StringDecryptor.decrypt(""));
                        if (packageInfo != null) {
                            InstallReminderManager.waitInstallApp.put(packageInfo.packageName, appData);
                        }
                    }
                }
            }
        }
    }

    /**
     * Searches an ad source's download folder for the newest APK whose package is not installed
     * yet, and prompts its install.
     */
    class ScanInstallTask implements Runnable {

        private InstallAppData appData;

        public ScanInstallTask(InstallAppData appData) {
            this.appData = appData;
        }

        @Override
        public void run() {
            File downloadFile = null;
            // Only two ad sources map to a folder; for any other, downloadFile stays null and the
            // task returns below.
            if (StringDecryptor.decrypt("").equals(appData.getAdSource())) {
                downloadFile = AdSdkLauncher.getAppContext().getExternalFilesDir(StringDecryptor.decrypt(""));
            } else if (StringDecryptor.decrypt("").equals(appData.getAdSource())) {
                downloadFile = new File(AdSdkLauncher.getAppContext().getExternalCacheDir(), StringDecryptor.decrypt(""));
            }

            String downloadPath = null;

            if (downloadFile != null && downloadFile.exists()) {
                downloadPath = downloadFile.getAbsolutePath();
            } else {
                return;
            }

            // 最新的未安装apk
            File apkFile = null;

            try {
                File file = new File(downloadPath);

                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    // If listFiles returns null, reading its length throws; the catch below prints
                    // it, apkFile stays null, and the task returns.
                    int size = files.length;
                    if (size < 1) {
                        return;
                    }
                    List<File> sequence = new ArrayList<File>(size);
                    for (File inFile : files) {
                        sequence.add(inFile);
                    }
                    // Sorting newest first means the loop below picks the most recent uninstalled
                    // APK; for example, with files modified at 300, 200 and 100, the one at 300 is
                    // checked first.
                    Collections.sort(sequence, new FileModifiedComparator());

                    for (File resultFile : sequence) {
                        if (resultFile.exists() && resultFile.getName().contains(StringDecryptor.decrypt(""))) {

                            PackageInfo packageInfo =
                                    AdSdkLauncher.getAppContext().getPackageManager().getPackageArchiveInfo(resultFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);

                            // The first match ends the search; every matching file met earlier
                            // whose package is already installed sends its own report, so one run
                            // can report several times.
                            if (packageInfo != null && !AppUtils.isAppInstalled(packageInfo.packageName)) {
                                apkFile = resultFile;
                                break;
                            } else if (packageInfo != null) {
                                appData.setInstallState(StringDecryptor.decrypt(""));
                                doStatistics(appData);

                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            if (apkFile == null || !apkFile.exists()) {
                return;
            }

            StringDecryptor.decrypt("");
            apkFile.getName();

            // These two checks apply the per-source reminder flags after the search, so reports
            // from the loop may already have been sent even when no prompt follows.
            if (StringDecryptor.decrypt("").equals(appData.getAdSource()) && !csjReminderUsable) {
                return;
            }

            if (StringDecryptor.decrypt("").equals(appData.getAdSource()) && !gdtReminderUsable) {
                return;
            }

            AppUtils.installApp(apkFile);
            // The archive is parsed again after the installer opens, to get the package name for
            // parking the record.
            PackageInfo packageInfo =
                    AdSdkLauncher.getAppContext().getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);

            appData.setInstallState(StringDecryptor.decrypt(""));
            doStatistics(appData);

            // Set without a report; handelAppInstall sends it later for this package.
            appData.setInstallState(StringDecryptor.decrypt(""));

            InstallReminderManager.waitInstallApp.put(packageInfo.packageName, appData);
        }
    }
}
