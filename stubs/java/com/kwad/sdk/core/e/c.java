// Stand-in for the Kuaishou (kwad) ad SDK, which no registry serves: its internal logger, whose class name is com.kwad.sdk.core.e.c
// in the SDK's own (obfuscated) jar; d() is its debug log.
package com.kwad.sdk.core.e;

import android.util.Log;

public final class c {
    private c() {}

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
