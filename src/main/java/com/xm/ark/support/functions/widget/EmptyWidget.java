/*
 * An app widget provider whose single view, the layout root, opens an activity when tapped: the
 * component named by clickTarget if one is set, otherwise a launch intent. clickTarget and
 * callback are static, so every instance and refresh in the process shares them, and the last
 * value set wins. setClickTarget stores the target and immediately calls refreshWidget, which
 * rebuilds the views for all placed instances at once. Lifecycle events go to callback when one is
 * set, with vendor code 1 for update and receive and 2 for enable and disable.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.statistics.StatisticsReporter;
import com.xm.ark.support.R;

public class EmptyWidget extends AppWidgetProvider {

    /**
     * Set through setWidgetCallback; while null, lifecycle events are handled here and not
     * forwarded.
     */
    private static IWidgetCallback callback;
    /**
     * When null, bindClickIntent falls back to the launch intent.
     */
    private static Class<?> clickTarget;

    /**
     * Updates every instance of this provider through its ComponentName, unlike onUpdate, which
     * updates one widget id at a time.
     */
    static void refreshWidget(Context context) {
        final AppWidgetManager manager = AppWidgetManager.getInstance(context.getApplicationContext());
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.empty_widget);
        bindClickIntent(context, views);
        final ComponentName name = new ComponentName(context, EmptyWidget.class);
        manager.updateAppWidget(name, views);
    }

    private static void bindClickIntent(Context context, RemoteViews views) {
        // For an anonymous or local class getCanonicalName returns null, and that null is what
        // gets passed to createComponentPendingIntent.
        PendingIntent pIntent = clickTarget != null
                ? WidgetPendingIntentUtil.createComponentPendingIntent(
                context, StringDecryptor.decrypt(""), clickTarget.getCanonicalName())
                : WidgetPendingIntentUtil.createLaunchPendingIntent(
                context, StringDecryptor.decrypt(""));

        // Binding to R.id.root makes the whole widget area the tap target.
        views.setOnClickPendingIntent(R.id.root, pIntent);

    }

    /**
     * Refreshing right away makes widgets already on the home screen pick up the new target
     * without waiting for the next system update.
     */
    static void setClickTarget(Context context, Class<?> clz) {
        clickTarget = clz;
        refreshWidget(context);
    }


    public static void setWidgetCallback(IWidgetCallback cb) {
        callback = cb;
    }

    /**
     * Each id gets its own freshly built RemoteViews; the callback then runs once with the whole
     * id array.
     */
    @Override
    public void onUpdate(final Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            final RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.empty_widget);
            bindClickIntent(context, rv);
            appWidgetManager.updateAppWidget(widgetId, rv);
        }

        //回调方式
        if (callback != null) {
            callback.onUpdate(context, appWidgetManager, appWidgetIds, 1);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches to onUpdate, onEnabled and the other hooks, so for those
        // broadcasts the callback sees its hook call first and then this onReceive.
        super.onReceive(context, intent);

        //回调方式
        if (callback != null) {
            callback.onReceive(context, intent, 1);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        // Two statistics events are reported each time the first instance of this widget is added.
        StatisticsReporter.getInstance(context)
                .reportEventWithParams(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        StatisticsReporter.getInstance(context)
                .reportEventWithParams(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

        //回调方式
        if (callback != null) {
            // Enable and disable pass vendor code 2, while onUpdate and onReceive pass 1.
            callback.onEnable(context, 2);
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);

        //回调方式
        if (callback != null) {
            callback.onDisable(context, 2);
        }
    }
}
