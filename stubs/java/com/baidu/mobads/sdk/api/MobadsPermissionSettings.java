// Stand-in for the Baidu Mobads ad SDK, which no registry serves: com.baidu.mobads.sdk.api.MobadsPermissionSettings
// (what the app lets the SDK read; the stand-in reads nothing).
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    private static volatile boolean readDeviceId;
    private static volatile boolean storage;
    private static volatile boolean location;
    private static volatile boolean appList;

    private MobadsPermissionSettings() {}

    public static void setPermissionReadDeviceID(boolean allowed) { readDeviceId = allowed; }

    public static void setPermissionStorage(boolean allowed) { storage = allowed; }

    public static void setPermissionLocation(boolean allowed) { location = allowed; }

    public static void setPermissionAppList(boolean allowed) { appList = allowed; }
}
