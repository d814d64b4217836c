/*
 * Runnable that finishes the activity held by an EcpmSplashAdListener; onAdShowFailed posts it
 * with a 1500 ms delay, after sending the code-3 event.
 */
package com.quavafen.web.handle.ecpm;

import android.os.Build;

public final class EcpmSplashFinishTask implements Runnable {
    public final EcpmSplashAdListener listener;

    public EcpmSplashFinishTask(EcpmSplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.activity.finish();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
