package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

/**
 * The home-screen widget's lifecycle callbacks, handed on per widget id.
 */
public interface IWidgetCallback {
    void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int appWidgetId);

    void onEnable(Context context, int appWidgetId);

    void onDisable(Context context, int appWidgetId);

    void onReceive(Context context, Intent intent, int appWidgetId);
}
