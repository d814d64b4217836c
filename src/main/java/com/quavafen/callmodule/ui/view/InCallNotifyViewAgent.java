/*
 * Wraps the RemoteViews of an in-call notification. The constructor wires the speaker and hang-up
 * buttons to broadcasts for InCallActionReceiver and sets the speaker label from
 * CallConnectionManager. The newest instance is kept in a static field, so other code can reach it
 * through getInstance to update the number, state, time and speaker label. Changes to the
 * RemoteViews appear only once the notification holding them is posted again.
 */
package com.quavafen.callmodule.ui.view;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.call.CallConnectionManager;
import com.quavafen.callmodule.call.InCallActionReceiver;
import com.quavafen.callshow.StringDecryptor;

public class InCallNotifyViewAgent {
    private static InCallNotifyViewAgent mInstance;
    private final RemoteViews mRemoteView;

    @SuppressLint("UnspecifiedImmutableFlag")
    public InCallNotifyViewAgent(RemoteViews remoteView, Context context) {
        // Each construction replaces the stored instance, and getInstance returns null until one
        // has been built.
        mInstance = this;
        mRemoteView = remoteView;

        updateVoiceState();

        Intent voiceIntent = new Intent(context, InCallActionReceiver.class);
        voiceIntent.setComponent(new ComponentName(context.getPackageName(), StringDecryptor.decrypt("")));
        voiceIntent.putExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        Intent handUpIntent = new Intent(context, InCallActionReceiver.class);
        handUpIntent.putExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

        // Request codes 1 and 10 keep the two PendingIntents apart. PendingIntent matching ignores
        // extras, so with a single code and FLAG_UPDATE_CURRENT, two intents for the same
        // component would share one PendingIntent carrying the latest extras. Each analytics hook
        // receives the same context, code, intent and flags as the getBroadcast call it surrounds.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 1, voiceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent voicePendingIntent = PendingIntent.getBroadcast(context, 1, voiceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(voicePendingIntent, context, 1, voiceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteView.setOnClickPendingIntent(R.id.incall_voice_tv, voicePendingIntent);
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 10, handUpIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent handUpPendingIntent = PendingIntent.getBroadcast(context, 10, handUpIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(handUpPendingIntent, context, 10, handUpIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteView.setOnClickPendingIntent(R.id.incall_handup_tv, handUpPendingIntent);
    }

    public static InCallNotifyViewAgent getInstance() {
        return mInstance;
    }

    public RemoteViews getRemoteView() {
        return mRemoteView;
    }

    public void setNumber(String number) {
        if (mRemoteView != null) {
            mRemoteView.setTextViewText(R.id.incall_number_tv, number);
        }
    }

    public void setState(String state) {
        if (mRemoteView != null) {
            mRemoteView.setTextViewText(R.id.incall_state_tv, state);
        }
    }

    public void updateTime(String time) {
        if (mRemoteView != null) {
            mRemoteView.setTextViewText(R.id.incall_time_tv, time);
        }
    }

    /**
     * Chooses one of two labels from the speaker state CallConnectionManager reports now. Call it
     * again after the speaker is toggled to refresh the label.
     */
    public void updateVoiceState() {
        if (CallConnectionManager.getInstance().isSpeakerOn()) {
            mRemoteView.setTextViewText(R.id.incall_voice_tv, StringDecryptor.decrypt(""));
        } else {
            mRemoteView.setTextViewText(R.id.incall_voice_tv, StringDecryptor.decrypt(""));
        }
    }
}
