/*
 * Answers the ringing call through TelecomManager.acceptRingingCall once a runtime permission
 * check passes. It returns true when the request is issued, not when the call is confirmed
 * answered, and false if the service is missing or the permission is denied.
 */
package com.quavafen.callmodule.call;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;

import androidx.annotation.RequiresApi;

import com.quavafen.callshow.StringDecoder;

public class TelecomCallAnswerer implements CallHandler {
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public boolean handleCall(Context context) {
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(StringDecoder.decode(""));
        if (telecomManager != null) {
            if (context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                telecomManager.acceptRingingCall();
                return true;
            }
        }
        return false;
    }
}
