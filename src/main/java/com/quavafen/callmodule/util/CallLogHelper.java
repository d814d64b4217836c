/*
 * Raises a notification for a missed call from today's call log that has not been handled before.
 * notifyMissedCalls starts an RxJava chain: MissedCallSubscriber runs on an IO thread, reads
 * today's rows through queryCallLogs and uses hasCallLog to pick at most one missed call not yet
 * stored. NotificationConsumer then calls showMissedCallNotification on the main thread. That
 * method posts the notification and stores the call through saveCallLog. The record in the shared
 * ObjectBox box makes hasCallLog true on later runs, so the same call is not announced twice.
 */
package com.quavafen.callmodule.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CallLog;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.call.CallReceiver;
import com.quavafen.callmodule.data.local.ObjectBox;
import com.quavafen.callmodule.data.model.CallLogEntity;
import com.quavafen.callmodule.data.model.CallLogEntity_;
import com.quavafen.callshow.StringDecryptor;
import com.obraren.tool.bucket.ToolInitializer;

import io.objectbox.Box;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class CallLogHelper {

    public static final int ZERO = 0;
    private static final Uri CALL_LOG_URI = CallLog.Calls.CONTENT_URI;
    /**
     * Projection for the call-log query; every getColumnIndex lookup in queryCallLogs must name a
     * column listed here, or the lookup fails for that row.
     */
    private static final String[] CALL_LOG_COLUMNS = new String[]{
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
    };

    /**
     * Box opened lazily by saveCallLog or hasCallLog, whichever runs first, and then shared by
     * both.
     */
    private static Box<CallLogEntity> callLogBox;

    public static void saveCallLog(CallLogEntity callLogEntity) {
        if (callLogBox == null) {
            callLogBox = ObjectBox.INSTANCE.getStore().boxFor(CallLogEntity.class);
        }
        callLogBox.put(callLogEntity);
    }

    /**
     * Counts stored entities whose callId equals the given id, so any stored match, including
     * duplicates, gives true.
     */
    public static boolean hasCallLog(long callId) {
        if (CallLogHelper.callLogBox == null) {
            CallLogHelper.callLogBox = ObjectBox.INSTANCE.getStore().boxFor(CallLogEntity.class);
        }
        Box<CallLogEntity> callLogBox = CallLogHelper.callLogBox;
        if (callLogBox != null &&
                callLogBox.query().equal(CallLogEntity_.callId, callId).build().count() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns call-log rows whose number matches the pattern and whose date falls on the current
     * calendar day, in cursor order; a null cursor gives an empty list.
     */
    static List<CallLogEntity> queryCallLogs(Context context) {
        Cursor cursor = context.getContentResolver().query(
                CALL_LOG_URI,
                CALL_LOG_COLUMNS,
                null,
                null,
                StringDecryptor.decrypt(""));

        List<CallLogEntity> list = new ArrayList<>();
        if (cursor == null) {
            return list;
        }

        while (cursor.moveToNext()) {
            //获取通话人姓名
            String name = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
            //获取通话号码
            String number = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));

            //获取通话日期
            long date = cursor.getLong(cursor.getColumnIndex(StringDecryptor.decrypt("")));
            //获取通话时间
            int time = cursor.getInt(cursor.getColumnIndex(StringDecryptor.decrypt("")));
            //获取通话类型
            int type = cursor.getInt(cursor.getColumnIndex(StringDecryptor.decrypt("")));

            //获取id
            int id = cursor.getInt(cursor.getColumnIndex(StringDecryptor.decrypt("")));

            // Rows whose number fails this pattern are skipped, and they never end the scan.
            Pattern regex = Pattern.compile(StringDecryptor.decrypt(""));
            boolean matches = regex.matcher(number).matches();
            if (matches) {
                Date curDate = new Date(date);//获取当前通话日期
                Date now = new Date();//获取当前日期
                // Both dates are cut back to midnight, so the day count compares calendar days,
                // not elapsed hours.
                Calendar c = Calendar.getInstance();
                c.setTime(curDate);
                c.set(Calendar.HOUR_OF_DAY, c.getMinimum(Calendar.HOUR_OF_DAY));    //获取小时的最小值
                c.set(Calendar.MINUTE, c.getMinimum(Calendar.MINUTE));              //获取分钟的最小值
                c.set(Calendar.SECOND, c.getMinimum(Calendar.SECOND));              //获取秒的最小值
                c.set(Calendar.MILLISECOND, c.getMinimum(Calendar.MILLISECOND));    //获取毫秒的最小值

                Calendar n = Calendar.getInstance();
                n.setTime(now);
                n.set(Calendar.HOUR_OF_DAY, c.getMinimum(Calendar.HOUR_OF_DAY));    //获取小时的最小值
                n.set(Calendar.MINUTE, c.getMinimum(Calendar.MINUTE));              //获取分钟的最小值
                n.set(Calendar.SECOND, c.getMinimum(Calendar.SECOND));              //获取秒的最小值
                n.set(Calendar.MILLISECOND, c.getMinimum(Calendar.MILLISECOND));    //获取毫秒的最小值

                // Example: a call at 23:50 yesterday checked at 00:10 today gives midnights
                // 86,400,000 ms apart, so days is 1 and the scan stops. A call at 08:00 today
                // checked at 21:00 gives 0, so the row is kept.
                long days = Math.abs((n.getTime().getTime() - c.getTime().getTime()) / (1000 * 60 * 60 * 24));
                if (days < 1) {
                    CallLogEntity callLogEntity = new CallLogEntity();
                    callLogEntity.setCallId(id);
                    callLogEntity.setName(name);
                    // Spaces are removed from the stored number, while the pattern match above
                    // used the raw number.
                    callLogEntity.setNumber(number.replace(" ", ""));
                    callLogEntity.setDate(date);
                    callLogEntity.setTime(time);
                    callLogEntity.setType(type);
                    list.add(callLogEntity);
                } else {                                                        //更早的记录不再读取
                    // At the first matching row from another day, the cursor is closed and the
                    // rows gathered so far are returned; rows after it are not read.
                    cursor.close();
                    return list;
                }
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Builds and posts the missed-call notification under one fixed id, then stores the call. Any
     * exception is caught and printed, and if it happens before saveCallLog the call is not
     * stored, so a later run can pick it up again.
     */
    static void showMissedCallNotification(CallLogEntity call, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecryptor.decrypt(""));
        final int notifyId = 10294;
        // The fixed id is cancelled first, so only one missed-call notification is shown at a
        // time.
        manager.cancel(notifyId);
        try {
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = ToolInitializer.getApplication().getPackageName() + StringDecryptor.decrypt("");
                // The channel is registered on every call; registering an id that already exists
                // does not create a second channel.
                NotificationChannel notificationChannel = new NotificationChannel(channelId, StringDecryptor.decrypt(""), NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableVibration(false);
                notificationChannel.enableLights(false);
                notificationChannel.setVibrationPattern(new long[]{0L});
                notificationChannel.setSound(null, null);
                manager.createNotificationChannel(notificationChannel);
                builder = new Notification.Builder(context, channelId);
            } else {
                builder = new Notification.Builder(context);
            }
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_miss_call_remote_view);

            // The tap target on the custom view sends a broadcast to CallReceiver that carries the
            // caller's number. Request code 2 with FLAG_UPDATE_CURRENT reuses one PendingIntent
            // and replaces its extra with the newest number.
            Intent aIntent = new Intent(context, CallReceiver.class);
            aIntent.setAction(StringDecryptor.decrypt(""));
            aIntent.putExtra(StringDecryptor.decrypt(""), call.getNumber());
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 2, aIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent aPendingIntent = PendingIntent.getBroadcast(context, 2, aIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(aPendingIntent, context, 2, aIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            remoteViews.setOnClickPendingIntent(R.id.tel, aPendingIntent);
            // The custom view shows the full name, or the number when the name is empty.
            remoteViews.setTextViewText(R.id.title,
                    TextUtils.isEmpty(call.getName()) ? call.getNumber() : call.getName());
            remoteViews.setTextViewText(R.id.sub_title, StringDecryptor.decrypt("") +
                    new SimpleDateFormat(StringDecryptor.decrypt(""))
                            .format(call.getDate()));


            String name = call.getName();
            // Only names longer than seven characters are shortened. A name of exactly seven is
            // kept; an eight-character name keeps its first six characters and gets the suffix.
            if (name != null && name.length() > 7) { //名字过长时截断
                name = name.substring(0, 6) + StringDecryptor.decrypt("");
            }

            builder.setTicker(StringDecryptor.decrypt(""))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setContentTitle(TextUtils.isEmpty(name) ? call.getNumber() : name)
                    .setContentText(StringDecryptor.decrypt("") +
                            new SimpleDateFormat(StringDecryptor.decrypt(""))
                                    .format(call.getDate()))
                    .setOnlyAlertOnce(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setCustomContentView(remoteViews);
            } else {
                builder.setContent(remoteViews);
            }
            Notification notification = builder.build();
            manager.notify(notifyId, notification);
            PushAutoTrackHelper.onNotify(manager, notifyId, notification);
            // Stored only after notify succeeds, so hasCallLog skips this call from now on.
            saveCallLog(call);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Context is held weakly by both stages, so a collected context ends the work quietly instead
     * of being kept alive.
     */
    public static void notifyMissedCalls(Context context) {
        WeakReference<Context> contextRef = new WeakReference<>(context);
        Observable.create(new MissedCallSubscriber(contextRef))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotificationConsumer(contextRef))
                .isDisposed();
    }

}
