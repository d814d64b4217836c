package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The local overrides of the test build (read only while FeatureToggle is on): the channel name, the server's base URL
 * and the channel code, kept in the shared preferences "local_config". A run or a test points the app at another
 * server by putting its base URL under "base_url".
 */
public final class LocalConfigStore {
    public static final String PREFS = "local_config";
    public static final String KEY_CHANNEL_NAME = "channel_name";
    public static final String KEY_BASE_URL = "base_url";
    public static final String KEY_CHANNEL_CODE = "channel_code";

    private LocalConfigStore() {
    }

    private static String get(String key) {
        SharedPreferences prefs = Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    public static String getPrimaryValue() {
        return get(KEY_CHANNEL_NAME);
    }

    public static String getSecondaryValue() {
        return get(KEY_BASE_URL);
    }

    public static String getTertiaryValue() {
        return get(KEY_CHANNEL_CODE);
    }
}
