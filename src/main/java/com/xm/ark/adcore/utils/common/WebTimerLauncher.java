/*
 * startTimer creates an instance whose private constructor builds a WebCountDownTimer for the
 * given holder and starts it at once, ticking every 500 ms over 5 seconds.
 */
package com.xm.ark.adcore.utils.common;

import android.os.CountDownTimer;

import com.xm.ark.adcore.web.ActivityHolder;

import java.util.concurrent.TimeUnit;

public class WebTimerLauncher {

    private static final long timeoutMillis = TimeUnit.SECONDS.toMillis(5);
    private CountDownTimer timer;

    private WebTimerLauncher(ActivityHolder activityHolder) {
        timer = new WebCountDownTimer(this, timeoutMillis, 500, activityHolder);
        timer.start();
    }

    public static WebTimerLauncher startTimer(ActivityHolder activityHolder) {
        return new WebTimerLauncher(activityHolder);
    }
}
