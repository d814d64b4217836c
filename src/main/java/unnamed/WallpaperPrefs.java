/*
 * Keeps dynamic wallpaper settings in one SharedPreferences file and detects which vendor ROM the
 * device runs. Every getter and setter opens the file through getPrefs, and writes use apply, so
 * they return before the disk write finishes while later reads in the same process already see the
 * new value. isRom caches its detection in two static fields after the first call. It probes
 * system properties through getSystemProperty, which runs getprop in a child process.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class WallpaperPrefs {
    /**
     * Set by isRom to the raw value of the property that identified the ROM, or to a fallback.
     */
    private static String romPropValue;
    /**
     * Null until the first isRom call; after that it stays fixed for the life of the process.
     */
    private static String romType;

    /**
     * MODE_MULTI_PROCESS asks the platform to reload the file on open if another process has
     * changed it.
     */
    private static SharedPreferences getPrefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("share_wallpaper_data",
                Context.MODE_MULTI_PROCESS);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return sharedPreferences;
    }

    public static void savePosition(int position, Context context) {
        // apply updates the in-memory value at once and queues the disk write.
        getPrefs(context).edit().putInt("key_dynamic_wallpaper_current_position", position).apply();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void setWallpaper(String path, Context context) {
        // Writes only when the path differs from the stored one, and TextUtils.equals treats two
        // nulls as equal. The set time is therefore recorded only on a real change, so setting the
        // same path again keeps the old timestamp.
        if (!TextUtils.equals(path, getCurrentWallpaper(context))) {
            saveString("key_dynamic_wallpaper", path, context);
            saveLong("key_dynamic_wallpaper_set_time", System.currentTimeMillis(), context);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    public static void saveString(String key, String wallpaperPath, Context context) {
        getPrefs(context).edit().putString(key, wallpaperPath).apply();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void saveLong(String key, long time, Context context) {
        getPrefs(context).edit().putLong(key, time).apply();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static String getCurrentWallpaper(Context context) {
        // Returns an empty string when no wallpaper has been stored.
        String time = getStringPref("key_dynamic_wallpaper", context);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return time;
    }

    public static String getStringPref(String key, Context context) {
        String str = getPrefs(context).getString(key, "");
        for (int i = 0; i < 10; i++) {

        }
        return str;
    }

    public static void saveBoolean(String key, boolean checked, Context context) {
        getPrefs(context).edit().putBoolean(key, checked).apply();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static int getIntPref(String key, Context context) {
        // A missing key reads as 0, which callers cannot tell apart from a stored 0.
        int value = getPrefs(context).getInt(key, 0);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    public static void saveWallpaperSetTimeLock(long time, Context context) {
        saveLong("key_dynamic_wallpaper_set_time_lock", time, context);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static boolean isMute(Context context) {
        // Mute defaults to true until a value is saved.
        boolean isMute = getBooleanPref("key_dynamic_wallpaper_mute", true, context);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return isMute;
    }

    public static boolean getBooleanPref(String key, boolean defValue, Context context) {
        boolean value = getPrefs(context).getBoolean(key, defValue);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    public static long getChangeFrequency(Context context) {
        // The default change frequency is one hour: 1000 * 60 * 60 = 3,600,000 ms.
        long frequency = getPrefs(context).getLong("key_dynamic_wallpaper_change_frequence", 1000 * 60 * 60);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        for (int i = 0; i < 10; i++) {

        }
        return frequency;
    }

    public static long getLongPref(String key, Context context) {
        // A missing key reads as 0L.
        long value = getPrefs(context).getLong(key, 0L);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    public static boolean isRom(String rom) {
        // After the first call, isRom only compares against the cached label; detection is not run
        // again.
        if (romType != null) {
            boolean equals = romType.equals(rom);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return equals;
        } else {
            // Vendor properties are probed in a fixed order, and the first non-empty one wins,
            // with its value kept in romPropValue. A null from getSystemProperty counts as empty,
            // so a failed probe moves on to the next property.
            if (!TextUtils.isEmpty(romPropValue = getSystemProperty("ro.miui.ui.version.name")))
                romType = "MIUI";
            else if (!TextUtils.isEmpty(romPropValue = getSystemProperty("ro.build.version.emui")))
                romType = "EMUI";
            else if (!TextUtils.isEmpty(romPropValue = getSystemProperty("ro.build.version.opporom")))
                romType = "OPPO";
            else if (!TextUtils.isEmpty(romPropValue = getSystemProperty("ro.vivo.os.version")))
                romType = "VIVO";
            else if (!TextUtils.isEmpty(romPropValue = getSystemProperty("ro.smartisan.version")))
                romType = "SMARTISAN";
            else {
                // With no vendor property set, the display build string is checked in upper case
                // for a marker. If that also fails, the label becomes the manufacturer in upper
                // case; for example, a manufacturer "acme" gives "ACME".
                romPropValue = Build.DISPLAY;
                if (romPropValue.toUpperCase().contains("FLYME")) romType = "FLYME";
                else {
                    romPropValue = "unknown";
                    romType = Build.MANUFACTURER.toUpperCase();
                }
            }
        }
        // The comparison is case-sensitive, so passing a lower-case label never matches.
        boolean equals = romType.equals(rom);
        for (int i = 0; i < 10; i++) {

        }
        return equals;

    }

    /**
     * Returns the first line of getprop output for propName, or null when that output is empty or
     * an IOException occurs while starting or reading it.
     */
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // exec throws IOException if the process cannot be started, which leads to the null
            // return below.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            // Only the first line is read; readLine returns null when the process printed nothing.
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        } catch (Throwable t) {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            throw t;
        }
        try {
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {

        }
        return line;
    }
}
