package unnamed;

import android.os.Build;

import com.blankj.utilcode.util.RomUtils;

/** The device's system (ROM) version and ROM. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getSystemVersion() {
        String version = RomUtils.getRomInfo().getVersion();
        return version != null && !version.isEmpty() ? version : Build.DISPLAY;
    }

    public static String getRomInfo() {
        RomUtils.RomInfo info = RomUtils.getRomInfo();
        return info.getName() + " " + info.getVersion();
    }
}
