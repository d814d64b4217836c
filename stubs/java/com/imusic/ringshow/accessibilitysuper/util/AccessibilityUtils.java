// Stand-in for the accessibility permission-fix kit com.imusic.ringshow.accessibilitysuper, which no registry serves:
// whether one of this app's accessibility services is on (the same state AccessibilityPermissionUtil reads).
package com.imusic.ringshow.accessibilitysuper.util;

import android.content.Context;

public final class AccessibilityUtils {
    private AccessibilityUtils() {}

    public static boolean isServiceEnabled(Context context) {
        return AccessibilityPermissionUtil.isAccessibilityEnabled(context);
    }
}
