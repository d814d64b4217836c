package com.xm.ark.standard;

import android.app.Activity;

/**
 * Hook called for every resumed activity. This version has no standard-mode page rules, so a resume needs no action.
 */
public final class StandardResumeHandler {
    private StandardResumeHandler() {
    }

    public static void onResume(Activity activity) {
    }
}
