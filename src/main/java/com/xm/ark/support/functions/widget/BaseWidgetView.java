/*
 * Template for widget view controllers. generateWidgetView builds a fresh RemoteViews from the
 * subclass layout and lets the subclass fill it. The helper methods create click PendingIntents
 * through WidgetPendingIntentUtil. The provider callbacks default to no-ops, so subclasses
 * override only the ones they need.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.annotation.LayoutRes;

import com.quavafen.callshow.StringDecryptor;

public abstract class BaseWidgetView implements IWidgetViewGenerator, IWidgetUpdater {

    /**
     * 适用于跳转到别的应用
     *
     * @param targetActivityFullName 目标activity的包名+类名
     */
    protected PendingIntent generateClickPendingIntent(Context context, String targetActivityFullName) {
        // Targets another component by its package-plus-class name, so a wrong name only fails
        // when the widget is tapped.
        return WidgetPendingIntentUtil.createComponentPendingIntent(context, StringDecryptor.decrypt(""), targetActivityFullName);
    }

    /**
     * 适用于跳转到本应用
     */
    protected PendingIntent generateDefaultClickPendingIntent(Context context) {
        return WidgetPendingIntentUtil.createLaunchPendingIntent(context, StringDecryptor.decrypt(""));
    }

    /**
     * A new RemoteViews is created on every call, so bindViews must set every view each time
     * instead of relying on earlier state.
     */
    @Override
    public RemoteViews generateWidgetView(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutRes());
        bindViews(remoteViews);
        return remoteViews;
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    protected abstract void bindViews(RemoteViews widgetView);


    /**
     * Delegates to NewAppWidget.refreshWidget; subclasses call this after changing the data that
     * bindViews reads.
     */
    protected void notifyWidgetDataChange(Context context) {
        NewAppWidget.refreshWidget(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int appWidgetId) {
        // 当组件需要更新时被回调
    }

    @Override
    public void onEnable(Context context, int appWidgetId) {

    }

    @Override
    public void onDisable(Context context, int appWidgetId) {

    }

    @Override
    public void onReceive(Context context, Intent intent, int appWidgetId) {

    }
}
