/*
 * Shows one toast built from the caller's message and the exception's own message, joined by a
 * colon, on whatever thread this Runnable is handed to.
 */
package com.obraren.stepaward.push.receiver;

import android.content.Context;
import android.os.Build;

import com.xm.ark.base.utils.toast.ToastUtils;

/**
 * Scene: Toast显示错误消息
 */
public final class ToastErrorTask implements Runnable {
    public final Context context;
    public final String message;
    public final Exception exception;

    public ToastErrorTask(Context context, String message, Exception exception) {
        this.context = context;
        this.message = message;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // The exception must be non-null. A null getMessage() is concatenated as the text "null",
        // so the toast reads "Save failed:null".
        ToastUtils.showSingleToast(context, message + ":" + exception.getMessage());
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
