/*
 * Handles broadcasts for the in-call flow: the in-call action is recognised and returns early,
 * while any other intent, on API 23 or later, either toggles the speaker or ends the call through
 * CallConnectionManager.
 */
package com.quavafen.callmodule.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callmodule.ui.view.InCallNotifyViewAgent;
import com.quavafen.callmodule.util.SettingsStore;
import com.quavafen.callshow.StringDecryptor;

public class InCallActionReceiver extends BroadcastReceiver {
    public final static String ACTION_IN_CALL_ACTION = StringDecryptor.decrypt("");

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // For the in-call action, the boolean extra is read with the vibrate setting as its
        // default, and the method returns before the speaker and hang-up handling.
        if (TextUtils.equals(ACTION_IN_CALL_ACTION, intent.getAction())) {
            intent.getBooleanExtra(StringDecryptor.decrypt(""), SettingsStore.isVibrateEnabled());
            return;
        }

        // Only from API 23 are other intents acted on; a string extra equal to the decrypted key
        // selects the speaker toggle, and anything else ends the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (StringDecryptor.decrypt("").equals(intent.getStringExtra(StringDecryptor.decrypt("")))) {
                // 设置扬声器
                if (CallConnectionManager.getInstance().isSpeakerOn()) {
                    CallConnectionManager.getInstance().setSpeakerOn(false);
                } else {
                    CallConnectionManager.getInstance().setSpeakerOn(true);
                }
                // getInstance can return null, so the notification view's voice state is refreshed
                // only when one exists.
                if (InCallNotifyViewAgent.getInstance() != null) {
                    InCallNotifyViewAgent.getInstance().updateVoiceState();
                }
            } else {
                // 挂断电话
                CallConnectionManager.getInstance().endCall();
            }
        }

    }

}
