/*
 * Runnable that finishes the activity held by an EcpmAdListener; onAdShowFailed posts it with a
 * 1500 ms delay, after sending the code-3 event.
 */
package com.quavafen.web.handle.ecpm;

public final class EcpmAdShowFailFinishTask implements Runnable {
    public final EcpmAdListener listener;

    public EcpmAdShowFailFinishTask(EcpmAdListener listener) {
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
