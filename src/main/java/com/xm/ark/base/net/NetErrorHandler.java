/*
 * Turns a failed request into a short toast and reports whether the failure was a Volley error.
 * Both convenience overloads funnel into the three-argument method with no default tip. That
 * method picks a message by error type, falls back to a generic network-error string when the
 * message is blank, and shows the toast on the main thread, posting there when called from another
 * thread.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.xm.ark.base.R;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;

/**
 * description ： 错误响应处理
 */

public class NetErrorHandler {


    /**
     * 错误响应处理
     *
     * @param context   上下文
     * @param object 错误
     * @return true 拥有自己的处理方式， false 没有自己的处理方式
     */
    public static boolean handleNetError(Context context, Object object) {
        // Anything that is not an Exception, null included, is passed on as null. The core method
        // then shows the generic network-error tip and returns false.
        Exception error = null;
        if (object != null && object instanceof Exception) {
            error = (Exception) object;
        }

        // A null default tip means a non-Volley error always ends up with the generic
        // network-error string.
        boolean handleNetError = handleNetError(context, error, null);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return handleNetError;
    }

    /**
     * 错误响应处理
     *
     * @param context   上下文
     * @param exception 错误
     * @return true 拥有自己的处理方式， false 没有自己的处理方式
     */
    public static boolean handleNetError(Context context, Exception exception) {

        // Same delegation as the Object overload: the return value is true only when the exception
        // is a VolleyError.
        boolean b = handleNetError(context, exception, null);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return b;
    }

    /**
     * 错误响应处理
     *
     * @param context   上下文
     * @param exception 错误
     * @param defaultTips 默认错误提示
     * @return true 拥有自己的处理方式， false 没有自己的处理方式
     */
    public static boolean handleNetError(final Context context, Exception exception, String defaultTips) {
        // A context is needed both to load the string resources and to show the toast, so a null
        // context returns false without any message.
        if (context == null){
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }

        // This is set only inside the Volley branch. Other exceptions still produce a toast but
        // report false to the caller.
        boolean isHandle = false;

        // The caller's default tip survives only for non-Volley errors, because every Volley
        // branch below overwrites it.
        String errorTips = defaultTips;
        //是Volley定义的错误，分别具体区分处理
        if (exception != null && exception instanceof VolleyError) {
            VolleyError volleyError = (VolleyError) exception;

            // The server-supplied message is taken as-is. If it is null or blank, the check after
            // this chain replaces it with the generic string.
            if (volleyError instanceof QuavafenServerError) {
                errorTips = ((QuavafenServerError) volleyError).getMessage();
            } else if (volleyError instanceof TimeoutError) {
                //超时错误处理
                errorTips = context.getString(R.string.sceneAdSdk_network_error_timeout_tips);
            } else if (volleyError instanceof ServerError) {
                //服务器出现错误
                errorTips = context.getString(R.string.sceneAdSdk_network_error_server_error_tips);
            } else if (volleyError instanceof ParseError) {
                //服务器数据解析错误
                errorTips = context.getString(R.string.sceneAdSdk_network_error_parse_error_tips);
            } else if (volleyError instanceof NetworkError) {
                // Network, auth-failure and any other Volley error all share the generic
                // network-error string.
                errorTips = context.getString(R.string.sceneAdSdk_net_work_error);
            } else if (volleyError instanceof AuthFailureError) {
                errorTips = context.getString(R.string.sceneAdSdk_net_work_error);
            } else {
                errorTips = context.getString(R.string.sceneAdSdk_net_work_error);
            }
            isHandle = true;
        }

        // Whitespace-only text counts as empty. For example, a message of "  " trims to "" and is
        // replaced by the generic string.
        if (TextUtils.isEmpty(errorTips) || TextUtils.isEmpty(errorTips.trim())) {
            errorTips = context.getString(R.string.sceneAdSdk_net_work_error);
        }

        // Toasts are shown directly only when already on the main looper. Other threads hand the
        // work to ThreadUtils.runInUIThread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.makeText(context, errorTips, Toast.LENGTH_SHORT).show();
        } else {
            // A fresh final copy is needed because errorTips is reassigned above and so cannot be
            // captured by the anonymous Runnable.
            final String finalErrorTips = errorTips;
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if(context!=null){
                        ToastUtils.makeText(context, finalErrorTips, Toast.LENGTH_SHORT).show();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        // The result reflects only whether the error was a VolleyError, not whether the toast was
        // shown.
        return isHandle;
    }


}
