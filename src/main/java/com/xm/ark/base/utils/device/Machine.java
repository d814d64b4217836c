/*
 * Collects device, app and network facts for an Android app: network class, app version, Android
 * ID, IMEI, IMSI, MAC address, screen size, location, locale strings, user agents and several
 * settings flags. Many readers keep their first usable result in static fields, so later calls
 * skip the system query; these caches have no synchronisation. The Android ID, IMEI and user-split
 * paths consult the IModuleSceneAdService from ModuleService, which can supply a debug ID, disable
 * the ID lookup or mark pre-init mode. System service names, setting keys and several result
 * strings all come from StringDecryptor.
 */
package com.xm.ark.base.utils.device;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.StringHelper;

/**
 * Function: 设备判断
 *
 */
public class Machine {
    /**
     * Cached fix as {longitude, latitude}, set only by getLocation when some provider has a
     * last-known location; it is never cleared, so every later call returns that first fix.
     */
    private static double[] sLocation = null;


    /**
     * Holds the isPad result once isTablet has computed it; sCheckTablet below marks that the
     * computation already ran.
     */
    private static boolean sIsTablet = false;
    private static boolean sCheckTablet = false;

    public final static boolean IS_SDK_ABOVE_KITKAT = true;

    /**
     * null means no cached value; getIMEI caches "" on Android 10 and later, caches a real device
     * value when one is read, and leaves null in every other case so the lookup is tried again.
     */
    private static String sImei = null;
    /**
     * Set only when the chosen MAC reader returns non-null, so an empty string is cached but a
     * null result is retried next call.
     */
    private static String sMac = null;

    /**
     * Zero means not yet read; a failed package lookup also stores 0, so the next call queries
     * again.
     */
    private static long sfirstInstallTime = (long) 0;


    /**
     * Both user agents stay null until the worker started by initUserAgent has run; sHasGetUA
     * records that the worker was queued, not that it succeeded.
     */
    private static String sUserAgentWeb = null;
    private static String sUserAgentHttp = null;
    private static boolean sHasGetUA = false;


    /**
     * 构建联网状态
     *
     * @return
     */
    public static String buildNetworkState(Context context) {
        // Maps the active network to a label: Wi-Fi, LTE, a group of 3G-class subtypes, GPRS/EDGE,
        // CDMA/1xRTT/iDEN, any other mobile subtype, or any other network type. No active network
        // gives "", and any exception (for example a null manager) is swallowed, leaving netType
        // as last assigned.
        Context ctx = context;
        String netType = "";
        try {
            ConnectivityManager connectMgr = (ConnectivityManager) ctx.getSystemService(StringDecryptor.decrypt(""));
            NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
            if (networkInfo == null) {
                netType = "";
                return netType;
            }
            // Only the mobile branch looks at the subtype; for example an HSPA+ link
            // (NETWORK_TYPE_HSPAP) gets the same label as UMTS, while an unlisted subtype falls to
            // the final mobile label.
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecryptor.decrypt("");
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int nSubType = networkInfo.getSubtype();
                if (nSubType == TelephonyManager.NETWORK_TYPE_LTE) {
                    netType = StringDecryptor.decrypt("");
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
                        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_A
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSUPA
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSPA
                        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_B
                        || nSubType == TelephonyManager.NETWORK_TYPE_EHRPD
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSPAP
                        || nSubType == 17 /* TD-SCDMA */) {
                    netType = StringDecryptor.decrypt("");
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                        || nSubType == TelephonyManager.NETWORK_TYPE_EDGE) {
                    netType = StringDecryptor.decrypt("");
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_CDMA
                        || nSubType == TelephonyManager.NETWORK_TYPE_1xRTT
                        || nSubType == TelephonyManager.NETWORK_TYPE_IDEN) {
                    netType = StringDecryptor.decrypt("");
                } else {
                    netType = StringDecryptor.decrypt("");
                }
            } else {
                netType = StringDecryptor.decrypt("");
            }
        } catch (Exception e) {
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return netType;
    }

    public static String buildVersion(Context context) {
        Context ctx = context;
        String buildVersion = "";
        try {
            // Reads this app's own package info; if the lookup throws, the stack trace is printed
            // and "" is returned.
            buildVersion = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return buildVersion;
    }

    public static int buildVersionCode(Context context) {
        Context ctx = context;
        int buildVersionCode = 0;
        try {
            // Uses the int versionCode field of the app's package info; any failure leaves the
            // result at 0.
            buildVersionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {

        }
        return buildVersionCode;
    }

    /**
     * 获取AndroidId，调试模式下优先使用AndroidIdUtils生成的AndroidId，否则获取设备的AndroidId
     *
     * @param context
     * @return
     */
    public static String getAndroidId(Context context) {
        // Resolution order: in debug mode a non-empty ID from AndroidIdUtils wins and is never
        // cached; then the shared sAndroidId cache; then the disable flag, which yields "";
        // finally the device lookup. A null service skips both service checks.
        IModuleSceneAdService iModuleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        if (iModuleSceneAdService != null && iModuleSceneAdService.isDebug()) {
            String androidIdNew = AndroidIdUtils.getAndroidId(context, iModuleSceneAdService.getPrdId());
            if (!TextUtils.isEmpty(androidIdNew)) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return androidIdNew;
            }
        }

        // This cache is shared with getDeviceAndroidId, so a value stored by either method is
        // returned here, even after the disable flag is later switched on.
        String androidId = sAndroidId;
        if (null != androidId) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return androidId;
        }

        if (iModuleSceneAdService != null && iModuleSceneAdService.isDisableAndroidId()) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return "";
        }

        // getDeviceAndroidId may itself cache whatever it reads, including an empty string; the
        // check below adds only non-empty IDs.
        androidId = getDeviceAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            sAndroidId = androidId;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return androidId;
    }


    /**
     * Returns the SIM operator code (MCC plus MNC) from TelephonyManager; a null context or any
     * throwable keeps the decrypted default string instead.
     */
    public static String getCnUser(Context context) {
        String str = StringDecryptor.decrypt("");
        try {
            if (context != null) {
                String remark = ((TelephonyManager) context
                        .getSystemService(StringDecryptor.decrypt("")))
                        .getSimOperator();
                str = remark;
            }
        } catch (Throwable th) {
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return str;
    }


    /**
     * Shared Android ID cache: getDeviceAndroidId stores any settings result, including an empty
     * string, while getAndroidId stores only non-empty values.
     */
    private static String sAndroidId = null;

    /**
     * 获取设备对应的AndroidId
     *
     * @param context
     * @return
     */
    public static String getDeviceAndroidId(Context context) {
        // Unlike getAndroidId this path never consults the debug ID; it checks the cache first and
        // the disable flag second.
        String androidId = sAndroidId;
        if (null != androidId) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return androidId;
        }
        IModuleSceneAdService iModuleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        if (iModuleSceneAdService != null && iModuleSceneAdService.isDisableAndroidId()) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return "";
        }
        androidId = null;
        // A null context returns null without touching the cache, so a later call with a context
        // still performs the lookup.
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    StringDecryptor.decrypt(""));
            sAndroidId = androidId;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return androidId;
    }

    /**
     * Builds width, a decrypted separator and height in pixels, e.g. 1080 and 2400 give "1080" +
     * separator + "2400"; DisplayMetrics follows current orientation, so the two numbers swap when
     * the screen rotates.
     */
    public static String getDisplay(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecryptor.decrypt(""));
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        String newBuilderWithInt = StringHelper.newBuilderWithInt(width).append(StringDecryptor.decrypt("")).append(height).toString();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return newBuilderWithInt;
    }

    /**
     * Not cached: each call reads fresh metrics from the default display, so the value follows
     * rotation.
     */
    public static int getDisplayHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecryptor.decrypt(""));
        windowManager.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        for (int i = 0; i < 10; i++) {

        }
        return height;
    }

    /**
     * Same metrics query as getDisplayHeight, returning the pixel width for the current
     * orientation.
     */
    public static int getDisplayWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecryptor.decrypt(""));
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return width;
    }

    @SuppressLint("HardwareIds")
    public static String getIMEI(Context context) {
        // Any non-null cached value, including "", is returned directly without checking
        // permission again.
        if (sImei != null) {
            if (!TextUtils.isEmpty(sImei)) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
            String imei2 = sImei;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return imei2;
        }
        String imei = null;
        IModuleSceneAdService iModuleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        int sdkVersion = Build.VERSION.SDK_INT;
        // On Android 10 and later no device query is made and "" is returned and cached; below
        // that, pre-init mode or a missing permission leaves imei null, so nothing is cached and a
        // later call retries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            imei = "";
        } else if (iModuleSceneAdService.isOnlyPreInit() ||
                ContextCompat.checkSelfPermission(context, StringDecryptor.decrypt(""))
                        != PackageManager.PERMISSION_GRANTED) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        } else {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(""));
            // getImei is used from Android 8.0, getDeviceId on older releases.
            if (sdkVersion >= Build.VERSION_CODES.O) {
                imei = tm.getImei();
            } else {
                imei = tm.getDeviceId();
            }

            if (imei == null) {
                sImei = "";
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            } else {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
        }
        // Caches the final value of imei: "" on Android 10+, the device value when found, or null,
        // which keeps the lookup open for the next call.
        sImei = imei;
        if (System.currentTimeMillis() < sdkVersion) {
            System.out.println("i am a java");
        }
        return imei;
    }

    /**
     * 获取手机IMSI
     *
     * @return
     */

    public static String getIMSI(Context context) {
        // Without the permission the decrypted default is returned; with it, a SecurityException
        // from getSubscriberId yields null. Nothing is cached.
        if (ContextCompat.checkSelfPermission(context, StringDecryptor.decrypt(""))
                != PackageManager.PERMISSION_GRANTED) {
            return StringDecryptor.decrypt("");
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(""));
        String imsi;
        try {
            imsi = tm.getSubscriberId();
        } catch (SecurityException e) {
            imsi = null;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return imsi;
    }


    /**
     * get install time
     *
     * @param context
     * @return
     */
    public static long getInstallTime(Context context) {
        // Install time is in milliseconds since the epoch, so any real value is above 0 and served
        // from the cache after the first successful read.
        if (sfirstInstallTime > 0) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return sfirstInstallTime;
        }

        long result = 0;
        PackageManager pm = context.getPackageManager();
        try {
            result = pm.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        sfirstInstallTime = result;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * 获取位置 Get Location
     */
    public static double[] getLocation(Context context) {
        // Returns the same array object on every cached call, so a caller that writes into it
        // changes what later callers see.
        if (sLocation != null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return sLocation;
        }


        // From Android 6.0 runtime permissions apply; at least one of fine or coarse location must
        // be granted, and either alone is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String fineLocation = StringDecryptor.decrypt("");
            String coarseLocation = StringDecryptor.decrypt("");
            if (ContextCompat.checkSelfPermission(context, fineLocation) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, coarseLocation) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
        }

        //get location
        if (!isLocationServiceOpen(context)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }

        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecryptor.decrypt(""));
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        // Walks only enabled providers and keeps the fix with the smallest accuracy radius, e.g. a
        // 5 m GPS fix beats a 30 m network fix.
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }

            if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = location;
            }
        }

        if (bestLocation != null) {
            double latitude = bestLocation.getLatitude();
            double longitude = bestLocation.getLongitude();
            // Longitude comes first in the array, then latitude.
            sLocation = new double[]{longitude, latitude};
            return sLocation;
        }

        return null;
    }


    public static String getMac(Context context) {
        if (null != sMac) {
            for (int i = 0; i < 10; i++) {

            }
            return sMac;
        }
        String macSerial = null;
        int sdkVersion = Build.VERSION.SDK_INT;
        // Chooses the reader by SDK: below 6.0 WifiInfo, 6.x the command-output reader, 7.0 and
        // above the network-interface reader.
        if (sdkVersion < Build.VERSION_CODES.M) {
            macSerial = getMacDefault(context);
        } else if (sdkVersion < Build.VERSION_CODES.N) {
            macSerial = getMacAddress();
        } else {
            macSerial = getMacFromHardware();
        }


        // Only non-null results are cached; an empty string returned by a reader becomes the
        // permanent value.
        if (null != macSerial) {
            sMac = macSerial;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < sdkVersion) {
            System.out.println("code to eat roast chicken");
        }
        return macSerial;
    }

    /**
     * android 6.0 之前（不包括6.0）获取mac地址
     * 必须的权限 <uses-permission android:name="android.permission.ACCESS_WIFI_STATE"></uses-permission>
     */

    private static String getMacDefault(Context context) {
        // A null context gives "", while a failed or null connection info gives null, so getMac
        // caches the first but not the second.
        if (context == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return "";
        }

        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(StringDecryptor.decrypt(""));
        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null == info) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }

        // Letters in the address are upper-cased with the English locale, so hex digits such as
        // "ab" become "AB" regardless of the device language.
        String macDefault = info.getMacAddress();
        if (!TextUtils.isEmpty(macDefault)) {
            macDefault = macDefault.toUpperCase(Locale.ENGLISH);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return macDefault;
    }

    /**
     * android 7.0之后 获取mac地址
     */
    private static String getMacFromHardware() {
        // Scans all interfaces for one whose name matches a decrypted name ignoring case; the
        // first match decides the result even if its hardware address is null.
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase(StringDecryptor.decrypt(""))) continue;

                // A matching interface without a hardware address ends the search with "" rather
                // than trying other interfaces.
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (Byte b : macBytes) {
                    // Each byte is formatted with the decrypted pattern and appended in order.
                    res1.append(String.format(StringDecryptor.decrypt(""), b));
                }

                // The final character of the joined text is removed before returning; if no bytes
                // were appended nothing is removed.
                if (!TextUtils.isEmpty(res1)) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return res1.toString();
            }
        } catch (Exception e) {
            // Any exception, including a null interface enumeration reaching Collections.list, is
            // printed and the method falls through to return "".
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return "";
    }

    /**
     * android 6.0-7.0 获取mac地址
     *
     * @return
     */
    private static String getMacAddress() {
        // Runs a decrypted command and returns the first line of its standard output, trimmed; no
        // output or an IOException gives null.
        String Mac = null;
        try {
            Process pp = Runtime.getRuntime().exec(StringDecryptor.decrypt(""));
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String line = "";
            // readLine blocks until a line or end of stream; the first non-null line breaks out,
            // and end of stream leaves line null, ending the loop with Mac still null.
            for (; null != line; ) {
                line = input.readLine();
                if (null != line) {
                    Mac = line.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return Mac;
    }

    public static int getNumberOfCPUCores() {
        Runtime runtime = Runtime.getRuntime();
        // Counts processors available to the JVM at call time, which can change while the process
        // runs.
        int availableProcessors = runtime.availableProcessors();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return availableProcessors;
    }

    /**
     * 获取 http User-Agent
     */
    public static String getUserAgentHttp() {
        // Returns null until the worker queued by initUserAgent has finished, so callers soon
        // after initialisation may see null.
        String userAgentHttp = sUserAgentHttp;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return userAgentHttp;
    }

    /**
     * 获取 WebView User-Agent
     */
    public static String getUserAgentWeb() {
        // Same timing rule as getUserAgentHttp: null until the initUserAgent worker has stored a
        // value.
        String userAgentWeb = sUserAgentWeb;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return userAgentWeb;
    }

    /**
     * Runs at most one lookup: once the task is queued sHasGetUA stays true, so a worker that
     * throws leaves both agents null with no later retry.
     */
    public static void initUserAgent(final Context context) {
        if (sHasGetUA) {
            return;
        }
        // If either agent already has a value, no worker is queued and sHasGetUA stays false.
        if (sUserAgentWeb == null && sUserAgentHttp == null) {
            ThreadUtils.runInGlobalWorkThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The HTTP agent comes from a system property named by a decrypted key;
                        // the web agent comes from WebSettings.getDefaultUserAgent.
                        sUserAgentHttp = System.getProperty(StringDecryptor.decrypt(""));
                        sUserAgentWeb = WebSettings.getDefaultUserAgent(context);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
            sHasGetUA = true;
        }
    }

    public static boolean isHwPhone() {
        // A null manufacturer is replaced by a decrypted default; otherwise surrounding spaces are
        // trimmed before the case-insensitive comparison with two decrypted names.
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = StringDecryptor.decrypt("");
        } else {
            manufacturer = manufacturer.trim();
        }
        boolean isHwPhone = StringDecryptor.decrypt("").equalsIgnoreCase(manufacturer) ||
                StringDecryptor.decrypt("").equalsIgnoreCase(manufacturer);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return isHwPhone;
    }

    private static boolean isLocationServiceOpen(Context context) {
        // True when either of two decrypted provider names is enabled, so network-only location
        // still counts as open.
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecryptor.decrypt(""));
        boolean gpsEnabled = locationManager.isProviderEnabled(StringDecryptor.decrypt(""));
        boolean networkEnabled = locationManager.isProviderEnabled(StringDecryptor.decrypt(""));
        if (gpsEnabled || networkEnabled) {
            for (int i = 0; i < 10; i++) {

            }
            return true;
        }
        return false;
    }


    /**
     * 判断网络是否可用
     *
     * @param context
     * @return
     */
    public static boolean isNetworkOK(Context context) {
        // True only for an active network that reports isConnected; a null context, null manager
        // or any exception gives false.
        boolean available = false;
        try {
            if (context != null) {
                ConnectivityManager cmManager = (ConnectivityManager) context
                        .getSystemService(StringDecryptor.decrypt(""));
                if (cmManager != null) {
                    NetworkInfo userNetInfo = cmManager.getActiveNetworkInfo();
                    if (userNetInfo != null && userNetInfo.isConnected()) {
                        available = true;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return available;
    }

    /**
     * 判断是否开启开发者选项
     *
     * @param context
     * @return
     */
    public static boolean isOpenDevelopmentSettings(Context context) {
        // Reads a Secure setting with default 0, so a missing setting counts as off and any
        // non-zero value counts as on.
        int develop = 0;
        develop = Settings.Secure.getInt(context.getContentResolver(),
                StringDecryptor.decrypt(""), 0);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return develop != 0;
    }


    /**
     * 判断华为分享是否开启
     *
     * @param context 上下文
     * @return true:已开启  false:未开启
     */
    public static boolean isOpenHwShare(Context context) {
        // Non-matching manufacturers return false without reading any setting.
        if (!isHwPhone()) {
            for (int i = 0; i < 10; i++) {

            }
            return false;
        }

        boolean isOpen = false;
        int value = 0;
        try {
            // getInt without a default throws when the Global setting is absent, which is mapped
            // to false; only a value of exactly 1 counts as on, so 2 returns false.
            value = Settings.Global.getInt(context.getContentResolver(), StringDecryptor.decrypt(""));
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }
        if (value == 1) {
            isOpen = true;
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return isOpen;
    }

    /**
     * 判断是否打开了USB调试
     *
     * @param context 上下文
     * @return
     */
    public static boolean isOpenUsbDebug(Context context) {
        int usbStick = 0;
        // Same rule as isOpenDevelopmentSettings: default 0 for a missing Secure setting, any
        // non-zero value means enabled.
        usbStick = Settings.Secure.getInt(context.getContentResolver(),
                StringDecryptor.decrypt(""), 0);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return usbStick != 0;
    }

    /**
     * 判断是否是平板
     *
     * @param context
     * @return
     */
    private static boolean isPad(Context context) {
        // Masks the size bits of screenLayout and accepts large or xlarge, e.g. XLARGE (4) >=
        // LARGE (3) is true while NORMAL (2) is false.
        boolean ql = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ql;
    }

    /**
     * 判断是否已授予统计访问权限
     *
     * @param context
     * @return
     */
    public static boolean isStatAccessPermissionSet(Context context) {
        int sdkVersion = Build.VERSION.SDK_INT;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            // The returned mode must equal MODE_ALLOWED; MODE_DEFAULT or MODE_IGNORED count as not
            // granted, and any exception, such as a missing package, gives false.
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecryptor.decrypt(""));
            appOpsManager.checkOpNoThrow(StringDecryptor.decrypt(""), applicationInfo.uid, applicationInfo.packageName);
            int mode = appOpsManager.checkOpNoThrow(StringDecryptor.decrypt(""), applicationInfo.uid, applicationInfo.packageName);
            if (System.currentTimeMillis() < sdkVersion) {
                System.out.println("i am a java");
            }
            return (mode == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }
    }

    /**
     * 是否平板
     *
     * @param context
     * @return true:平板
     */
    public static boolean isTablet(Context context) {
        // sCheckTablet is set before isPad runs, so if isPad throws, later calls return the
        // default false without retrying.
        if (sCheckTablet) {
            boolean ql = sIsTablet;
            for (int i = 0; i < 10; i++) {

            }
            return ql;
        }
        sCheckTablet = true;
        boolean ql = sIsTablet = isPad(context);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return ql;
    }

    /**
     * 判断wifi是否可用
     *
     * @param context
     * @return
     */
    public static boolean isWifiEnable(Context context) {
        // Stricter than isNetworkOK: the active network must be connected and of type Wi-Fi, so a
        // connected mobile link returns false.
        boolean available = false;
        try {
            if (context != null) {
                ConnectivityManager cmManager = (ConnectivityManager) context
                        .getSystemService(StringDecryptor.decrypt(""));
                if (cmManager != null) {
                    NetworkInfo userNetInfo = cmManager.getActiveNetworkInfo();
                    if (userNetInfo != null && userNetInfo.isConnected() &&
                            userNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        available = true;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {

        }
        return available;
    }

    public static String language(Context context) {
        Locale locale = Locale.getDefault();
        String ret = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(""));
            if (tm != null) {
                // The SIM country code is preferred; when non-empty it is combined with the
                // default locale's language through a decrypted format, both lower-cased, e.g.
                // language "en" with SIM country "gb".
                ret = tm.getSimCountryIso();
                if (ret != null && !ret.equals("")) {
                    ret = String.format(StringDecryptor.decrypt(""), locale.getLanguage().toLowerCase(),
                            ret.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }
        // Without a SIM country the default locale's language and country are used with the same
        // decrypted format.
        if (ret == null || ret.equals("")) {
            ret = String.format(StringDecryptor.decrypt(""), locale.getLanguage()
                    .toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (ret == null) {
            ret = StringDecryptor.decrypt("");
        }
        for (int i = 0; i < 10; i++) {

        }
        return ret;
    }

    public static String local(Context context) {
        String ret = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(""));
            if (tm != null) {
                // Returns the SIM country code when available, otherwise the default locale's
                // country in lower case; any throwable from the telephony lookup is swallowed and
                // triggers that fallback.
                ret = tm.getSimCountryIso();
            }
        } catch (Throwable e) {
        }
        if (ret == null || ret.equals("")) {
            ret = Locale.getDefault().getCountry().toLowerCase();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ret;
    }


    public static boolean singularUserA() {
        // Same as userA(true): true when the Android ID's last character code is odd.
        boolean userA = userA(true);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return userA;
    }

    /*
    判断单双
     */
    public static boolean userA(boolean shang) {
        //获取ANDROID_ID
        IModuleSceneAdService iModuleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        // Uses NetSeverUtils.getAndroidId rather than this class's getAndroidId; a null
        // application gives an empty ID and a false result.
        Application application = iModuleSceneAdService.getApplication();
        String androidId = application == null ? "" : NetSeverUtils.getAndroidId(application);
        if (TextUtils.isEmpty(androidId)) {
            for (int i = 0; i < 10; i++) {

            }
            // An empty ID returns false whatever shang is, so both values of the argument agree in
            // this case.
            return false;
        }

        //获取ANDROID_ID 最后一位数，判断单双
        int id = androidId.charAt(androidId.length() - 1);
        // Parity of the last character's code decides the split: for digits '0' to '9' (codes 48
        // to 57) it matches the digit, e.g. '7' is 55, odd, so shang is returned; 'c' is 99, also
        // odd, while '4' is 52, even, returning !shang.
        boolean isA = id % 2 == 1 ? shang : !shang;
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return isA;
    }
}
