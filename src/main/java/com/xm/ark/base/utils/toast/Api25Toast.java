/*
 * Wraps the Handler inside a Toast's inner TN object with Api25ToastTnSafelyHandlerWarpper, so the
 * toast's internal messages go through that wrapper. The static block resolves both reflective
 * fields once, when the class loads. Every hook call reuses them. If that lookup fails, the fields
 * stay null, and hook then fails inside its own try block instead of throwing to the caller.
 */
package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.quavafen.callshow.StringDecryptor;

import java.lang.reflect.Field;

/**
 * 在 API 25 上把 Toast 内部 TN 的 Handler 替换为安全包装的 Handler
 */
public class Api25Toast extends Toast {

    private static Field sField_TN;
    private static Field sField_TN_Handler;

    static {
        try {
            // Any failure in this lookup is swallowed and leaves one or both fields null. A later
            // hook call then throws a NullPointerException, which hook catches and prints.
            sField_TN = Toast.class.getDeclaredField(StringDecryptor.decrypt(""));
            sField_TN.setAccessible(true);
            sField_TN_Handler = sField_TN.getType().getDeclaredField(StringDecryptor.decrypt(""));
            sField_TN_Handler.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public Api25Toast(Context context) {
        super(context);
    }

    public static void hook(Toast toast) {
        try {
            Object tn = sField_TN.get(toast);
            Handler preHandler = (Handler) sField_TN_Handler.get(tn);
            // The wrapper is built around whatever handler is there now, so hooking the same toast
            // twice wraps the first wrapper again.
            sField_TN_Handler.set(tn, new Api25ToastTnSafelyHandlerWarpper(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
