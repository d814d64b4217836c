/*
 * Warn and info entry points for the widget classes; each takes a tag and a message and queries
 * the SDK debug-mode flag.
 */
package com.xm.ark.support.functions.widget;

import com.xm.ark.adcore.core.AdSdkLauncher;

class Logger {

    static void logWarn(String tag, String msg) {
        AdSdkLauncher.isDebugMode();
    }

    static void logInfo(String tag, String msg) {
        AdSdkLauncher.isDebugMode();
    }
}
