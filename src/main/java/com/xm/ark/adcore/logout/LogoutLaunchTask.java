/*
 * Opens the logout hint screen from any Context. It first turns tracking on through
 * markLogoutPending, then runs the host's optional IBeforeLogoutHint hook, and finally starts
 * LogoutHintActivity in a new task.
 */
package com.xm.ark.adcore.logout;

import android.content.Context;
import android.content.Intent;

import com.xm.ark.adcore.core.AdSdkLauncher;

public final class LogoutLaunchTask implements Runnable {
    public final Context context;

    public LogoutLaunchTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        LogoutHintActivity.markLogoutPending();
        try {
            // The hook is created by reflection from the SDK params; a null param, a failed
            // instantiation, a bad cast or an exception thrown by run is caught, so the activity
            // still starts.
            IBeforeLogoutHint runnable = (IBeforeLogoutHint) AdSdkLauncher.getSceneAdParams().getBeforeLogoutHint().newInstance();
            runnable.run();
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
        Intent intent = new Intent(context, LogoutHintActivity.class);
        // Needed because the context may not be an Activity, and starting an activity from a
        // non-Activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        for (int i = 0; i < 10; i++) {}
    }
}
