/*
 * Collects device details: model and brand from Build, a WebView user agent, the IMEI, a system
 * dimension read by reflection, the OS version, and a numeric device category derived from system
 * properties. The user agent, IMEI and dimension are held in static caches. Each cache is filled
 * on the first successful read and left unset after a failure, so a later call tries again. On
 * newer SDKs classifyDevice reads properties through lookupValue, and on older ones it reads a
 * properties file under the system root. getOsVersion chooses between the ROM version from
 * AppUtils2 and Build.VERSION.RELEASE.
 */
package com.obraren.tool.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.quavafen.callshow.StringDecryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

/**
 * 设备信息
 */
public class DeviceInfoUtils {

    /**
     * 获取设备型号(比如手机发行厂家定制的型号)
     *
     * @return String
     */
    public static String getModel() {
        return Build.MODEL;
    }



    /**
     * Stays null until a main-thread call succeeds; calls from other threads never fill it and
     * return whatever it currently holds.
     */
    private static String userAgentCache;

    /**
     * 获取UA
     *
     * @param context 上下文
     * @return ua
     */
    public static String getUserAgent(Context context) {
        // 只在主线程中创建WebView获取UA
        if (TextUtils.isEmpty(userAgentCache) && Looper.getMainLooper() == Looper.myLooper()) {
            // A WebView may only be created on the main thread, so the check above skips this
            // block on other threads; if construction throws, the cache stays empty and the next
            // main-thread call retries.
            try {
                WebView webView = new WebView(context);
                WebSettings settings = webView.getSettings();
                userAgentCache = settings.getUserAgentString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userAgentCache;
    }

    /**
     * An empty value means not yet read; a null from TelephonyManager also counts as empty, so the
     * lookup repeats on the next call.
     */
    private static String imeiCache = "";

    /**
     * 获取DeviceId
     *
     * @param context 上下文
     * @return String
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        if (!TextUtils.isEmpty(imeiCache)) {
            return imeiCache;
        }
        int sdk = Build.VERSION.SDK_INT;
        // Android 10及以上直接返回空
        if (sdk >= Build.VERSION_CODES.Q) {
            // Nothing is cached on this path, so each call on SDK 29 and above returns empty
            // without touching TelephonyManager.
            return "";
        }
        // Without the permission the method returns empty and leaves the cache untouched, so a
        // call made after the permission is granted reads the real value.
        if (ContextCompat.checkSelfPermission(context, StringDecryptor.decrypt("")) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(""));
            // TelephonyManager.getImei exists from API 26; older releases only offer getDeviceId.
            if (sdk >= Build.VERSION_CODES.O) {
                imeiCache = telephonyManager.getImei();
            } else {
                imeiCache = telephonyManager.getDeviceId();
            }
            return imeiCache;
        }
        return "";
    }

    /**
     * A value of -1 marks the dimension as not yet resolved, so a failed lookup is retried on
     * every call rather than cached.
     */
    private static int dimensionPixelSizeCache = -1;

    /**
     * 通过反射读取系统尺寸资源，并缓存其像素值
     *
     * @return 像素值，获取失败时为-1
     */
    public static int getSystemDimensionPixelSize(Context context) {
        if (dimensionPixelSizeCache != -1) {
            return dimensionPixelSizeCache;
        }
        try {
            // The class needs a public no-argument constructor, and the named public field must
            // print as an integer resource id; that id is then resolved to pixels for the current
            // configuration.
            Class<?> c = Class.forName(StringDecryptor.decrypt(""));
            Object obj = c.newInstance();
            Field field = c.getField(StringDecryptor.decrypt(""));
            int x = Integer.parseInt(field.get(obj).toString());
            dimensionPixelSizeCache = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            // 获取失败时保持-1
            e.printStackTrace();
        }
        return dimensionPixelSizeCache;
    }

    /**
     * 根据系统属性返回设备分类
     *
     * @return 1、2、3、5、6 之一
     */
    public static int classifyDevice() {
        int sdk = Build.VERSION.SDK_INT;
        // From SDK 26 up, properties are read one by one through lookupValue; at 25 and below the
        // whole properties file is loaded instead.
        if (sdk > 25) {
            // The order of checks sets precedence. This branch tests keys 8 to 10 first, then 1 to
            // 3, 4 to 7 and 11 to 13, while the file branch below starts with 1 to 3. A device
            // defining both propertyKey1 and propertyKey8 therefore gets 3 here and 2 on older
            // SDKs.
            if (!TextUtils.isEmpty(lookupValue(propertyKey8, "")) || !TextUtils.isEmpty(lookupValue(propertyKey9, "")) || !TextUtils.isEmpty(lookupValue(propertyKey10, ""))) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return 3;
            }

            if (!TextUtils.isEmpty(lookupValue(propertyKey1, "")) || !TextUtils.isEmpty(lookupValue(propertyKey2, ""))
                    || !TextUtils.isEmpty(lookupValue(propertyKey3, ""))) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return 2;
            }

            // Because && binds tighter than ||, this matches when propertyKey4 is non-empty and
            // contains valueMarker, or when any of keys 5 to 7 is non-empty; key 4 without the
            // marker does not match.
            if (!TextUtils.isEmpty(lookupValue(propertyKey4, ""))
                    && lookupValue(propertyKey4, "").contains(valueMarker)
                    || !TextUtils.isEmpty(lookupValue(propertyKey5, ""))
                    || !TextUtils.isEmpty(lookupValue(propertyKey6, ""))
                    || !TextUtils.isEmpty(lookupValue(propertyKey7, ""))) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return 5;
            }

            if (!TextUtils.isEmpty(lookupValue(propertyKey11, "")) || !TextUtils.isEmpty(lookupValue(propertyKey12, "")) || !TextUtils.isEmpty(lookupValue(propertyKey13, ""))) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return 6;
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return 1;
        }

        // 低版本从系统目录下的属性文件中读取
        FileInputStream stream = null;
        Properties properties = null;
        try {
            // Any failure to open or parse this file, such as a missing file, falls to the catch
            // and yields category 1.
            stream = new FileInputStream(new File(Environment.getRootDirectory(), StringDecryptor.decrypt("")));
            properties = new Properties();
            properties.load(stream);
            // Here a key counts when it exists at all, even with an empty value, while the
            // reflective branch treats empty values as absent.
            if (properties.getProperty(propertyKey1) != null
                    || properties.getProperty(propertyKey2) != null
                    || properties.getProperty(propertyKey3) != null) {
                return 2;
            }
            if (properties.getProperty(propertyKey4) != null
                    && properties.getProperty(propertyKey4).contains(valueMarker)
                    || properties.getProperty(propertyKey5) != null
                    || properties.getProperty(propertyKey6) != null
                    || properties.getProperty(propertyKey7) != null) {
                return 5;
            }
            if (properties.getProperty(propertyKey8) != null
                    || properties.getProperty(propertyKey9) != null
                    || properties.getProperty(propertyKey10) != null) {
                return 3;
            }
            if (properties.getProperty(propertyKey11) != null
                    || properties.getProperty(propertyKey12) != null
                    || properties.getProperty(propertyKey13) != null) {
                return 6;
            }
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        } finally {
            // Runs on every return path, including the early returns inside try, so an opened
            // stream is closed before the result leaves.
            try {
                if (stream != null) {
                    stream.close();
                }
                if (properties != null) {
                    properties.clear();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    private static String lookupValue(String key, String defaultValue) {
        try {
            // Calls a static method that takes two Strings, with class and method names from
            // StringDecryptor; passing clz as the receiver works because invoke ignores it for
            // static methods. Any reflective failure returns defaultValue, which is why callers
            // pass an empty string and test for emptiness.
            Class<?> clz = Class.forName(StringDecryptor.decrypt(""));
            Method method = clz.getMethod(StringDecryptor.decrypt(""), String.class, String.class);
            return (String) method.invoke(clz, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * 获取系统版本号
     */
    public static String getOsVersion() {
        // Stays false unless the reflected no-argument method returns a value that equals the
        // StringDecryptor string, ignoring case. A missing class or method, or a null result,
        // throws into the catch and leaves RELEASE as the answer.
        boolean useRomVersion = false;
        try {
            Class<?> cls = Class.forName(StringDecryptor.decrypt(""));
            Method method = cls.getMethod(StringDecryptor.decrypt(""));
            Object result = method.invoke(cls);
            useRomVersion = StringDecryptor.decrypt("").equalsIgnoreCase(result.toString());
        } catch (Throwable e) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        if (useRomVersion) {
            String romVersionName = AppUtils2.getRomVersionName();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return romVersionName;
        } else {
            return Build.VERSION.RELEASE;
        }
    }

    /**
     * All keys are resolved once during class initialization, which completes before any static
     * method here runs; classifyDevice groups them as keys 1 to 3, 4 to 7, 8 to 10 and 11 to 13.
     */
    private static final String propertyKey1 = StringDecryptor.decrypt("");
    private static final String propertyKey2 = StringDecryptor.decrypt("");
    private static final String propertyKey3 = StringDecryptor.decrypt("");
    private static final String propertyKey4 = StringDecryptor.decrypt("");
    // propertyKey4 的值中要查找的片段
    private static final String valueMarker = StringDecryptor.decrypt("");
    private static final String propertyKey5 = StringDecryptor.decrypt("");
    private static final String propertyKey6 = StringDecryptor.decrypt("");
    private static final String propertyKey7 = StringDecryptor.decrypt("");
    private static final String propertyKey8 = StringDecryptor.decrypt("");
    private static final String propertyKey9 = StringDecryptor.decrypt("");
    private static final String propertyKey10 = StringDecryptor.decrypt("");
    private static final String propertyKey11 = StringDecryptor.decrypt("");
    private static final String propertyKey12 = StringDecryptor.decrypt("");
    private static final String propertyKey13 = StringDecryptor.decrypt("");

}
