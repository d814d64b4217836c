/*
 * Shows short messages as toasts built from app layouts. showToast and showToastFor inflate a
 * fresh centered toast on each call. showHtmlToast reuses one static toast with a GuideToastView
 * and shows it at most once per five seconds. Exceptions are printed and swallowed, so a failed
 * toast simply does not appear.
 */
package com.quavafen.callmodule.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.ui.view.GuideToastView;
import com.quavafen.callshow.StringDecryptor;

import unnamed.EventTracker;

public class ToastUtil {

    private static Toast toast;
    /**
     * Time of the last toast shown by showHtmlToast; it starts at 0, so the first call always
     * shows.
     */
    private static long lastToastTime;

    static {
        // If this setup throws, toast stays null, and showHtmlToast then fails inside its own try
        // and shows nothing.
        try {
            toast = new Toast(Utils.getApp());
            toast.setView(new GuideToastView(Utils.getApp()));
            toast.setDuration(Toast.LENGTH_LONG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(CharSequence charSequence) {
        showToastFor(charSequence, Toast.LENGTH_LONG);
    }

    /**
     * The second argument is passed to setDuration, not used as a gravity; each call builds a new
     * toast at screen center.
     */
    public static void showToastFor(CharSequence charSequence, int gravity) {
        try {
            View toastView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.toast_mine_sync, null);
            TextView message = (TextView) toastView.findViewById(R.id.tv_message);
            message.setText(charSequence);

            Toast toast = new Toast(Utils.getApp());
            WindowManager wm = (WindowManager) Utils.getApp().getSystemService(StringDecryptor.decrypt(""));
            int height = wm.getDefaultDisplay().getHeight();
            toast.setGravity(Gravity.CENTER, 0,  0);
            toast.setDuration(gravity);
            toast.setView(toastView);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showHtmlToast(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        try {
            long current = System.currentTimeMillis();

            // 5 秒内只显示一次
            if (current - lastToastTime > 5000) {
                lastToastTime = current;
                // The cast relies on the static block having set a GuideToastView on the shared
                // toast.
                GuideToastView toastView = (GuideToastView) toast.getView();
                toastView.setHtmlContent(content);
                // Places the toast 140 dp below the top, converted to pixels for the app's screen.
                toast.setGravity(Gravity.TOP,0, EventTracker.dp2px(Utils.getApp(), 140));
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void doNothing() {
    }
}
