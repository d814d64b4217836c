package com.test.rommatch.util;

import android.os.Build;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Which ROM the device runs and what its permission settings look like. The auto-start ("launch")
 * permission is managed on Huawei and MIUI for every model, on OPPO and vivo only for some models;
 * the lock-screen display permission on MIUI for every model, on vivo for some models.
 */
public final class RomFeatureUtil {

    private RomFeatureUtil() {
    }

    public static boolean isHuawei() {
        return RomUtils.isHuawei() || "HONOR".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isMiui() {
        return RomUtils.isXiaomi();
    }

    public static boolean isOppo() {
        return RomUtils.isOppo();
    }

    public static boolean isVivo() {
        return RomUtils.isVivo();
    }

    /** Whether the system declares the given feature. */
    public static boolean hasFeature(String feature) {
        return feature != null && Utils.getApp().getPackageManager().hasSystemFeature(feature);
    }

    public static boolean isLaunchRom() {
        return isHuawei() || isMiui();
    }

    public static boolean isLaunchModelRom() {
        return isOppo() || isVivo();
    }

    public static boolean isLockScreenRom() {
        return isMiui();
    }

    public static boolean isLockScreenModelRom() {
        return isVivo();
    }

    /** vivo opens its settings pages in the app's task: the guide brings the task back to the front. */
    public static boolean shouldMoveTaskToFront() {
        return isVivo();
    }
}
