/*
 * Shows the crash_tip string resource as a long toast from its own thread, using the context of
 * the CrashReportManager it was built with. It prepares a Looper first, because Toast needs one on
 * the calling thread, then runs Looper.loop(), which blocks until that looper is quit.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.os.Build;
import android.os.Looper;
import android.widget.Toast;

import com.obraren.tool.statistics.R;

class CrashTipToastThread extends Thread {
    final CrashReportManager owner;

    CrashTipToastThread(CrashReportManager manager) {
        super();
        owner = manager;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(
                owner.context,
                R.string.crash_tip,
                Toast.LENGTH_LONG).show();
        Looper.loop();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
