package com.obraren.tool.utils;

/** Whether the app is in the foreground (some activity started), as the lifecycle helper counts it. */
public final class AppStateUtils {
    private static volatile boolean foreground;

    private AppStateUtils() {
    }

    public static void setForeground(boolean value) {
        foreground = value;
    }
}
