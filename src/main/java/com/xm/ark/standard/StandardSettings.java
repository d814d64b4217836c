package com.xm.ark.standard;

/**
 * The mode the SDK runs in: 0 = full mode, 1 = standard (basic) mode without personalised features.
 */
public final class StandardSettings {
    private static volatile int mode;

    private StandardSettings() {
    }

    public static void setMode(int newMode) {
        mode = newMode;
    }
}
