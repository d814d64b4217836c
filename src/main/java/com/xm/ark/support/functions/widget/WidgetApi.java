/*
 * The public entry point for the widget feature: prepare must run first, registering the view
 * generator with both providers and fetching the guide dialog config at most once a day. A static
 * state moves from uninitialised to preparing, then to checking while a request is in flight, and
 * to initialised. checkAndShowGuideConfirmDialog shows the dialog only when the stored flags in
 * WidgetSpUtil allow it; while the config is still loading, it parks the check in pendingAction,
 * which handleConfigResponse runs on the UI thread once the response or error arrives. Below
 * Android O, no dialog is shown and no request is made.
 */
package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.StatisticsReporter;

import org.json.JSONObject;

public class WidgetApi {

    /**
     * onSkipShow reports that no dialog was shown; the dismiss listener is handed to
     * WidgetGuideDialog.show.
     */
    public interface CheckCallback extends DialogInterface.OnDismissListener {
        void onSkipShow();
    }

    private static final int STATE_UNINIT = -1;
    private static final int STATE_PREPARING = 0;
    private static final int STATE_CHECKING = 1;
    private static final int STATE_INITED = 2;

    /**
     * Checking for the dialog while this is still STATE_UNINIT throws, so prepare must be called
     * first.
     */
    private static int initState = STATE_UNINIT;
    /**
     * Holds a single slot: a later check made while loading replaces an earlier one, so only the
     * last runs.
     */
    private static Runnable pendingAction = null;

    private static void showGuideDialog(Context context, FragmentManager manager, CheckCallback callback, @Nullable WidgetGuideDialog.Builder dialogBuilder) {
        final WidgetSpUtil spUtil = WidgetSpUtil.getInstance(context);
        final boolean widgetAdded = spUtil.isWidgetAdded();
        final boolean dialogSwitchOn = spUtil.isDialogSwitchOn();
        final boolean dialogShown = spUtil.isDialogShown();
        final boolean isShownToday = spUtil.isShownToday();
        // The dialog shows only if the widget is not placed, the remote switch is on, the shown
        // flag is off and it has not been shown today; saving the day afterwards makes a second
        // call on the same day skip.
        if (!widgetAdded && dialogSwitchOn && (!dialogShown) && (!isShownToday)) {
            WidgetGuideDialog.show(manager, dialogBuilder, callback);
            StatisticsReporter.getInstance(context)
                    .reportEventWithParams(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            spUtil.saveShownDay();

        } else {
            // The conditions are tested in the same order as above, and the first failing one logs
            // and calls onSkipShow, so each skipped check calls it exactly once.
            if (widgetAdded) {
                Logger.logInfo(NewAppWidget.TAG, StringDecryptor.decrypt(""));
                if (callback != null) {
                    callback.onSkipShow();
                }
            } else {
                if (!dialogSwitchOn) {
                    Logger.logInfo(NewAppWidget.TAG, StringDecryptor.decrypt(""));
                    if (callback != null) {
                        callback.onSkipShow();
                    }
                } else {
                    if (dialogShown) {
                        Logger.logInfo(NewAppWidget.TAG, StringDecryptor.decrypt(""));
                        if (callback != null) {
                            callback.onSkipShow();
                        }
                    } else {
                        if (isShownToday) {
                            Logger.logInfo(NewAppWidget.TAG, StringDecryptor.decrypt(""));
                            if (callback != null) {
                                callback.onSkipShow();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a dialog guiding the user to add the widget, or reports a skip through the callback.
     * If the config is still being fetched, the check runs once it arrives.
     */
    public static void checkAndShowGuideConfirmDialog(Context context, FragmentManager manager, @Nullable CheckCallback callback, @Nullable WidgetGuideDialog.Builder dialogBuilder) {
        // This runs before the state check, so below API 26 the skip is reported even if prepare
        // was never called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.logWarn(NewAppWidget.TAG, StringDecryptor.decrypt(""));
            if (callback != null) {
                callback.onSkipShow();
            }
            return;
        }

        if (initState == STATE_UNINIT) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        } else if (initState != STATE_INITED) {
            // The lambda captures this call's arguments for later use by handleConfigResponse.
            pendingAction = () -> {

                showGuideDialog(context, manager, callback, dialogBuilder);
            };
        } else {
            showGuideDialog(context, manager, callback, dialogBuilder);
        }
    }

    public static void checkAndShowGuideConfirmDialog(Context context, FragmentManager manager, @Nullable CheckCallback callback) {
        checkAndShowGuideConfirmDialog(context, manager, callback, null);
    }

    /**
     * Registers the widget view generator and fetches the guide dialog config if it has not been checked today.
     */
    public static void prepare(Context context, IWidgetViewGenerator widgetViewGenerator) {
        // Set first, so a check made during prepare is deferred and does not throw.
        WidgetApi.initState = STATE_PREPARING;

        setWidgetViewGenerator(widgetViewGenerator);

        // Below Android O no config is fetched, and the state goes straight to initialised.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            String msg = StringDecryptor.decrypt("");
            Logger.logWarn(NewAppWidget.TAG, msg);
            initState = STATE_INITED;
            return;
        }

        WidgetSpUtil instance = WidgetSpUtil.getInstance(context);
        // The checked day is saved only when a response succeeds, so a failed fetch is tried again
        // on the next prepare call.
        if (!instance.isCheckedToday()) {
            initState = STATE_CHECKING;
            Logger.logInfo(NewAppWidget.TAG, StringDecryptor.decrypt(""));

            // Both the success and error callbacks end in handleConfigResponse, the only place
            // that moves the state from checking to initialised.
            new WidgetNetController(context).request2((json) -> {
                handleConfigResponse(context, true, json, null);
            }, (error) -> {
                handleConfigResponse(context, false, null, error);
            });
        } else {
            Logger.logInfo(NewAppWidget.TAG, StringDecryptor.decrypt(""));
            initState = STATE_INITED;
        }
    }

    /**
     * React when empty widget is clicked
     */
    public static void setEmptyWidgetClickTarget(Context context, Class<?> clz) {
        // A null class is ignored and the previous target stays in place.
        if (clz != null) {
            EmptyWidget.setClickTarget(context, clz);
        }
    }

    public static void setWidgetViewGenerator(IWidgetViewGenerator viewGenerator) {
        // A null generator is ignored; otherwise it backs NewAppWidget through the adapter below
        // and is also set directly as EmptyWidget's callback, so EmptyWidget's events reach it
        // with EmptyWidget's own vendor codes.
        if (viewGenerator != null) {
            //You should update widget view on each onUpdate call and the IWidgetViewGenerator.generateWidgetView will be used
            NewAppWidget.setIWidgetUpdateListener(new NewAppWidget.IWidgetUpdateListener() {
                @Override
                public RemoteViews onWidgetUpdate(Context context) {
                    return viewGenerator.generateWidgetView(context);
                }

                @Override
                public void onEnable(Context context, int vendor) {
                    viewGenerator.onEnable(context, vendor);
                }

                @Override
                public void onDisable(Context context, int vendor) {
                    viewGenerator.onDisable(context, vendor);
                }

                @Override
                public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int vendor) {
                    viewGenerator.onUpdate(context, appWidgetManager, appWidgetIds, vendor);
                }

                @Override
                public void onReceive(Context context, Intent intent, int vendor) {

                    viewGenerator.onReceive(context, intent, vendor);
                }

            });

            EmptyWidget.setWidgetCallback(viewGenerator);
        }
    }

    private static void handleConfigResponse(Context context, boolean success, JSONObject jsonObject, VolleyError error) {
        if (success) {
            WidgetSpUtil instance = WidgetSpUtil.getInstance(context);
            // Marking the day here is what lets prepare skip the request for the rest of the day.
            instance.saveCheckedDay();

            Logger.logInfo(NewAppWidget.TAG, StringDecryptor.decrypt("") + jsonObject);

            // Missing keys count as false; for example, an empty object turns the switch off, so
            // the next check skips with onSkipShow.
            boolean dialogSwitchOn = jsonObject.optBoolean(StringDecryptor.decrypt(""), false);
            boolean dialogShownToday = jsonObject.optBoolean(StringDecryptor.decrypt(""), false);
            instance.setDialogSwitch(dialogSwitchOn);
            instance.setDialogShown(dialogShownToday);

        } else {
            // On failure the stored flags keep their earlier values, and any pending check still
            // runs with them.
            error.printStackTrace();
        }

        // Set before the pending action runs, so a check it triggers finds the state initialised.
        initState = STATE_INITED;
        if (pendingAction != null) {
            // The dialog must be shown on the UI thread; the field is read when the runnable runs
            // and cleared afterwards, so each deferred check fires once.
            ThreadUtils.runInUIThread(() -> {
                pendingAction.run();
                pendingAction = null;
            });
        }
    }
}
