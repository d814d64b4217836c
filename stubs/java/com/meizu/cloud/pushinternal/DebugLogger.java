// Stand-in for the Meizu push SDK's logger (not served by any registry); only unnamed/StringHelper.kt calls it.
package com.meizu.cloud.pushinternal;

import android.util.Log;

public class DebugLogger {
    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
