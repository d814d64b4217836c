/*
 * Delivers success or failure results of common requests to an ICommonRequestListener on the UI
 * thread via ThreadUtils.runInUIThread. Calls with a null listener do nothing.
 */
package com.xm.ark.base.net;

import android.os.Build;

import com.xm.ark.base.utils.thread.ThreadUtils;

public class NetRequestNotify {

    /**
     * Uses the raw listener type, so any listener can receive the failure message. onFail runs
     * later on the UI thread, not before this method returns.
     */
    public static void error(final ICommonRequestListener listener, final String msg) {
        if (listener != null) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    listener.onFail(msg);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {

            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * The generic type ties the data to the listener's type parameter. onSuccess is posted to the
     * UI thread, so callers on any thread get the callback there.
     */
    public static <T> void success(final ICommonRequestListener<T> listener, final T data) {
        if (listener != null) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(data);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
