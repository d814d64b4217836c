// Stand-in for the accessibility permission-fix kit com.imusic.ringshow.accessibilitysuper, which no registry serves:
// the kit's flags (which permission pages were opened), kept in the app's preferences.
package com.imusic.ringshow.accessibilitysuper.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PermissionOpener {
    private static final String PREFS = "accessibility_super_permission_opener";
    private static volatile PermissionOpener instance;

    private final SharedPreferences prefs;

    private PermissionOpener(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static PermissionOpener getInstance(Context context) {
        if (instance == null) {
            synchronized (PermissionOpener.class) {
                if (instance == null) instance = new PermissionOpener(context);
            }
        }
        return instance;
    }

    public static PermissionOpener from(Context context) {
        return getInstance(context);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void setFlag(String key, Boolean value) {
        putBoolean(key, value != null && value);
    }
}
