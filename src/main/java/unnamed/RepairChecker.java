package unnamed;

import android.content.Context;

import com.imusic.ringshow.accessibilitysuper.util.AccessibilityUtils;
import com.test.rommatch.util.AutoPermissionManager;
import com.test.rommatch.util.PermissionHelper;

/** Whether the accessibility repair is on, and whether permissions are still left for it to repair. */
public final class RepairChecker {
    private RepairChecker() {}

    public static boolean isEnabled() {
        Context context = AutoPermissionManager.getInstance().getAppContext();
        return context != null && AccessibilityUtils.isServiceEnabled(context);
    }

    public static boolean needsRepair() {
        return !PermissionHelper.checkAllPermissionsGranted();
    }
}
