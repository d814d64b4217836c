package com.test.rommatch.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.RomUtils;
import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.entity.AutoPermission;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The permission repair's state: the permissions this device needs (by the permission checker's ids:
 * 1 floating window, 31 system settings, 2 notification access, 3 auto start, 32 lock-screen display,
 * 100 background pop-up) and the opening of a permission's system settings page with the guide over it.
 */
public class AutoPermissionManager {

    private static final AutoPermissionManager INSTANCE = new AutoPermissionManager();
    private static Context appContext;
    private static volatile boolean enabled = true;

    private final Map<Integer, AutoPermission> permissionMap = new LinkedHashMap<>();
    private final int permissionStyle = 0;
    private String pageName = "";

    public static AutoPermissionManager getInstance() {
        return INSTANCE;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    /** Switches the automatic repair on or off (off while the repair list runs by itself). */
    public static void setEnabled(boolean on) {
        enabled = on;
    }

    /** The ROM's name as the guides show it. */
    public static String getRomInfo() {
        return RomUtils.getRomInfo().getName();
    }

    public Context getAppContext() {
        return appContext;
    }

    /** Takes the permission list for this device (PermissionHelper's matched config). */
    public void init(Context context, List<AutoPermission> permissions) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        permissionMap.clear();
        for (AutoPermission permission : permissions) {
            permissionMap.put(permission.getId(), permission);
        }
    }

    /** The permissions known here by id; before init, the default list. */
    public Map<Integer, AutoPermission> getPermissionMap() {
        if (permissionMap.isEmpty()) {
            for (AutoPermission permission : PermissionHelper.buildDefaultPermissions()) {
                permissionMap.put(permission.getId(), permission);
            }
        }
        return permissionMap;
    }

    /** Whether this ROM's settings pages are known to the repair (the guides are drawn for them). */
    public boolean isSupported() {
        return RomFeatureUtil.isMiui() || RomFeatureUtil.isHuawei() || RomFeatureUtil.isOppo() || RomFeatureUtil.isVivo();
    }

    /** The colour style of the guides. */
    public int getPermissionStyle() {
        return permissionStyle;
    }

    /** The page that asked for the last permission. */
    public String getPageName() {
        return pageName;
    }

    public void requestActivityPermissionWithCode(Activity activity, int permissionId, int requestCode) {
        pageName = activity.getClass().getSimpleName();
        activity.startActivityForResult(settingsIntent(activity, permissionId), requestCode);
        showGuide(activity, permissionId);
    }

    public void requestFragmentPermission(Fragment fragment, int permissionId, int requestCode) {
        pageName = fragment.getClass().getSimpleName();
        fragment.startActivityForResult(settingsIntent(fragment.requireContext(), permissionId), requestCode);
        showGuide(fragment.requireContext(), permissionId);
    }

    /** Opens the guide page of the permission over its settings page (it leaves its guide toast when it closes). */
    private void showGuide(Context context, int permissionId) {
        if (enabled) {
            PermissionGuideActivity.openGuide(permissionId, context);
        }
    }

    static Intent settingsIntent(Context context, int permissionId) {
        Uri app = Uri.parse("package:" + context.getPackageName());
        switch (permissionId) {
            case 1:
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, app);
            case 31:
                return new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, app);
            case 2:
                return new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            default:
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app);
        }
    }
}
