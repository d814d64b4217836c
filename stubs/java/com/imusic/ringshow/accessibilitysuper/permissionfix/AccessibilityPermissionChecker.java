// Stand-in for the accessibility permission-fix kit com.imusic.ringshow.accessibilitysuper, which no registry serves:
// answers from the device's real permission state (overlay, system settings, notification access).
package com.imusic.ringshow.accessibilitysuper.permissionfix;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class AccessibilityPermissionChecker {
    /** Kit permission ids, as the app's permission list names them. */
    public static final int PERMISSION_FLOAT_WINDOW = 1;
    public static final int PERMISSION_NOTIFICATION = 2;
    public static final int PERMISSION_SELF_START = 3;
    public static final int PERMISSION_SYSTEM_SETTING = 31;
    public static final int PERMISSION_LOCK_SCREEN_SHOW = 32;
    public static final int PERMISSION_BACKGROUND_START = 100;

    /** Status codes: granted, or denied. */
    public static final int STATUS_GRANTED = 3;
    public static final int STATUS_DENIED = 2;

    private AccessibilityPermissionChecker() {}

    /**
     * The status of a kit permission on this device. Self-start and lock-screen display have no setting on stock
     * Android (nothing restricts them), so they count as granted; background start rides on the overlay permission.
     */
    public static int checkPermission(Context context, int permissionId, int mode) {
        boolean granted;
        switch (permissionId) {
            case PERMISSION_FLOAT_WINDOW:
            case PERMISSION_BACKGROUND_START:
                granted = Settings.canDrawOverlays(context);
                break;
            case PERMISSION_SYSTEM_SETTING:
                granted = Settings.System.canWrite(context);
                break;
            case PERMISSION_NOTIFICATION:
                granted = isNotificationListenerEnabled(context);
                break;
            case PERMISSION_SELF_START:
            case PERMISSION_LOCK_SCREEN_SHOW:
                granted = true;
                break;
            default:
                granted = false;
                break;
        }
        return granted ? STATUS_GRANTED : STATUS_DENIED;
    }

    public static int getPermissionStatus(Context context, int permissionId, int mode) {
        return checkPermission(context, permissionId, mode);
    }

    public static int getOpMode(Context context, int permissionId, int mode) {
        return checkPermission(context, permissionId, mode);
    }

    /** Whether the app may change system settings (the ringtone). */
    public static boolean hasSystemSettingPermission(Context context) {
        return Settings.System.canWrite(context);
    }

    public static boolean hasPermission(Context context) {
        return hasSystemSettingPermission(context);
    }

    public static boolean isPermissionGranted(Context context) {
        return hasSystemSettingPermission(context);
    }

    /** The permissions of the list not yet granted on this device, in order (items with a kit permission id). */
    public static <T> ArrayList<T> filterPermissions(List<T> permissions) {
        ArrayList<T> missing = new ArrayList<>();
        if (permissions == null) return missing;
        Context context = appContext();
        for (T item : permissions) {
            int id = permissionIdOf(item);
            if (context == null || checkPermission(context, id, 1) != STATUS_GRANTED) missing.add(item);
        }
        return missing;
    }

    private static boolean isNotificationListenerEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (TextUtils.isEmpty(enabled)) return false;
        for (String component : enabled.split(":")) {
            if (component.startsWith(context.getPackageName() + "/")) return true;
        }
        return false;
    }

    /** The kit permission id of an app list item: its getPermissionId(), else its getId(). */
    static int permissionIdOf(Object item) {
        for (String name : new String[]{"getPermissionId", "getId"}) {
            try {
                Method m = item.getClass().getMethod(name);
                Object value = m.invoke(item);
                if (value instanceof Integer) return (Integer) value;
            } catch (ReflectiveOperationException ignored) {
                // try the next accessor
            }
        }
        return -1;
    }

    private static Context appContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
