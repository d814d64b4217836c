/*
 * Defers a CallBackListener.onSuccess call with a fixed payload until the runnable is run, so the
 * call can be posted to whatever executes it.
 */
package com.xm.ark.support.functions.coin;

import android.os.Build;

import com.xm.ark.base.services.function.common.CallBackListener;

public final class CallbackSuccessRunnable implements Runnable {
    public final CallBackListener listener;
    public final Object payload;

    @Override // java.lang.Runnable
    public final void run() {
        CallBackListener callBackListener = this.listener;
        Object obj = this.payload;
        // A null listener makes run do nothing, so callers may pass one without checking.
        if (callBackListener != null) {
            callBackListener.onSuccess(obj);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public CallbackSuccessRunnable(CallBackListener callBackListener, Object obj) {
        this.listener = callBackListener;
        this.payload = obj;
    }
}
