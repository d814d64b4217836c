package unnamed;

import android.os.Build;

/** Whether the device runs a system version the background checks support (Android 8 and later). */
public final class DeviceCapabilities {
    private DeviceCapabilities() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
