package com.quavafen.callmodule.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quavafen.callmodule.ui.activity.CallActivity;
import com.quavafen.callmodule.util.SystemUtil;
import com.quavafen.callshow.StringDecryptor;

/**
 * Two broadcasts of the call module: the missed-call notification's call-back button (it carries the number: dial it),
 * and the ringing call on phones where the in-call page must be started from a receiver (open CallActivity).
 */
public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String number = intent.getStringExtra(StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(number)) {
            SystemUtil.openUri(context, number);
            return;
        }
        Intent callIntent = new Intent(context, CallActivity.class);
        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(callIntent);
    }
}
