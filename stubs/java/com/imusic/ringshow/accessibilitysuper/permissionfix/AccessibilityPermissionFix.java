// Stand-in for the accessibility permission-fix kit com.imusic.ringshow.accessibilitysuper, which no registry serves:
// the fix side's check of the system-setting permission (the same state AccessibilityPermissionChecker reads).
package com.imusic.ringshow.accessibilitysuper.permissionfix;

import android.content.Context;

public final class AccessibilityPermissionFix {
    private AccessibilityPermissionFix() {}

    public static boolean isAccessibilityEnabled(Context context) {
        return AccessibilityPermissionChecker.isPermissionGranted(context);
    }
}
