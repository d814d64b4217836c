// Stand-in for an internal class of the Getui push SDK (not served by any registry); only unnamed/StringHelper.kt names it.
package com.igexin.c.a.c;

import android.content.Context;

public class a_2 {
    private static Context context;

    /** Keeps the application context, as the SDK's context holder does. */
    public static void a(Context c) {
        context = c == null ? null : c.getApplicationContext();
    }
}
