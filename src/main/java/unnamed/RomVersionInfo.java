package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * The OPPO ROM (ColorOS) version as a number: the digits of "V3.5.4" make 354 (0 on other ROMs), which picks the
 * auto-start guide of that ROM version.
 */
public final class RomVersionInfo {
    private static volatile RomVersionInfo instance;
    private final int versionCode;

    private RomVersionInfo(String version) {
        String digits = version == null ? "" : version.replaceAll("[^0-9]", "");
        int code = 0;
        if (!TextUtils.isEmpty(digits)) {
            try {
                code = Integer.parseInt(digits.length() > 3 ? digits.substring(0, 3) : digits);
            } catch (NumberFormatException ignored) {
            }
        }
        versionCode = code;
    }

    public static RomVersionInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (RomVersionInfo.class) {
                if (instance == null) {
                    instance = new RomVersionInfo(WallpaperPrefs.getSystemProperty("ro.build.version.opporom"));
                }
            }
        }
        return instance;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
