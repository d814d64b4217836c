/*
 * Asks the launcher to pin an app widget to the home screen. The request is made only on Android 8
 * (API 26) or later and only when the launcher reports that pinning is supported. On success, the
 * launcher fires a broadcast back to the widget's receiver class.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callshow.StringDecryptor;

public class AppWidgetUtils {

    /**
     * 调用系统Api请求将桌面组件添加到桌面，仅支持Android8及以上版本
     *
     * @param context 上下文
     */
    public static void addAppWidgetShortCuts(Context context) {
        // Defaults to the NewAppWidget provider.
        addAppWidgetShortCuts(context, NewAppWidget.class);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * clazz is used both as the provider component and as the target of the success broadcast, so
     * it must be the widget's receiver class. Below API 26 the call does nothing.
     */
    public static void addAppWidgetShortCuts(Context context, Class clazz) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建你的appWidgetManager
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
            //这个内容就是你申明的receiver
            ComponentName myProvider = new ComponentName(context, clazz);
            //额外的数据，如果不需要则传递Bundle.EMPTY
            Bundle extras = new Bundle();
            //回调广播
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
                //组件添加成功的回调广播
                Intent intent = new Intent(context, clazz);
                // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse one
                // PendingIntent and replace its extras. The two hook calls let the analytics SDK
                // record the broadcast PendingIntent.
                PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                PendingIntent successCallback = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(successCallback, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                //当添加完成会生成回调广播，发送到myProvider对应的组件中
                appWidgetManager.requestPinAppWidget(myProvider, extras, successCallback);
            } else {
                // This branch runs when the launcher cannot pin widgets; no request is made.
                StringDecryptor.decrypt("");
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
