/*
 * An app widget provider whose views come from the registered listener, or else from a layout
 * found by name at runtime, falling back to the bundled new_app_widget layout. onEnabled records
 * in WidgetSpUtil that the widget is placed, and if both the dialog switch and the shortcut
 * permission are on, it asks AppWidgetUtils to add EmptyWidget as well. onDisabled clears that
 * record, which WidgetApi reads to decide whether to show its guide dialog. Lifecycle events are
 * forwarded to the listener with vendor code 1.
 */
package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.statistics.StatisticsReporter;
import com.xm.ark.support.R;

public class NewAppWidget extends AppWidgetProvider {

    /**
     * Also used as the log tag by WidgetApi.
     */
    public static final String TAG = NewAppWidget.class.getSimpleName();

    /**
     * Combines view generation with the IWidgetCallback lifecycle hooks;
     * WidgetApi.setWidgetViewGenerator supplies the only implementation shown.
     */
    public interface IWidgetUpdateListener extends IWidgetCallback {
        RemoteViews onWidgetUpdate(Context context);
    }

    private static IWidgetUpdateListener listener;

    /**
     * Sentinel id meaning update every instance of this provider instead of one widget id.
     */
    public static final int NULL_ID = -999;
    /**
     * 内部使用该刷新方法: 优先使用 listener 生成的视图, 否则使用默认布局
     */
    private static void updateWidget(Context context, AppWidgetManager manager, int appWidgetId) {
        // Null when called from refreshWidget, which has no manager at hand.
        if (manager == null) {
            manager = AppWidgetManager.getInstance(context.getApplicationContext());
        }

        final RemoteViews rv;
        if (listener != null) {
            rv = listener.onWidgetUpdate(context);
        } else {
            Logger.logWarn(TAG, StringDecryptor.decrypt(""));

            // getIdentifier returns 0 when no resource matches the given name and type, so the
            // check below falls back to the bundled layout.
            int forcedId = context.getResources().getIdentifier(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), context.getPackageName());
            if (forcedId <= 0) {
                forcedId = R.layout.new_app_widget;
            }
            rv = new RemoteViews(context.getPackageName(), forcedId);
        }

        Logger.logInfo(TAG, StringDecryptor.decrypt("") + appWidgetId);
        // Example: refreshWidget passes -999 and every instance is updated through the
        // ComponentName, while onUpdate passes a real id and updates only that widget.
        if (appWidgetId != NULL_ID) {
            manager.updateAppWidget(appWidgetId, rv);
        } else {
            manager.updateAppWidget(new ComponentName(context, NewAppWidget.class), rv);
        }
    }

    static void refreshWidget(Context context) {
        updateWidget(context, null, NULL_ID);
    }

    public static void setIWidgetUpdateListener(IWidgetUpdateListener listener) {
        NewAppWidget.listener = listener;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        StringDecryptor.decrypt("");
        // The listener's onWidgetUpdate runs once per id; its onUpdate then runs once below with
        // the full array.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }


        //回调方式
        if (listener != null) {
            listener.onUpdate(context, appWidgetManager, appWidgetIds, 1);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        //回调方式
        if (listener != null) {
            listener.onReceive(context, intent, 1);
        }
    }


    @Override
    public void onEnabled(Context context) {
        StringDecryptor.decrypt("");
        // WidgetApi.showGuideDialog reads this flag and skips the guide dialog once the widget is
        // placed.
        WidgetSpUtil.getInstance(context).markWidgetAdded();
        StatisticsReporter.getInstance(context)
                .reportEventWithParams(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

        WidgetSpUtil instance = WidgetSpUtil.getInstance(context);
        // Both flags must be on before EmptyWidget is added; an exception from that call is
        // printed and swallowed, and the second statistics event is reported either way.
        if (instance.isDialogSwitchOn() && instance.isShortcutAddAllowed()) {
            try {
                AppWidgetUtils.addAppWidgetShortCuts(context, EmptyWidget.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            StatisticsReporter.getInstance(context)
                    .reportEventWithParams(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        } else if (!instance.isDialogSwitchOn()) {
            Logger.logWarn(TAG, StringDecryptor.decrypt(""));
        } else if (!instance.isShortcutAddAllowed()) {
            Logger.logWarn(TAG, StringDecryptor.decrypt(""));
        }

        //回调方式
        if (listener != null) {
            listener.onEnable(context, 1);
        }
    }

    @Override
    public void onDisabled(Context context) {
        StringDecryptor.decrypt("");
        // Clearing the flag lets the guide dialog be considered again on the next check.
        WidgetSpUtil.getInstance(context).clearWidgetAdded();

        //回调方式
        if (listener != null) {
            listener.onDisable(context, 1);
        }
    }
}
