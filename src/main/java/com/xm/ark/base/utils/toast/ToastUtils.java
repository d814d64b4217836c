/*
 * Creates toasts and applies the API 25 handler hook to each one. showSingleToast shares one
 * cached Toast across all callers, so each new message replaces the text of the toast already on
 * screen instead of queuing another one. Both showSingleToast overloads post their work to the UI
 * thread through ThreadUtils. They create the cached toast lazily on first use.
 */
package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.xm.ark.base.utils.thread.ThreadUtils;

public class ToastUtils {

    /**
     * The shared toast used by both showSingleToast overloads. It is created once and then only
     * has its text changed.
     */
    private static Toast sIns;

    public static Toast makeText(Context context, @StringRes int resId, int duration) {
        // Resolves the string resource to text first, so resource and text calls both get the same
        // hook handling.
        Toast toast = makeText(context, context.getResources().getText(resId), duration);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return toast;
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        // N_MR1 is API level 25, so the handler hook is applied only on that one release.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            Api25Toast.hook(toast);
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return toast;
    }

    public static void showSingleToast(final Context context, final String text) {
        // The toast is created and shown inside the posted Runnable rather than on the calling
        // thread.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // Double-checked creation under the class lock, so two Runnables racing on first
                // use still build only one toast.
                if (sIns == null) {
                    synchronized (ToastUtils.class) {
                        if (sIns == null) {
                            // The toast is cached in a static field, so it is built from the
                            // application context rather than the caller's context.
                            sIns = Toast.makeText(context.getApplicationContext(), "",
                                    Toast.LENGTH_LONG);
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                Api25Toast.hook(sIns);
                            }
                        }
                    }
                }
                // Reuses the one toast: calling show again while it is visible updates the text in
                // place.
                sIns.setText(text);
                sIns.show();
                for (int i = 0; i < 10; i++) {
                }
            }
        }, false);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void showSingleToast(final Context context, final String text, final boolean longSize) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (sIns == null) {
                    synchronized (ToastUtils.class) {
                        if (sIns == null) {
                            // The duration is fixed when the toast is first created. For example,
                            // if the first call passes longSize true, a later call with false
                            // still shows a LENGTH_LONG toast.
                            sIns = Toast.makeText(context.getApplicationContext(), "",
                                    longSize ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                Api25Toast.hook(sIns);
                            }
                        }
                    }
                }
                sIns.setText(text);
                sIns.show();


                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        }, false);
        for (int temp = 0; temp < 10; temp++) {
        }
    }
}
