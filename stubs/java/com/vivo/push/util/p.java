// Stand-in for the vivo push SDK's internal logger (not served by any registry); only unnamed/StringHelper.kt calls it.
package com.vivo.push.util;

import android.util.Log;

public class p {
    public static void a(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
