/*
 * Receives the telecom framework's in-call callbacks and keeps the shared CallConnectionManager
 * singleton informed of the bound service and of each added or removed call. Binding stores this
 * service in the manager and unbinding clears it, so the manager holds a reference only between
 * those two callbacks. An added call opens CallActivity or, on the RomUtils.isOppo() path for
 * ringing calls, broadcasts to CallReceiver, depending on the state the call arrives in. Every
 * added or removed call also sends an explicit broadcast to InCallActionReceiver, and removal
 * posts a MessageEvent on the default EventBus. The remaining overrides only delegate to the
 * superclass.
 */
package com.quavafen.callmodule.call;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;

import androidx.annotation.RequiresApi;

import callshow.common.util.CallShowIntentUtil;

import com.blankj.utilcode.util.RomUtils;
import com.quavafen.callmodule.ui.activity.CallActivity;
import com.quavafen.callmodule.util.SettingsStore;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.common.BaseEvent;
import com.xm.ark.base.common.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Feature:系统回调service
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class CallService extends InCallService {

    /**
     * 服务bind
     */
    @Override
    public IBinder onBind(Intent intent) {
        // 保存Call Service对象
        CallConnectionManager.getInstance().setCallService(this);
        return super.onBind(intent);
    }

    /**
     * 通话添加回调
     */
    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);

        // When RomUtils.isOppo() is true, a dim screen wake lock that also wakes the device is
        // taken so the screen turns on for the call; the timed acquire lets it release by itself
        // after 60 000 ms.
        if (RomUtils.isOppo()) {
            PowerManager pManager = (PowerManager) getApplicationContext()
                    .getSystemService(StringDecryptor.decrypt(""));
            PowerManager.WakeLock wl = pManager
                    .newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, StringDecryptor.decrypt(""));
            wl.acquire(60 * 1000L);
        }

        // The explicit broadcast carries its boolean extra as false here, whereas the removal path
        // sends the same broadcast with the stored vibrate setting.
        Intent intent_inCallAction = new Intent(CallService.this, InCallActionReceiver.class);
        intent_inCallAction.setAction(InCallActionReceiver.ACTION_IN_CALL_ACTION);
        intent_inCallAction.putExtra(StringDecryptor.decrypt(""), false);
        sendBroadcast(intent_inCallAction);

        // The state is read once and drives both the audio route chosen by the manager and the
        // switch below, after the call is registered.
        int state = call.getState();
        CallConnectionManager.getInstance().registerCall(call);
        CallConnectionManager.getInstance().setAudioRoute(state);

        switch (state) {
            // 呼入
            case Call.STATE_RINGING:
                // A ringing call is handed to CallReceiver by broadcast on the RomUtils.isOppo()
                // path, while all other devices open CallActivity directly.
                if (RomUtils.isOppo()) {
                    // OPPO手机发送广播
                    Intent receiver_intent = new Intent(CallService.this, CallReceiver.class);
                    receiver_intent.setAction(InCallActionReceiver.ACTION_IN_CALL_ACTION);
                    sendBroadcast(receiver_intent);

                } else {
                    Intent ringingIntent = new Intent(CallService.this, CallActivity.class);
                    // NEW_TASK is required because a Service has no activity task to start into,
                    // and SINGLE_TOP reuses a CallActivity already on top instead of stacking
                    // another.
                    ringingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    ringingIntent.putExtra(StringDecryptor.decrypt(""), true);
                    CallShowIntentUtil.startActivity(CallService.this, ringingIntent);
                }
                break;
            // 已拨、等待接通
            case Call.STATE_DIALING:
            case Call.STATE_CONNECTING:
                Intent calling_intent = new Intent(CallService.this, CallActivity.class);
                calling_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                calling_intent.putExtra(StringDecryptor.decrypt(""), true);
                CallShowIntentUtil.startActivity(CallService.this, calling_intent);
                break;
            // 选择通话账户
            case Call.STATE_SELECT_PHONE_ACCOUNT:
                Intent intent = new Intent(CallService.this, CallActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra(StringDecryptor.decrypt(""), true);
                CallShowIntentUtil.startActivity(CallService.this, intent);
                break;
            // Any other starting state, such as a call that is already active, opens no screen.
            default:
                break;
        }
    }

    /**
     * 挂断电话回调
     */
    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        // The call leaves the manager's tracking before the audio route is reset with the constant
        // 2 and subscribers are notified through a MessageEvent whose what is 3.
        CallConnectionManager.getInstance().unregisterCall(call);

        CallConnectionManager.getInstance().setAudioRoute(2);

        BaseEvent<String> event = new MessageEvent();
        event.setWhat(3);
        EventBus.getDefault().post(event);

        Intent intent_inCallAction = new Intent(CallService.this, InCallActionReceiver.class);
        intent_inCallAction.setAction(InCallActionReceiver.ACTION_IN_CALL_ACTION);
        // The vibrate flag is read at removal time, so a change made in settings during the call
        // is the value sent.
        boolean isVibrate = SettingsStore.isVibrateEnabled();
        intent_inCallAction.putExtra(StringDecryptor.decrypt(""), isVibrate);
        sendBroadcast(intent_inCallAction);
    }

    /**
     * 连接事件回调
     */
    @Override
    public void onConnectionEvent(Call call, String event, Bundle extras) {
        // This and the following overrides add nothing beyond the superclass behaviour.
        super.onConnectionEvent(call, event, extras);
    }

    @Override
    public void onBringToForeground(boolean showDialpad) {
        super.onBringToForeground(showDialpad);
    }

    @Override
    public void onCanAddCallChanged(boolean canAddCall) {
        super.onCanAddCallChanged(canAddCall);
    }

    @Override
    public void onCallAudioStateChanged(CallAudioState audioState) {
        super.onCallAudioStateChanged(audioState);
    }

    @Override
    public void onSilenceRinger() {
        super.onSilenceRinger();
    }

    // 服务unbind
    @Override
    public boolean onUnbind(Intent intent) {
        // Clearing the stored reference on unbind keeps the manager from holding a service the
        // system has disconnected.
        CallConnectionManager.getInstance().setCallService(null);
        return super.onUnbind(intent);
    }
}
