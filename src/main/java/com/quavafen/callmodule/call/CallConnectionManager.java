/*
 * Tracks the calls the telecom framework hands to the app and keeps each registered Call as a key
 * in one map, so the current call can be found, ended or switched between speaker and earpiece.
 * registerCall reads a call's details and posts values from its extras, intent extras, handle or
 * gateway address as EventBus MessageEvents with codes 7 and 8. It then attaches one shared
 * Call.Callback that repeats this on detail changes and opens CallActivity once the call goes
 * active. The singleton picks an answering strategy and an ending strategy by SDK level when it is
 * built, and setSpeakerOn does nothing until setCallService has supplied a service.
 */
package com.quavafen.callmodule.call;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.RequiresApi;

import callshow.common.util.CallShowIntentUtil;

import com.blankj.utilcode.util.LogUtils;
import com.quavafen.callmodule.ui.activity.CallActivity;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.common.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppContextHolder;

public class CallConnectionManager {
    private static CallConnectionManager instance;
    /**
     * Keys are Call objects and values are the shared callback, or null below API 23 where no
     * callback exists. ArrayMap orders keys by hash, so index 0 is not necessarily the first call
     * registered.
     */
    private ArrayMap callCallbacks = new ArrayMap();
    /**
     * Only stored and returned here; setSpeakerOn routes audio without reading or updating this
     * value.
     */
    private int audioRoute = 2;
    /**
     * Mirrors the last route requested through setSpeakerOn, not the service's real state; endCall
     * resets it to false.
     */
    private boolean speakerOn;
    private CallService callService;
    private CallHandler deviceChecker;
    private CallEnder callChecker;

    private String eventText;
    private String extraValue;

    private CallConnectionManager() {
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.O) {
            deviceChecker = new TelecomCallAnswerer(); // Use TelecomCallAnswerer for API 26+
        } else {
            deviceChecker = new MediaButtonCallAnswerer(); // Use MediaButtonCallAnswerer for older APIs
        }

        // TelecomCallEnder is used on API 28 and up, TelephonyCallEnder below that.
        if (version >= Build.VERSION_CODES.P) {
            callChecker = new TelecomCallEnder();
        } else {
            callChecker = new TelephonyCallEnder();
        }
    }

    public static CallConnectionManager getInstance() {
        if (instance == null) {
            synchronized (CallConnectionManager.class) {
                if (instance == null) {
                    instance = new CallConnectionManager();
                }
            }
        }
        return instance;
    }


    public int getAudioRoute() {
        return audioRoute;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setSpeakerOn(boolean speakerOn) {
        if ((callService != null)) {
            // Skipping an unchanged value avoids a repeated route request. With no service the
            // flag is left as it was, so the same request can still take effect once a service is
            // set.
            if (speakerOn == this.speakerOn) {
                return;
            }
            int route = CallAudioState.ROUTE_WIRED_OR_EARPIECE;
            if (speakerOn) {
                route = CallAudioState.ROUTE_SPEAKER;
            }

            this.speakerOn = speakerOn;
            // getInstance returns this same object, so this is the service stored by
            // setCallService.
            CallConnectionManager.getInstance().callService.setAudioRoute(route);
        }
    }

    /**
     * Below API 23 nothing was registered on the call, so only the map entry is dropped.
     */
    public void unregisterCall(Call call) {
        if (callCallbacks.containsKey(call)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                call.unregisterCallback((Call.Callback) callCallbacks.get(call));
            }
            callCallbacks.remove(call);
        }
    }

    /**
     * Despite the check-like name, this asks the ending strategy's endCall to act and returns its
     * result, or false when there is no strategy.
     */
    public boolean isCallHandled(Context context) {
        if (callChecker != null) {
            return callChecker.endCall(context);
        }
        return false;
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }

    public String getExtraValue() {
        return extraValue;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @SuppressLint("MissingPermission")
    private void handleDetails(Call.Details details) {
        if (details == null) {
            return;
        }
        // 查找出Intent传递过来的key对应的value
        if (details.getExtras() != null) {
            // Concatenating with "" turns a missing key into the text "null", never a Java null,
            // so the equals checks cannot throw.
            eventText = "" + details.getExtras().get(StringDecryptor.decrypt(""));
            if (!StringDecryptor.decrypt("").equals(eventText)
                    && !"".equals(eventText)) {
                EventBus.getDefault().post(new MessageEvent(7, eventText));
            }
            extraValue = "" + details.getExtras().get(StringDecryptor.decrypt(""));
            if (!StringDecryptor.decrypt("").equals(extraValue) && !"".equals(extraValue)) {
                EventBus.getDefault().post(new MessageEvent(8, extraValue));
                return;
            }
        }

        // 查找出Intent传递过来的key对应的value
        if (details.getIntentExtras() != null) {

            // 获取指定 PhoneAccountHandle 对象对应的卡槽索引
            SubscriptionManager subscriptionManager =
                    SubscriptionManager.from(AppContextHolder.getContext());

            // iccId
            if (details.getAccountHandle() != null) {
                // The subscription lookup below is only attempted when this permission is granted;
                // without it no code 7 event is posted from this branch.
                if (AppContextHolder.getContext().checkSelfPermission(StringDecryptor.decrypt(""))
                                == PackageManager.PERMISSION_GRANTED) {

                    // Compares the ICC id of the SIM in slot 0 with the call's account handle id
                    // to choose which of two texts to post.
                    if (subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0) != null
                            && subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0)
                            .getIccId().equals(details.getAccountHandle().getId())) {
                        eventText = StringDecryptor.decrypt("");
                    } else {
                        eventText = StringDecryptor.decrypt("");
                    }
                    EventBus.getDefault().post(new MessageEvent(7, eventText));
                }
            }

            extraValue = "" + details.getIntentExtras().get(StringDecryptor.decrypt(""));
            if (!StringDecryptor.decrypt("").equals(extraValue) && !"".equals(extraValue)) {
                EventBus.getDefault().post(new MessageEvent(8, extraValue));
                return;
            }
        }

        // Falls back to the number part of the call's address URI, for example tel:5551234 gives
        // 5551234.
        if (details.getHandle() != null && details.getHandle().getSchemeSpecificPart() != null) {
            extraValue = details.getHandle().getSchemeSpecificPart();
            if (!TextUtils.isEmpty(extraValue)) {
                EventBus.getDefault().post(new MessageEvent(8, extraValue));
                return;
            }
        }

        // Last fallback: the number the user dialled before a gateway rewrote it.
        if (details.getGatewayInfo() != null && details.getGatewayInfo().getOriginalAddress() != null
                && details.getGatewayInfo().getOriginalAddress().getSchemeSpecificPart() != null) {
            extraValue = details.getGatewayInfo().getOriginalAddress().getSchemeSpecificPart();
            if (!TextUtils.isEmpty(extraValue)) {
                EventBus.getDefault().post(new MessageEvent(8, extraValue));
                return;
            }
        }
    }

    /**
     * Created once and shared by every registered call, so the map's values are all the same
     * object.
     */
    private Call.Callback callback;
    public void registerCall(Call call) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            handleDetails(call.getDetails());
            if (callback == null) {
                callback = new Call.Callback() {
                    @Override
                    public void onStateChanged(Call call, int state) {
                        super.onStateChanged(call, state);
                        // NEW_TASK is required to start an activity from the application context,
                        // and CLEAR_TOP reuses an existing CallActivity instead of stacking
                        // another.
                        if (state == Call.STATE_ACTIVE) {
                            Intent callIntent = new Intent(AppContextHolder.getContext(), CallActivity.class);
                            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            callIntent.putExtra(StringDecryptor.decrypt(""), true);
                            CallShowIntentUtil.startActivity(AppContextHolder.getContext(), callIntent);
                        }
                    }

                    @Override
                    public void onDetailsChanged(Call call, Call.Details details) {
                        super.onDetailsChanged(call, details);
                        // Re-running the extraction lets values that arrive after registration
                        // still be posted.
                        handleDetails(details);
                    }

                    @Override
                    public void onConnectionEvent(Call call, String event, Bundle extras) {
                        super.onConnectionEvent(call, event, extras);
                    }
                };
            }
            call.registerCallback(callback);
        }

        // Below API 23 the callback is still null, but the call is recorded so getActiveCall can
        // return it.
        if (!callCallbacks.containsKey(call)) {
            callCallbacks.put(call, callback);
        }
    }

    public void setCallService(CallService callService) {
        this.callService = callService;
    }

    public boolean isSupported(Context context) {
        if (deviceChecker != null) {
            return deviceChecker.handleCall(context);
        }
        return false;
    }


    @TargetApi(Build.VERSION_CODES.M)
    public void endCall() {
        LogUtils.i(StringDecryptor.decrypt(""));
        // The strategy's result is ignored. The tracked call is disconnected through telecom
        // whether or not the strategy succeeded.
        isCallHandled(AppContextHolder.getContext());

        Call call = getActiveCall();
        if (call != null) {
            call.disconnect();
        }

        // Reset even when no call was found, so the next call starts with the earpiece flag.
        speakerOn = false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public Call getActiveCall() {
        if (callCallbacks != null && !callCallbacks.isEmpty()) {
            for (int i = 0; i < callCallbacks.size(); i++) {
                Call candidate = (Call) callCallbacks.keyAt(i);
                if (candidate.getState() != Call.STATE_HOLDING) {
                    return candidate;
                }
            }
            return ((Call) callCallbacks.keyAt(0));
        }
        return null;
    }

    /**
     * Only records the value; it does not ask the service to change the route.
     */
    public void setAudioRoute(int audioRoute) {
        this.audioRoute = audioRoute;
    }
}
