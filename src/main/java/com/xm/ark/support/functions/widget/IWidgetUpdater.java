package com.xm.ark.support.functions.widget;

/**
 * A widget view whose data the app can hand over; the widget then redraws.
 */
public interface IWidgetUpdater extends IWidgetCallback {
    void updateWidget(Object data);
}
