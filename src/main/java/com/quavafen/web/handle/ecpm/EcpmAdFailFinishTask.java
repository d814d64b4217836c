/*
 * Runnable that finishes the activity held by an EcpmAdListener; onAdFailed posts it with a 1500
 * ms delay, after the failure event has been sent.
 */
package com.quavafen.web.handle.ecpm;

public final class EcpmAdFailFinishTask implements Runnable {
    public final EcpmAdListener listener;

    public EcpmAdFailFinishTask(EcpmAdListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.activity.finish();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
