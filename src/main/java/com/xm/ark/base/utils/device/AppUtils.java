/*
 * Static helpers built on PackageManager and Intent. They read another package's label, icon,
 * version or launch intent, test whether packages or components exist, and find the current
 * process name. They also build and start intents to install an APK, open a URL, dial, open the
 * camera or open a settings screen. Most lookups catch exceptions and return "", 0, null or false
 * instead of throwing. Two values are remembered: the first-launch time in shared preferences and
 * the install time in a static field. startActivitySafely is the common launcher for the install
 * and settings intents.
 */
package com.xm.ark.base.utils.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {
    /**
     * 获取当前app内某一包名的app的应用名字
     *
     * @param context
     * @param packageName
     * @return
     */
    public static String getAppName(Context context, String packageName) {
        // Stays "" when the package is not installed or any step throws, including a null context,
        // whose NullPointerException is caught too.
        String appName = "";

        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            appName = pm.getApplicationLabel(appInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return appName;
    }

    /**
     * 获取当前app内某一包名的app的图标
     *
     * @param context
     * @param packageName
     * @return
     */
    public static Drawable getAppIcon(Context context, String packageName) {

        if (context != null && packageName != null) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
                // Decoding a large icon can exhaust memory; that error is swallowed like the
                // exceptions, and null is returned.
                Drawable abIcon = appInfo.loadIcon(pm);

                return abIcon;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {

            }
        }

        return null;
    }

    /**
     * 获取当前app内某一包名的app的应用图标资源ID
     *
     * @param context
     * @param packageName
     * @return
     */
    public static int getAppIconRes(Context context, String packageName) {

        if (context != null && packageName != null) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);

                // This resource ID belongs to the other package's resources, not this app's; 0
                // covers both "no icon" and a failed lookup.
                return appInfo.icon;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {

            }
        }

        return 0;
    }


    /**
     * 获取当前app内某一包名的app的应用versionCode
     *
     * @param context
     * @param packageName
     * @return
     */
    public static int getAppVersionCode(Context context, String packageName) {
        int versionCode = 0;

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            // Stays 0 when the package is missing, so callers cannot tell an absent package from a
            // version code of 0.
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * 获取当前app内某一包名的app的应用versionName
     *
     * @param context
     * @param packageName
     * @return
     */
    public static String getAppVersionName(Context context, String packageName) {
        String versionName = "";

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            // The installed package may declare no versionName, so a successful lookup can still
            // return null; "" means the lookup failed.
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取当前进程名
     *
     * @param context
     * @return 进程名
     */
    public static String getCurProcessName(Context context) {
        // Application.getProcessName exists only from API 28. An empty result falls through to the
        // file read below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }

        try {
            BufferedReader reader = null;
            try {
                // Reads the first line of a file whose path includes this process's pid. An empty
                // file makes readLine return null, so trim throws; the outer catch logs it and the
                // next fallback runs.
                reader = new BufferedReader(new FileReader(new File(StringDecryptor.decrypt("") + android.os.Process.myPid() + StringDecryptor.decrypt(""))));
                String processName = reader.readLine().trim();
                if (!TextUtils.isEmpty(processName)) {
                    return processName;
                }
            } finally {
                // Runs in finally so the reader is closed on the early return as well as on
                // failure.
                if (null != reader) {
                    reader.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int pid = android.os.Process.myPid();
        // Last resort: look in the running-process list for an entry with this pid. A null list
        // switches to the reflective lookup instead.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecryptor.decrypt(""));
        List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();
        if (null == procList) {
            return getCurrentProcessNameByActivityThread();
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : procList) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }

        // Reached when the list has no entry for this pid.
        return null;
    }

    public static String getCurrentProcessNameByActivityThread() {
        String processName = null;
        try {
            // Loads a class by name without initializing it and looks up a no-argument method. It
            // invokes the method with a null receiver, so the method must be static. Any
            // Throwable, or a non-String result, leaves null.
            Method declaredMethod = Class.forName(StringDecryptor.decrypt("")
                    , false, Application.class.getClassLoader())
                    .getDeclaredMethod(StringDecryptor.decrypt(""), (Class<?>[]) new Class[0]);
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {

        }
        return processName;
    }

    /**
     * 从包名获取到启动Activity的Intent
     *
     * @param pkgname 包名
     * @return Intent
     */
    public static Intent getIntentForPkgname(String pkgname, Context context) {
        if (null == pkgname || null == context) {
            return null;
        }
        // Null when either argument is null, or when the package is not installed or has no
        // launcher activity.
        return context.getPackageManager().getLaunchIntentForPackage(pkgname);
    }

    /**
     * 获取Component的图标
     *
     * @param context
     * @param componentName
     * @return
     */
    public static Drawable getComponentIcon(Context context, ComponentName componentName) {

        if (context != null && componentName != null) {
            try {
                PackageManager pm = context.getPackageManager();
                // An unknown component throws NameNotFoundException, which is logged, and null is
                // returned.
                Drawable abIcon = pm.getActivityIcon(componentName);

                return abIcon;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {

            }
        }

        return null;
    }

    /**
     * 判断Component是否是Activity
     *
     * @param context
     * @param componentName
     * @return
     */
    public static boolean isActivity(Context context, ComponentName componentName) {

        if (context != null && componentName != null) {
            try {
                PackageManager pm = context.getPackageManager();
                Intent intent = new Intent();
                intent.setComponent(componentName);

                // The component counts as an activity when an explicit intent to it resolves to at
                // least one activity.
                List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);

                if (infos != null && !infos.isEmpty()) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * 判断参数packageName是否为已安装的包名。
     *
     * @param context
     * @param packageName
     * @return true 代表packageName是有效的已安装的包名，false代表packageName不是有效的已安装的包名。
     */
    public static boolean isAppInstall(Context context, String packageName) {
        if (null == context || null == packageName) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // An unknown package throws NameNotFoundException, so packageInfo stays null and the
            // result is false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        return packageInfo != null;
    }

    /**
     * 创建安装应用的Intent
     *
     * @param context
     * @param apkUtil apk文件
     * @return
     */
    public static Intent createInstallIntent(Context context, File apkUtil) {
        // The intent is created and flagged before any checks. With a null context or a missing
        // file it comes back without data; apkUtil itself must be non-null.
        Intent intent = new Intent(StringDecryptor.decrypt(""));
        // NEW_TASK lets a non-Activity context start it; the read-grant lets the installer open
        // the content URI passed below.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (context == null || !apkUtil.exists() || !apkUtil.isFile()) {
            return intent;
        }

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N) {
            String authority = context.getPackageName() + StringDecryptor.decrypt("");
            uri = FileProvider.getUriForFile(context, authority, apkUtil);
        } else {
            uri = Uri.fromFile(apkUtil);
        }

        intent.setDataAndType(uri, StringDecryptor.decrypt(""));
        return intent;
    }

    /**
     * 安装应用
     *
     * @param context
     * @param apkUtil apk文件
     */
    public static boolean gotoInstall(Context context, File apkUtil) {
        Intent intent = createInstallIntent(context, apkUtil);
        // The application context is a non-Activity context, which is why createInstallIntent sets
        // NEW_TASK.
        return startActivitySafely(context.getApplicationContext(), intent);
    }

    /**
     * 跳转浏览器
     *
     * @param context
     * @param url
     * @return
     */
    public static boolean gotoBrowser(Context context, String url) {
        boolean result = false;

        if (url == null) {
            return false;
        }

        Uri uri = Uri.parse(url);

        if (uri != null) {
            Intent intent = new Intent(StringDecryptor.decrypt(""), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                // A URL no app can handle throws ActivityNotFoundException, which is caught,
                // leaving result false.
                context.startActivity(intent);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 启动app中的某个包名的app
     *
     * @param context
     * @param pkg     应用包名
     */
    public static boolean launchApp(Context context, String pkg) {
        boolean result = false;

        try {
            PackageManager pm = context.getPackageManager();
            // Any exception from the lookup or the start is caught and reported as false.
            Intent intent = pm.getLaunchIntentForPackage(pkg);
            context.startActivity(intent);

            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * 获取设备上已安装的应用列表（用户安装的应用,不包含系统应用）
     *
     * @param context
     * @return
     */
    public static List<String> getAllInstallPackage(Context context) {
        List<String> result = null;
        if (null == context) {

            return null;
        }
        PackageManager pm = context.getPackageManager();
        // The flag test drops every package marked FLAG_SYSTEM, including updated system apps,
        // which keep that flag.
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        result = new ArrayList<>();
        for (PackageInfo packageInfo : packageInfoList) {
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                result.add(packageInfo.packageName);
            }
        }
        return result;
    }

    /**
     * 获取AppFirstLaunchTime
     *
     * @param context
     * @return
     */
    public static long getAppFirstLaunchTime(Context context) {
        SharePrefenceUtils prefenceUtils = new SharePrefenceUtils(context, StringDecryptor.decrypt(""));
        long firstLaunchTime = prefenceUtils.getLong(StringDecryptor.decrypt(""));
        // A stored 0 is treated as "not recorded yet", so the first call saves the current time
        // and every later call returns that saved value.
        if (firstLaunchTime == 0L) {
            firstLaunchTime = System.currentTimeMillis();
            prefenceUtils.putLong(StringDecryptor.decrypt(""), firstLaunchTime);
        }
        return firstLaunchTime;
    }

    /**
     * startActivity
     *
     * @param context
     * @param intent
     * @return
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        // Catches any Exception, including ActivityNotFoundException and SecurityException, so a
        // failed start returns false instead of crashing.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 0 means "not yet read". A failed lookup leaves it 0, so the next call tries again.
     */
    private static long sInstallTime;

    /**
     * 获取当前安装时间
     *
     * @param context
     * @return
     */
    public static long getUserInstallTime(Context context) {
        if (sInstallTime != 0) {
            return sInstallTime;
        }
        PackageManager pm = context.getPackageManager();
        try {
            long firstInstallTime = pm.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            // Cached only after getPackageInfo succeeds.
            sInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sInstallTime;
    }

    /**
     * 判断支付宝是否安装
     *
     * @param context
     * @return
     */
    public static boolean isInstallAlipay(Context context) {
        boolean result = false;
        Uri uri = Uri.parse(StringDecryptor.decrypt(""));
        Intent intent = new Intent(StringDecryptor.decrypt(""), uri);
        // The app counts as installed when some activity resolves the intent built above.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        if (componentName != null) {
            result = true;
        }
        return result;
    }

    /**
     * @param context 上下文
     */
    public static void gotoPhoneCall(Context context) {
        Intent intent = new Intent(StringDecryptor.decrypt(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike most launchers here, nothing is caught: an intent that no app can handle throws
        // to the caller.
        context.startActivity(intent);
    }

    /**
     * 有权限时直接启动，否则在Activity中申请权限
     *
     * @param context 上下文
     */
    public static void gotoCamera(Context context) {
        // Without the permission and with an Activity context, the request uses code 1001, which
        // the activity receives in its permission result. This method never opens the camera after
        // a grant. With a non-Activity context nothing happens.
        if (ContextCompat.checkSelfPermission(context, StringDecryptor.decrypt("")) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecryptor.decrypt(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{StringDecryptor.decrypt("")}, 1001);
        }
    }


    public static String getSdcardDir() {
        String sdcardDir = null;// SD卡根目录
        // Null whenever the storage state differs from the expected one, ignoring case.
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            sdcardDir = Environment.getExternalStorageDirectory().toString();
        }
        return sdcardDir;
    }

    /**
     * @param context the context
     */
    public static void gotoUsageSetting(Context context) {
        Intent intent = new Intent(StringDecryptor.decrypt(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A missing settings screen is logged and ignored through startActivitySafely.
        startActivitySafely(context, intent);
    }

    /***
     * 传入ApplicationInfo得到标题
     */
    public static String getAppName(Context context, ApplicationInfo info) {
        if (context != null && info != null) {
            // loadLabel falls back to the package name when the app has no label, so "" mostly
            // comes from null arguments.
            CharSequence label = info.loadLabel(context.getPackageManager());
            return label != null ? label.toString() : "";
        }
        return "";
    }

    /***
     * 传入ApplicationInfo得到图标
     */
    public static Drawable getAppIcon(Context context, ApplicationInfo info) {
        if (context != null && info != null) {
            return info.loadIcon(context.getPackageManager());
        }
        return null;
    }
}
