// Stand-in for the accessibility permission-fix kit com.imusic.ringshow.accessibilitysuper, which no registry serves:
// answers from the device's real state.
package com.imusic.ringshow.accessibilitysuper.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public final class AccessibilityPermissionUtil {
    private AccessibilityPermissionUtil() {}

    /** Whether the app may show its floating (overlay) window. */
    public static boolean hasFlowWindowPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** Whether the app may start activities from the background: on stock Android, the overlay permission allows it. */
    public static boolean isBackgroundStartAllowed(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** Whether one of this app's accessibility services is switched on. */
    public static boolean isAccessibilityEnabled(Context context) {
        int on = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0);
        if (on != 1) return false;
        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(services)) return false;
        for (String component : services.split(":")) {
            if (component.startsWith(context.getPackageName() + "/")) return true;
        }
        return false;
    }
}
