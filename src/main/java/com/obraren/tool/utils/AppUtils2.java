/*
 * Static Android helpers that share no state apart from a cached status-bar height. They start
 * activities, query packages, app labels and the launcher activity, style the status bar, read
 * system properties, find the current process name, and exclude the app's first task from recents.
 * Process-name lookup falls back from the platform API to a file read and then to a reflective
 * call. Generic type resolution runs from resolveTypeArgument to resolveInterfaceTypeArgument,
 * which checks the GridPoint path with checkTypeArgumentIndexes and then descends through
 * resolveGenericType.
 */
package com.obraren.tool.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.quavafen.callshow.StringDecryptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class AppUtils2 {

    /**
     * Cached height in pixels; zero means not yet resolved, so getStatusBarHeight retries the
     * lookup on every call until a positive value is stored.
     */
    private static int statusBarHeight;

    /**
     * Loads a class named by a decrypted string without initializing it and invokes a no-argument
     * declared method on it; only a String result is returned, and any Throwable gives null.
     */
    private static String getProcessNameReflectively() {
        String current = null;
        try {
            Class activityThread = Class.forName(StringDecryptor.decrypt(""), false, Application.class.getClassLoader());
            Method method = activityThread.getDeclaredMethod(StringDecryptor.decrypt(""));
            method.setAccessible(true);
            // Invoking with a null receiver only succeeds for a static method; anything else
            // throws and ends in null.
            Object o = method.invoke(null);
            if (o instanceof String) {
                current = (String) o;
            }
            return current;
        } catch (Throwable e) {
        }
        return current;
    }

    public static Class resolveTypeArgument(Object target, int interfaceIndex, List<GridPoint> indexes) {
        // target must not be null, because getClass is called before the null check in
        // resolveInterfaceTypeArgument.
        return resolveInterfaceTypeArgument(target.getClass(), interfaceIndex, indexes);
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @return 网络连接类型名称
     */
    public static String getNetworkTypeName(Context context) {
        // Branches on the ordinal of the NetworkUtils network-type enum, so reordering that enum
        // changes the label returned; ordinal 2 and ordinals above 5 take the default label.
        switch (NetworkUtils.getNetworkType().ordinal()) {
            case 0:
                return StringDecryptor.decrypt("");
            case 1:
                return StringDecryptor.decrypt("");
            case 3:
                return StringDecryptor.decrypt("");
            case 4:
                return StringDecryptor.decrypt("");
            case 5:
                return StringDecryptor.decrypt("");
            default:
                return StringDecryptor.decrypt("");
        }
    }

    public static void setStatusBarMode(Activity activity, boolean isLight) {
        if (activity != null) {
            Window window = activity.getWindow();
            if (null != window) {
                // Translucent status is cleared so the window can draw its own status-bar
                // background with the color set below.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                // Both branches lay content out behind the status bar; only the else branch adds
                // the light-status-bar flag, which gives dark icons.
                if (isLight) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                } else {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    // When classifyDevice returns 5, StatusBarUtils also applies its own
                    // light-status-bar handling.
                    if (DeviceInfoUtils.classifyDevice() == 5) {
                        StatusBarUtils.setLightStatusBar(activity, true);
                    }
                }
                // setStatusBarColor only takes effect with this flag set; the transparent color
                // then shows the content laid out underneath.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // A NameNotFoundException leaves packageInfo null, so an unknown package maps to
            // false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static int getStatusBarHeight(Resources resources) {
        // A null resources or a failed lookup leaves the cache at zero and returns zero.
        if (statusBarHeight <= 0 && resources != null) {
            try {
                Class<?> clazz = Class.forName(StringDecryptor.decrypt(""));
                Object obj = clazz.newInstance();
                Field field = clazz.getField(StringDecryptor.decrypt(""));
                // The field value from a fresh instance is read as text and parsed as a resource
                // id; a non-numeric value throws NumberFormatException, caught below.
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = resources.getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    private static String getSystemProperty(String propName, String def) {
        try {
            // Calls a one-String-argument method on a class named by a decrypted string; both a
            // null or empty result and any Throwable return def.
            Class<?> clz = Class.forName(StringDecryptor.decrypt(""));
            Method method = clz.getDeclaredMethod(StringDecryptor.decrypt(""), String.class);
            String line = (String) method.invoke(clz, propName);
            if (TextUtils.isEmpty(line)) {
                return def;
            }
            return line;
        } catch (Throwable ex) {
            ex.printStackTrace();
            return def;
        }
    }

    public static String getRomVersionName() {
        String ver = getSystemProperty(StringDecryptor.decrypt(""), "");

        if (TextUtils.isEmpty(ver)) {
            return "";
        }

        // Example: if ver is "X 12.0 (b)" and prefix is "12", start is 2 and end is 7, so "12.0 "
        // is returned, trailing space included.
        String prefix = getSystemProperty(StringDecryptor.decrypt(""), "");

        // Take the part from the second property's value up to the first '('
        int start = ver.indexOf(prefix);
        int end = ver.indexOf('(');
        // An empty prefix matches at index 0, so all text before '(' is returned; a '(' that comes
        // before the prefix gives an empty string.
        if (start != -1 && end != -1 && start < end) {
            return ver.substring(start, end);
        }
        return "";
    }

    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Any failure, an unknown package included, falls through to return null.
            return packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString();
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Get the current process name
     *
     * @return 当前进程名称
     */
    public static String getCurrentProcessName() {

        try {

            // Below API 28 the file read is tried first, and the reflective call only when it
            // yields null or empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Application.getProcessName();
            }

            String line = readProcessCmdline();

            if (TextUtils.isEmpty(line)) {
                line = getProcessNameReflectively();
            }

            return line;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean containsClassName(String targetClassName,
                                             List<Class<?>> targetClasses) {

        for (Class<?> clazz : targetClasses) {
            if (targetClassName.equals(clazz.getName())) {
                return true;
            }
            // Matches when a listed class name appears anywhere in targetClassName, so "a.B" also
            // matches "a.B$Inner" or "a.BActivity"; the equals test above is a subset of this one.
            if (targetClassName.contains(clazz.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A valid path has each GridPoint's pointX equal to its list position, as in (0,y0),(1,y1); an
     * empty list or any mismatch throws IllegalArgumentException.
     */
    private static void checkTypeArgumentIndexes(List<GridPoint> indexes) {
        if (indexes.isEmpty()) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
        int curX = indexes.get(0).pointX;

        for (int i = 0, size = indexes.size(); i < size; i++) {
            GridPoint currentTuple = indexes.get(i);
            if (i != currentTuple.pointX) {
                throw new IllegalArgumentException(StringDecryptor.decrypt(""));
            }
        }
    }

    /**
     * Returns the class name of the first activity resolved for this package.
     */
    public static String getLauncherActivityName(Context context) {

        PackageInfo package_info = null;
        try {
            package_info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (package_info == null) {
            return null;
        }

        Intent main_intent = new Intent(StringDecryptor.decrypt(""), null);
        main_intent.addCategory(StringDecryptor.decrypt(""));
        // Restricting to this app's package keeps other apps' activities out of the query.
        main_intent.setPackage(package_info.packageName);
        List activities = context.getPackageManager().queryIntentActivities(main_intent, 0);
        // When several activities match, the ordering returned by queryIntentActivities decides
        // which one is used.
        ResolveInfo resolve_info = activities.isEmpty() ? null : (ResolveInfo) activities.iterator().next();

        if (resolve_info != null) {
            return resolve_info.activityInfo.name;
        }

        return null;
    }

    /**
     * Reads bytes one at a time from a path given by a decrypted string and decodes them with a
     * charset named by a decrypted string.
     */
    private static String readProcessCmdline() {
        String processName = null;

        FileInputStream in = null;

        try {
            String dirPath = StringDecryptor.decrypt("");
            in = new FileInputStream(dirPath);
            byte[] b = new byte[256];
            int byteCount = 0;
            while (true) {
                int current = in.read();
                // Stops at -1 for end of stream and at a zero byte, so only the text before the
                // first NUL is kept.
                if (current <= 0) {
                    break;
                }
                // Caps the name at the 256-byte buffer; longer content is truncated.
                if (byteCount >= 256) {
                    break;
                }
                b[byteCount++] = (byte) current;
            }
            // When no bytes were read this returns null so the caller moves on to its next
            // fallback.
            if (byteCount > 0) {
                processName = new String(b, 0, byteCount, StringDecryptor.decrypt(""));
                return processName;
            }

        } catch (Throwable throwable) {
            // Any failure, an unknown charset included, returns null, while finally still closes
            // the stream.
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return null;
    }

    /**
     * While currentPos < lastPos, takes the type argument at pointY of a parameterized type and
     * recurses one level deeper; when use0xIndex is true the first tuple is reused at every level.
     * When the path is used up, or the type is not parameterized, a Class is returned as is and a
     * parameterized type gives its raw class. An out-of-range pointY, a type variable or a
     * wildcard gives null. Example: Map<String, List<Integer>> with path (0,1),(1,0) picks
     * List<Integer>, then Integer, and returns Integer.class.
     */
    private static Class resolveGenericType(Type argumentType,
                                            int currentPos, int lastPos, boolean use0xIndex,
                                            List<GridPoint> indexes) {

        if (use0xIndex || currentPos < lastPos) {
            GridPoint currentPosTuple = use0xIndex ? indexes.get(0) : indexes.get(currentPos);
            if (argumentType instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) argumentType)
                        .getActualTypeArguments();
                int length = types.length;
                if (currentPosTuple.pointY >= 0 && currentPosTuple.pointY < length) {
                    return resolveGenericType(types[currentPosTuple.pointY], currentPos + 1, lastPos, use0xIndex, indexes);
                }
                return null;
            }
        }

        if (argumentType instanceof Class) {
            return (Class) argumentType;
        } else if (argumentType instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) argumentType).getRawType();
        }

        return null;

    }

    /**
     * Only interfaces declared directly on target are searched, in declaration order. Null is
     * returned for a null target, no interfaces, a null or empty path, or an out-of-range
     * interfaceIndex, while a malformed path throws.
     */
    public static Class resolveInterfaceTypeArgument(Class target,
                                                     int interfaceIndex, List<GridPoint> indexes) {
        boolean hasGenericInterfaces = false;
        if (target == null) {
            return null;
        } else {
            Type[] interfaces = target.getGenericInterfaces();
            hasGenericInterfaces = interfaces != null && interfaces.length > 0;
        }
        if (!hasGenericInterfaces || indexes == null || indexes.isEmpty()) {
            return null;
        }
        Type[] interfaces = target.getGenericInterfaces();
        int interfacesSize = interfaces.length;
        if (interfaceIndex < 0 || interfaceIndex >= interfacesSize) {
            return null;
        }
        checkTypeArgumentIndexes(indexes);
        GridPoint firstTuple = indexes.get(0);
        boolean use0xIndex = false;
        return resolveGenericType(interfaces[interfaceIndex],
                0, indexes.size(), use0xIndex, indexes);
    }


    /**
     * 去掉历史任务；在 API 23 及以上，若任务的根 Activity 属于 targetClasses，则保留
     */
    public static void hideTaskFromRecents(Context context, List<Class<?>> targetClasses) {
        try {
            // The service name comes from a decrypted string; if the result is not an
            // ActivityManager, the cast throws and the catch below ends the call.
            ActivityManager am = (ActivityManager) context.getSystemService(StringDecryptor.decrypt(""));
            if (am != null) {

                final int sdkInt = Build.VERSION.SDK_INT;

                List<ActivityManager.AppTask> appTaskList = am.getAppTasks();
                if (appTaskList == null) {
                    return;
                }

                if (am.getAppTasks().size() == 0) {
                    return;
                }

                // Only the first AppTask is examined, here and below.
                if (am.getAppTasks().get(0).getTaskInfo() == null) {
                    return;
                }

                if (sdkInt >= Build.VERSION_CODES.M) {
                    // If baseActivity is null, getClassName throws and the catch ends the call
                    // without excluding the task.
                    ComponentName baseActivity = am.getAppTasks().get(0).getTaskInfo().baseActivity;
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    baseActivity.getClassName();

                    // A base activity matching targetClasses leaves the task visible in recents.
                    if (targetClasses != null && containsClassName(baseActivity.getClassName(),
                            targetClasses)) {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        return;
                    }
                }
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                // Reached below API 23 for every task, and on newer versions when no target class
                // matched.
                am.getAppTasks().get(0).setExcludeFromRecents(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
