/*
 * Shows a long toast on its own thread, using the owning CrashReportManager's context and an int
 * taken from the owner's resources by a key from StringDecryptor. That int is passed to
 * Toast.makeText as a string resource id.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.os.Build;
import android.os.Looper;
import android.widget.Toast;

import com.quavafen.callshow.StringDecryptor;

class CrashConfigToastThread extends Thread {
    final CrashReportManager owner;

    CrashConfigToastThread(CrashReportManager manager) {
        super();
        owner = manager;
    }

    @Override
    public void run() {
        // A toast needs a Looper on the calling thread, and this background thread has none until
        // prepare() runs.
        Looper.prepare();
        Toast.makeText(
                owner.context,
                owner.resources
                        .getInt(StringDecryptor.decrypt("")),
                Toast.LENGTH_LONG).show();
        // Blocks here to pump messages so the toast can be shown; the lines after it run only once
        // this thread's looper is quit.
        Looper.loop();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
