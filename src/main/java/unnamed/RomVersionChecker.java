package unnamed;

import android.text.TextUtils;

/** Whether the vivo ROM (Funtouch OS) is version 3 or later, whose permission pages the newer guides show. */
public final class RomVersionChecker {
    private RomVersionChecker() {
    }

    public static boolean isHighVersion() {
        String version = WallpaperPrefs.getSystemProperty("ro.vivo.os.version");
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        try {
            return Float.parseFloat(version.replaceAll("[^0-9.]", "").replaceAll("^(\\d+\\.?\\d*).*$", "$1")) >= 3f;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
