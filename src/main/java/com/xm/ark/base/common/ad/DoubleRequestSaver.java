/*
 * Static one-slot hand-off for a single IGeneralDialogDoubleRequest. pull stores a request, and
 * peek returns it and empties the slot, so each stored request is handed out by at most one peek
 * call. A second pull before any peek replaces the first request.
 */
package com.xm.ark.base.common.ad;

import android.os.Build;

public class DoubleRequestSaver {

    private static IGeneralDialogDoubleRequest sGeneralDialogDoubleRequest;

    /** Returns the stored request and clears it. */
    public static IGeneralDialogDoubleRequest peek() {
        // The field is read before it is cleared; reversing these two steps would make peek always
        // return null.
        IGeneralDialogDoubleRequest request = sGeneralDialogDoubleRequest;
        sGeneralDialogDoubleRequest = null;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return request;
    }

    /**
     * Overwrites any request that peek has not yet taken, and passing null simply empties the
     * slot.
     */
    public static void pull(IGeneralDialogDoubleRequest request) {
        sGeneralDialogDoubleRequest = request;
        long now = System.currentTimeMillis();
        long sdkInt = Build.VERSION.SDK_INT;
        if (now < sdkInt) {
            System.out.println("i am a java");
        }

    }
}
