package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.xm.ark.adcore.core.AdSdkLauncher;

/**
 * Keeps the statistics' first-use (install) date, as text.
 */
public class PrefStore {
    private static final String PREFS_NAME = "scenesdk_sensors_store";
    private static final String KEY_INSTALL_DATE = "install_date";
    private String cached;

    private SharedPreferences prefs() {
        return AdSdkLauncher.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getSavedString() {
        if (cached == null) {
            cached = prefs().getString(KEY_INSTALL_DATE, null);
        }
        return cached;
    }

    public void saveString(String value) {
        cached = value;
        prefs().edit().putString(KEY_INSTALL_DATE, value).apply();
    }
}
