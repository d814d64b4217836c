// Stand-in for the Kuaishou ad SDK's internal logger (not served by any registry); only unnamed/StringHelper.kt calls it.
package com.kwad.sdk.core.e;

import android.util.Log;

public class c {
    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
