/*
 * A started service that handles taps on home-screen widgets and keeps widgets refreshed.
 * onStartCommand reads the widget type from the start intent's extras and, for the 1x1 or 3x1
 * click types, reports a statistics event and writes a log line. Once message 1 is posted to the
 * handler, it calls NewAppWidget.refreshWidget and re-posts itself every 3000 ms. onDestroy
 * removes message 1, which ends that loop.
 */
package com.xm.ark.support.functions.widget;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.statistics.StatisticsReporter;

public class AppWidgetUpdateService extends Service {


    /**
     * The EXTRA_ constants are the keys read from the start intent's extras. The TYPE_ constants
     * are compared with the EXTRA_TYPE value to decide which click event is reported.
     */
    public static final String EXTRA_TYPE = StringDecryptor.decrypt("");
    public static final String EXTRA_TARGET_ACTIVITY_FULL_NAME = StringDecryptor.decrypt("");
    public static final String EXTRA_START_DEFAULT_LAUNCH_ACTIVITY = StringDecryptor.decrypt("");
    public static final String TYPE_3X1_CLICK = StringDecryptor.decrypt("");
    public static final String TYPE_1X1_CLICK = StringDecryptor.decrypt("");

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the service, so
     * refreshes run on that thread. Message 1 schedules itself again each time it is handled, so
     * it repeats every 3 s until it is removed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1){
                // 执行更新commWidget任务
                NewAppWidget.refreshWidget(AppWidgetUpdateService.this);
                // 需更新。循环发Message以执行更新任务
                sendEmptyMessageDelayed(1,3000);
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Removing message 1 stops the self-rescheduling refresh loop. Without it, the handler
        // would keep calling refreshWidget with a destroyed service as its context.
        super.onDestroy();
        StringDecryptor.decrypt("");
        //移除所有Message
        handler.removeMessages(1);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The analytics SDK is told about every start command before the extras are looked at.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        StringDecryptor.decrypt("");

        // The intent can be null when the system restarts the service, and a started intent can
        // carry no extras; either case skips click reporting.
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            String appWidgetType = extras.getString(EXTRA_TYPE);
            String targetActivityFullName = extras.getString(EXTRA_TARGET_ACTIVITY_FULL_NAME);
            boolean startDefaultLaunchActivity = extras.getBoolean(EXTRA_START_DEFAULT_LAUNCH_ACTIVITY, false);

            // Only the two known click types report an event. A missing or unknown type falls
            // through silently.
            if (TYPE_1X1_CLICK.equals(appWidgetType)) {
                StatisticsReporter.getInstance(this).reportEventWithParams(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                Logger.logInfo(NewAppWidget.TAG, StringDecryptor.decrypt(""));
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            } else if (TYPE_3X1_CLICK.equals(appWidgetType)) {
                StatisticsReporter.getInstance(this).reportEventWithParams(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                Logger.logInfo(NewAppWidget.TAG, StringDecryptor.decrypt(""));
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

        }
        // The superclass supplies the default start mode, so the system may restart this service
        // with a null intent, which the check above handles.
        int actualId = super.onStartCommand(intent, flags, startId);
        for (int i = 0; i < 10; i++) {
        }
        return actualId;
    }

}
