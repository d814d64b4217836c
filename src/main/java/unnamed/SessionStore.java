package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.xm.ark.adcore.core.AdSdkLauncher;

/**
 * Whether the statistics' next app start is the first session ever (true until the first session was reported).
 */
public class SessionStore {
    private static final String PREFS_NAME = "scenesdk_sensors_store";
    private static final String KEY_NEW_SESSION = "first_session";

    private SharedPreferences prefs() {
        return AdSdkLauncher.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isNewSession() {
        return prefs().getBoolean(KEY_NEW_SESSION, true);
    }

    public void setNewSession(boolean newSession) {
        prefs().edit().putBoolean(KEY_NEW_SESSION, newSession).apply();
    }
}
