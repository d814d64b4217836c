package com.xm.ark.support.functions.widget;

/**
 * What a widget view does on the widget's lifecycle callbacks.
 */
public interface IWidgetUpdater extends IWidgetCallback {
}
