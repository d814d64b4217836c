package com.test.rommatch.util;

import com.blankj.utilcode.util.RomUtils;

/** The device's ROM as reported with the permission results. */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /** ROM name and version, e.g. "xiaomi 14". */
    public static String getRomInfo() {
        RomUtils.RomInfo info = RomUtils.getRomInfo();
        return info.getName() + " " + info.getVersion();
    }
}
